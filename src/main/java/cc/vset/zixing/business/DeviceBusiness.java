/*
 * Singleton business for device commands and school images: each command code maps to one helper,
 * which calls a named server method with the input map and writes a reply code and data back into
 * that map. handleBusiness2 returns that map for BaseBusiness to send. A failure a helper does not
 * catch returns the input map unchanged, which BaseBusiness sends with code -1 unless the map
 * already holds MESSAGE_WHAT. Only the image, SOS and advertisement helpers catch their own
 * errors.
 */
package cc.vset.zixing.business;

import cc.vset.zixing.activity.BaseActivity;
import cc.vset.zixing.entity.App_Home_Advertisement;
import cc.velleza.core.entity.Device;
import cc.vset.zixing.entity.MobileImage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备业务
 * @ Item DeviceBusiness.java
 */
public class DeviceBusiness extends BaseBusiness {

	/** 单例获得实例用的静态实例变量 */
	private static DeviceBusiness instance;
	
	/** 私有构造函数，被单例createInstance()方法使用 */
	private DeviceBusiness() {

	}

	/**
	 * 单例创建实例
	 * @return
	 */
	private static DeviceBusiness createInstance(){
		if (instance == null) {
			synchronized (DeviceBusiness.class) {
				instance = new DeviceBusiness();
			}
		}
		return instance;
	}

	/**
	 * 获得本类的单例
	 * @param activity 与此实例关联的Activity
	 * @return 设备业务单例
	 */
	public static DeviceBusiness getInstance(BaseActivity activity) {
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
		// 根据不同的命令代码,执行不同的服务
		try {
			// Codes here belong to this business only; the same number may mean another command in
			// another business.
			switch (what) {
			case 10://获得学校手机图片命令
				params = getMobileImages(params);
				break;
			case 15:// SOS号码绑定命令
				params = bindSosNumbers(params);
				break;
			case 41://获得孩子详细信息			
				params = getDeviceDetail(params);
				break;
			case 35:// 声音控制
				params = sendSoundCommand(params);
				break;
			case 36:// 设置连续跟踪时间间隔
				params = setTrackingInterval(params);
				break;
			case 37:// 设置防拆/移动
				params = setMovementAlarm(params);
				break;
			case 38:// 超速报警
				params = setOverSpeedAlarm(params);
				break;
			case 39:// 设置窃听号码
				params=setWiretapNumber(params);
				break;
			case 40://设置授权号码
				params=setAuthorizedNumber(params);
				break;
			case 982769: //获得校园广告图片列表命令
				params=getAdvertisements(params);
				break;
			case 61422: // 查询当前WIFI是否在电子围栏中
				params = getFireWall(params);
				break;
			case 61354:
				params = setGpsOpen(params);
				break;
			case 61371:				
				params = listenPhone(params);
				break;
				
			default:
				throw new RuntimeException("没有这样的业务代码:" + what);
			}
		} catch (Exception e) {
			// An unknown code is thrown and caught here too, so it falls under the same
			// unchanged-map rule.
			logger.error3("handleBusiness()", e);
		}
		return params;
	}
	
	/**
	 * 发送声音控制命令
	 * @param paramMap
	 * @return
	 */
	private Map<String,Object> sendSoundCommand(Map<String,Object> paramMap){
		// The raw reply is passed on under 561 whatever it says; no check is made here.
		String result = netHelper.invokeWithMap("SHX007SendSoundCommand", paramMap, String.class, activity);
		paramMap.put("MESSAGE_DATA", result);
		paramMap.put("MESSAGE_WHAT", 561);
		return paramMap;
	}
	
	/**
	 * 设置连续跟踪时间间隔
	 * @param paramMap 请求数据
	 * @return
	 */
	private Map<String,Object> setTrackingInterval(Map<String,Object> paramMap){
		// This setter and the next four follow the same pattern, each with its own code: 577
		// interval, 593 movement, 609 over-speed, 625 wiretap number, 641 authorized number.
		String result = netHelper.invokeWithMap("SHX007SetTCITYEASYIntervalforContinuousTracking",paramMap,
				String.class, activity);
		paramMap.put("MESSAGE_DATA", result);
		paramMap.put("MESSAGE_WHAT", 577);
		return paramMap;
	}
	
	/**
	 * 设置防拆/移动
	 * @param paramMap
	 * @return
	 */
	private Map<String,Object> setMovementAlarm(Map<String,Object> paramMap){
		String result = netHelper.invokeWithMap("SHX007SetMovementAler", paramMap, String.class, activity);
		paramMap.put("MESSAGE_DATA", result);
		paramMap.put("MESSAGE_WHAT", 593);
		return paramMap;
	}
	
	/**
	 * 超速报警
	 * @param paramMap
	 * @return
	 */
	private Map<String,Object> setOverSpeedAlarm(Map<String,Object> paramMap){
		String result = netHelper.invokeWithMap("SHX007ConfigOverSpeedAlarm", paramMap, String.class, activity);
		paramMap.put("MESSAGE_DATA", result);
		paramMap.put("MESSAGE_WHAT", 609);
		return paramMap;
	}
	
	/**
	 * 设置窃听号码
	 * @param paramMap
	 * @return
	 */
	private Map<String,Object> setWiretapNumber(Map<String,Object> paramMap){
		String result = netHelper.invokeWithMap("SHX007SetTelephoneNumberforWiretapping", paramMap, String.class, activity);
		paramMap.put("MESSAGE_DATA", result);
		paramMap.put("MESSAGE_WHAT", 625);
		return paramMap;
	}
	
	/**
	 * 设置授权号码
	 * @param paramMap
	 * @return
	 */
	private Map<String,Object> setAuthorizedNumber(Map<String, Object> paramMap){
		String result = netHelper.invokeWithMap("SHX007SetAuthorizedPhoneNumber", paramMap, String.class, activity);
		paramMap.put("MESSAGE_DATA", result);
		paramMap.put("MESSAGE_WHAT", 641);
		return paramMap;
	}
	
	/**
	 * 获取学校手机图片列表信息
	 * @param paramMap
	 * @return
	 */
	private Map<String,Object> getMobileImages(Map<String, Object> paramMap){
		// A null map is replaced so that a call with no input still gets a reply map; the server
		// call itself takes no arguments.
		if (paramMap == null) {
			paramMap = new HashMap<String,Object>();
		}
		try {
			@SuppressWarnings("unchecked")
			List<MobileImage> mii_list = (List<MobileImage>)netHelper.
					fetchList("GetSchoolMobileImage", null,MobileImage.class,activity);
			// A null or empty list and any exception both report 160; only the exception adds its
			// message as data.
			if (mii_list != null && !mii_list.isEmpty()) {
				paramMap.put("MESSAGE_DATA", mii_list);
				paramMap.put("MESSAGE_WHAT", 161);
			}else {
				paramMap.put("MESSAGE_WHAT", 160);
			}	
		} catch (Exception e) {
			e.printStackTrace();
			paramMap.put("MESSAGE_WHAT", 160);
			paramMap.put("MESSAGE_DATA", e.getMessage());
		}
		
		return paramMap;
	}
	
	/**
	 * 获得学校广告图片列表信息
	 * @param paramMap
	 * @return
	 */
	private Map<String,Object> getAdvertisements(Map<String, Object> paramMap){
		// Same pattern as the school images, with 251589089 for a non-empty list and 251589088
		// otherwise.
		if (paramMap == null) {
			paramMap = new HashMap<String,Object>();
		}
		try {
			@SuppressWarnings("unchecked")
			List<App_Home_Advertisement> mii_list = (List<App_Home_Advertisement>)netHelper.
					fetchList("GetApp_Home_Advertisement", null,App_Home_Advertisement.class,activity);
			// An empty result and a failure share the code 251589088.
			if (mii_list != null && !mii_list.isEmpty()) {
				paramMap.put("MESSAGE_DATA", mii_list);
				paramMap.put("MESSAGE_WHAT", 251589089);
			}else {
				paramMap.put("MESSAGE_WHAT", 251589088);
			}	
		} catch (Exception e) {
			e.printStackTrace();
			paramMap.put("MESSAGE_WHAT", 251589088);
			paramMap.put("MESSAGE_DATA", e.getMessage());
		}
		return paramMap;
	}
	
	/**
	 * 根据ID查询设备详情
	 * @param paramMap
	 * @return
	 */
	private Map<String,Object> getDeviceDetail(Map<String,Object> paramMap) {
		// The Device bean goes out under 657 even when it is null.
		Device device = netHelper.invokeWithMap("GetDeviceDetial",
				paramMap, Device.class, activity);
		paramMap.put("MESSAGE_DATA", device);
		paramMap.put("MESSAGE_WHAT", 657);
		return paramMap;
	}

	/**
	 * sos号码绑定
	 * @param paramMap
	 * @return
	 */
	private Map<String, Object> bindSosNumbers(Map<String, Object> paramMap) {
		try {
			// Success gives 241 with the reply text; any failure gives 240 with the exception
			// message, and the log gets only that message.
			String result = netHelper.invokeWithMap("SHX007BatchSetSOSNum",
					 paramMap, String.class,activity);
			paramMap.put("MESSAGE_DATA", result);
			paramMap.put("MESSAGE_WHAT", 241);
		} catch (Exception e) {
			paramMap.put("MESSAGE_DATA", e.getMessage());
			paramMap.put("MESSAGE_WHAT", 240);
			// Only the message text is logged, not the stack trace.
			logger.error3("bindingNum()", e.getMessage());
		}
		return paramMap;
	}
	
	/**
	 * 查询当前WIFI是否在电子围栏中
	 * @param paramMap
	 * @return
	 */
	private Map<String,Object> getFireWall(Map<String,Object> paramMap){
		Boolean result = (Boolean)netHelper.invokeWithMap("FireWall", paramMap, Boolean.class, activity);
		// Only a Boolean true means the current WIFI is inside the fence (982753); false or no
		// reply gives 982752. The raw value is data either way.
		if (result != null && result) {
			paramMap.put("MESSAGE_DATA",result);
			paramMap.put("MESSAGE_WHAT", 982753);
		}else{
			paramMap.put("MESSAGE_DATA",result);
			paramMap.put("MESSAGE_WHAT", 982752);
		}
		return paramMap;
	}
	
	/**
	 * 设置GPS打开/关闭
	 * @param paramMap
	 * @return
	 */
	private Map<String,Object> setGpsOpen(Map<String,Object> paramMap){
		String result = (String)netHelper.invokeWithMap("SHX007SetGPSOpen", paramMap, String.class, activity);
		// Success requires the trimmed reply to equal one fixed text exactly; any other text or
		// null gives 981664. The reply is passed on in both cases.
		if (result != null && result.trim().equals("命令已经加入队列")) {
			paramMap.put("MESSAGE_DATA", result);
			paramMap.put("MESSAGE_WHAT", 981665);
		}else {
			paramMap.put("MESSAGE_DATA", result);
			paramMap.put("MESSAGE_WHAT", 981664);
		}
		return paramMap;
	}
	
	/**
	 * 监听电话
	 * @param paramMap
	 * @return
	 */
	private Map<String,Object> listenPhone(Map<String,Object> paramMap){
		String result = (String)netHelper.invokeWithMap("SHX007ListenPhone", paramMap, String.class, activity);
		// Any non-null reply, whatever its text, counts as success (981937); only null gives
		// 981936.
		if (result != null) {
			paramMap.put("MESSAGE_DATA", result);
			paramMap.put("MESSAGE_WHAT", 981937);
		}else {
			paramMap.put("MESSAGE_DATA", result);
			paramMap.put("MESSAGE_WHAT", 981936);
		}
		return paramMap;
	}
}
