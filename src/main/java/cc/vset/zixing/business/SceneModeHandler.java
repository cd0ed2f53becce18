/*
 * Gets or sets a device's scene mode through the server for request codes 48 and 49, writing the
 * outcome into the params map it returns. The shared instance is rebound to the calling activity
 * on each getInstance call, and any exception that escapes a branch, including one for an unknown
 * code, is logged and yields a null map.
 */
package cc.vset.zixing.business;

import cc.vset.zixing.activity.BaseActivity;
import cc.velleza.core.entity.R_Users;
import cc.velleza.core.entity.SHX007Scenemode;

import java.util.Map;

public class SceneModeHandler extends BaseBusiness {

	private static SceneModeHandler instance;

	private SceneModeHandler() {
	}

	private static SceneModeHandler newInstance() {
		if (instance == null) {
			synchronized (SceneModeHandler.class) {
				instance = new SceneModeHandler();
			}
		}
		return instance;
	}

	public static SceneModeHandler getInstance(BaseActivity activity) {
		instance = newInstance();
		instance.activity = activity;
		return instance;
	}

	@Override
	protected Map<String, Object> handleBusiness2(int requestCode,
			Map<String, Object> params) {
		Map<String, Object> map = null;
		try {
			switch (requestCode) {
			case 48:
				map = getSceneMode(params);
				break;
			case 49:
				map = setSceneMode(params);
				break;
			default:
				throw new RuntimeException("没有这样的业务代码:" + requestCode);
			}
		} catch (Exception e) {
			logger.error("", e);
		}
		return map;
	}

	private Map<String, Object> getSceneMode(Map<String, Object> params) {
		// The serial number comes from the activity's in-memory "user", so an activity must be
		// bound.
		R_Users user = (R_Users) activity.getValue("user");
		String serialnumber = user.getSerialnumber();
		params.put("Serialnumber", serialnumber);
		try {
			SHX007Scenemode sceneMode = (SHX007Scenemode) netHelper
					.invokeWithMap("SHX007GetScenemode", params,
							SHX007Scenemode.class, activity);
			// Any reply that does not throw, null included, is reported as 769.
			params.put("MESSAGE_DATA", sceneMode);
			params.put("MESSAGE_WHAT", 769);
		} catch (Exception e) {
			params.put("MESSAGE_WHAT", 768);
			params.put("MESSAGE_DATA", e.getMessage());
			logger.error("", e);
		}
		return params;
	}

	private Map<String, Object> setSceneMode(Map<String, Object> params) {
		String result = null;
		try {
			result = netHelper.invokeWithBean("SHX007SetScenemode",
					"SHX007Scenemode", params.get("SHX007Scenemode"),
					String.class, activity);
		} catch (Exception e) {
			params.put("MESSAGE_DATA", e.getMessage());
			params.put("MESSAGE_WHAT", 784);
			logger.error("", e);
			return params;
		}
		// Success (785) depends only on the call not throwing; the reply text is passed on without
		// being checked.
		params.put("MESSAGE_DATA", result);
		params.put("MESSAGE_WHAT", 785);
		return params;
	}

}
