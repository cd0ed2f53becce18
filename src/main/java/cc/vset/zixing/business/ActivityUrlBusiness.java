/*
 * Singleton business that fetches the activity page URL for command 5 and writes the reply code
 * and URL into the input map. BaseBusiness then turns that map into a handler message or hands it
 * to the activity.
 */
package cc.vset.zixing.business;

import cc.vset.zixing.activity.BaseActivity;

import java.util.Map;

/**
 * 活动Url业务
 * @ Item ActivityUrlBusiness.java
 */
public class ActivityUrlBusiness extends BaseBusiness{

	/** 单例获得实例用的静态实例变量 */
	private static ActivityUrlBusiness instance;

	/** 私有构造函数，被单例createInstance()方法使用 */
	private ActivityUrlBusiness() {
	}

	/**
	 * 单例创建实例
	 * @return
	 */
	private static ActivityUrlBusiness createInstance(){
		if (instance == null) {
			synchronized (ActivityUrlBusiness.class) {
				instance = new ActivityUrlBusiness();
			}
		}
		return instance;
	}

	/**
	 * 获得本类的单例
	 * @param activity 与此实例关联的Activity
	 * @return 活动Url业务单例
	 */
	public static ActivityUrlBusiness getInstance(BaseActivity activity) {
		// Each call rebinds the one shared instance to the given activity, so the latest caller's
		// activity replaces any earlier one.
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
		
		try {
			switch (what) {
			case 5://获得活动URL
				result = getActivityUrl(params);
				break;
			default:
				// An unknown code throws inside the try, is logged, and leaves result null, so the
				// async path sends no message.
				throw new RuntimeException("没有这样的业务代码:" + what);	
			}
		} catch (Exception e) {
			logger.error3("", e);
		}
		return result;
	}
	
	/**
	 * 获得活动URL
	 * @param paramMap
	 * @return
	 */
	private Map<String, Object> getActivityUrl(Map<String, Object> paramMap) {
		// The server method takes no arguments, so params serves only to carry the reply.
		String activityUrl = netHelper.invokeWithMap("GetActivityUrl",null,String.class,activity);
		// A null or blank URL reports 80 with no data; any other text reports 81 with the URL as
		// data.
		if (activityUrl != null && !activityUrl.trim().equals("")) {
			paramMap.put("MESSAGE_DATA", activityUrl);
			paramMap.put("MESSAGE_WHAT", 81);
		}else {
			paramMap.put("MESSAGE_WHAT", 80);
		}
		return paramMap;
	}
	
}
