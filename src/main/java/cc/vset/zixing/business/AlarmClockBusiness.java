/*
 * Singleton business for a device's alarm clock: command 40 reads it and command 41 saves it. Each
 * call goes to a named server method and writes a success or failure code plus data into the input
 * map. BaseBusiness sends that map on as a message.
 */
package cc.vset.zixing.business;

import cc.vset.zixing.activity.BaseActivity;
import cc.velleza.core.entity.R_Users;
import cc.velleza.core.entity.SHX007AlarmClock;

import java.util.Map;

/**
 * 闹钟业务
 * @ Item AlarmClockBusiness.java
 */
public class AlarmClockBusiness extends BaseBusiness {

	/** 单例获得实例用的静态实例变量 */
	private static AlarmClockBusiness instance;

	/** 私有构造函数，被单例createInstance()方法使用 */
	private AlarmClockBusiness() {
	}

	/**
	 * 单例创建实例
	 * @return
	 */
	private static AlarmClockBusiness createInstance(){
		if (instance == null) {
			synchronized (AlarmClockBusiness.class) {
				instance = new AlarmClockBusiness();
			}
		}
		return instance;
	}

	/**
	 * 获得本类的单例
	 * @param activity 与此实例关联的Activity
	 * @return 设备闹钟单例
	 */
	public static AlarmClockBusiness getInstance(BaseActivity activity) {
		// Each call rebinds the shared instance to the given activity.
		instance = createInstance();
		instance.activity = activity;
		return instance;
	}
	
	/**
	 * 处理具体的命令业务.
	 * @param what 业务命令码
	 * @param params 输入数据项
	 * @return 返回执行结果Map
	 */
	@Override
	protected Map<String, Object> handleBusiness2(int what, Map<String, Object> params) {
		Map<String, Object> result = null;
		//根据不同的命令代码,执行不同的服务
		try {
			switch (what) {
			case 40://查询闹钟
				result = getAlarmClock(params);
				break;
			case 41://设置闹钟
				result = setAlarmClock(params);
				break;
			default:
				throw new RuntimeException("没有这样的业务代码:" + what);	
			}
		} catch (Exception e) {
			// Unknown codes and failures that escape the helpers end here, leaving result null, so
			// no message is sent.
			logger.error3("", e);
		}
		
		return result;
	}

	/**
	 * 查询闹钟
	 * @param paramMap
	 * @return
	 */
	private Map<String, Object> getAlarmClock(Map<String, Object> paramMap){
		// The device serial comes from the user the activity holds under "user"; a missing user
		// throws here, outside the inner try, so the catch in handleBusiness2 handles it and the
		// result is null.
		paramMap.put("Serialnumber", ((R_Users)activity.getValue("user")).getSerialnumber());
		try {
			// Success gives 641 with the clock bean; any failure gives 640 with the exception
			// message, so the caller still gets a reply.
			SHX007AlarmClock result = netHelper.invokeWithMap("SHX007Getalarmclock", paramMap,
					SHX007AlarmClock.class, activity);
			paramMap.put("MESSAGE_DATA", result);
			paramMap.put("MESSAGE_WHAT", 641);     
		} catch (Exception e) {
			paramMap.put("MESSAGE_WHAT", 640);   
			paramMap.put("MESSAGE_DATA", e.getMessage());
			logger.error3("", e);
		}
		return paramMap;
	}
	
	/**
	 * 设置闹钟
	 * @param paramMap
	 * @return
	 */
	private Map<String,Object> setAlarmClock(Map<String,Object> paramMap){
		
		try {
			// The bean to save is read from params key "SHX007AlarmClock" and sent under that same
			// name.
			String result = netHelper.invokeWithBean("SHX007Setalarmclock",
					"SHX007AlarmClock",				
					paramMap.get("SHX007AlarmClock"),
					String.class, activity);
			// The server's reply text is passed on under 657; a failure gives 656 with the
			// exception message.
			paramMap.put("MESSAGE_DATA", result);
			paramMap.put("MESSAGE_WHAT", 657);
		} catch (Exception e) {
			paramMap.put("MESSAGE_DATA",e.getMessage());
			paramMap.put("MESSAGE_WHAT",656);
			logger.error3("", e);
		}
		return paramMap;
	}
}
