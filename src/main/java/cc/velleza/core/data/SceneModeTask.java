/*
 * Runs scene-mode requests: handle sends code 48 to a fetch and 49 to an update. Each branch
 * writes MESSAGE_WHAT and MESSAGE_DATA into the caller's map, which BaseTask turns into a message
 * or an activity callback. getInstance rebinds one shared instance to the latest activity, whose
 * serial number getSceneMode adds to the request.
 */
package cc.velleza.core.data;

import cc.velleza.core.activity.automation.BaseActivity;
import cc.velleza.core.entity.SHX007Scenemode;

import java.util.Map;

public class SceneModeTask extends BaseTask {
	private static SceneModeTask instance;
	private SceneModeTask() {}

	private static SceneModeTask obtainInstance() {
		if (instance == null) {
			synchronized (SceneModeTask.class) {
				instance = new SceneModeTask();
			}
		}
		return instance;
	}
	public static SceneModeTask getInstance(final BaseActivity activity) {
		instance = obtainInstance();
		instance.activity = activity;
		return instance;
	}

	@Override
	protected Map<String, Object> handle(int requestCode,
			Map<String, Object> params) {
		Map<String, Object> result = null;
		try {
			switch (requestCode) {
			case 48:
				result = getSceneMode(params);
				break;
			case 49:
				result = setSceneMode(params);
				break;
			default:
				throw new RuntimeException("没有这样的业务代码:" + requestCode);
			}
		} catch (Exception e) {
			helper.error2("", e);
		}
		// This is null when the code is unknown, or when activity is null in getSceneMode, because
		// that put sits outside its try; runTask then sends nothing.
		return result;
	}

	private Map<String, Object> getSceneMode(final Map<String, Object> params) {
		params.put("Serialnumber", activity.getSerialNumber());
		try {
			SHX007Scenemode mode = (SHX007Scenemode) client
					.invokeWithMap("SHX007GetScenemode", params, SHX007Scenemode.class);
			
			params.put("MESSAGE_DATA", mode);
			// The code is 769 on success; it is 768 when the call throws, with the exception
			// message as data.
			params.put("MESSAGE_WHAT", 769);
		} catch (Exception e) {
			params.put("MESSAGE_WHAT", 768);
			params.put("MESSAGE_DATA", e.getMessage());
			helper.error2("", e);
		}
		return params;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> setSceneMode(final Map<String, Object> params) {
		String str = null;
		try {
			str = (String) client.invokeWithComplexParam2("SHX007SetScenemode",
					"SHX007Scenemode", params.get("SHX007Scenemode"),
					String.class);
			params.put("MESSAGE_DATA", str);
			params.put("MESSAGE_WHAT", 785);
		} catch (Exception e) {
			params.put("MESSAGE_DATA", e.getMessage());
			params.put("MESSAGE_WHAT", 784);
			helper.error2("", e);
		}
		return params;
	}
}
