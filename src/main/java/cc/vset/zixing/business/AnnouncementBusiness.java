/*
 * Singleton business that fetches the announcement page URL for command 4 and writes the reply
 * code and URL into the input map for BaseBusiness to deliver.
 */
package cc.vset.zixing.business;

import cc.vset.zixing.activity.BaseActivity;

import java.util.Map;

/**
 * 公告显示地址Business
 * @Item AnnouncementBusiness.java
 */
public class AnnouncementBusiness extends BaseBusiness {
	/** 单例获得实例用的静态实例变量 */
	private static AnnouncementBusiness instance;

	/** 私有构造函数，被单例createInstance()方法使用 */
	private AnnouncementBusiness() {
	}

	/**
	 * 单例创建实例
	 * 
	 * @return
	 */
	private static AnnouncementBusiness createInstance() {
		if (instance == null) {
			synchronized (AnnouncementBusiness.class) {
				instance = new AnnouncementBusiness();
			}
		}
		return instance;
	}

	/**
	 * 获得本类的单例
	 * 
	 * @param activity 与此实例关联的Activity
	 * @return 公告Url业务单例
	 */
	public static AnnouncementBusiness getInstance(BaseActivity activity) {
		// Each call rebinds the shared instance to the given activity.
		instance = createInstance();
		instance.activity = activity;
		return instance;
	}

	/**
	 * 处理具体的命令业务.
	 * 
	 * @param what 业务命令码
	 * @param params 输入数据项
	 * @return 返回执行结果Map
	 */
	@Override
	protected Map<String, Object> handleBusiness2(int what,Map<String, Object> params) {
		Map<String, Object> result = null;

		try {
			switch (what) {
			case 4://获取公告URL
				result = getAnnouncementUrl(params);
				break;
			default:
				// Unknown codes are caught below and leave result null, so the async path sends no
				// message.
				throw new RuntimeException("没有这样的业务代码:" + what);
			}
		} catch (Exception e) {
			logger.error3("", e);
		}

		return result;
	}
	
	/**
	 * 获得公告显示地址
	 * @param paramMap
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> getAnnouncementUrl(Map<String, Object> paramMap){
		// The server method takes no arguments; params only carries the reply.
		String announcementUrl = netHelper.invokeWithMap("GetAnnouncementUrl", null, String.class, activity);
		// A null or blank URL reports 64 with no data; a URL reports 65 with the URL as data.
		if (announcementUrl != null && !announcementUrl.trim().equals("")) {
			paramMap.put("MESSAGE_DATA", announcementUrl);
			paramMap.put("MESSAGE_WHAT", 65);
		}else {
			paramMap.put("MESSAGE_WHAT", 64);
		}
		return paramMap;
	}

}
