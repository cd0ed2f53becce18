/*
 * Runs fence requests: handle sends code 24 to save, 25 to search and 88 to delete. Each branch
 * writes MESSAGE_WHAT and MESSAGE_DATA into the caller's map before returning it. Search wraps the
 * returned JSON in a grid of Device_Geography rows. As in the other tasks, getInstance rebinds one
 * shared instance to the latest activity.
 */
package cc.velleza.core.data;

import cc.velleza.core.activity.automation.BaseActivity;
import cc.velleza.core.entity.Device_Geography;
import cc.velleza.core.entity.EasyUIDataGrid;

import java.util.Map;

import org.json.JSONObject;

public class GeographyTask extends BaseTask {
	private static GeographyTask instance;
	private GeographyTask() {}

	private static GeographyTask obtainInstance() {
		if (instance == null) {
			synchronized (GeographyTask.class) {
				instance = new GeographyTask();
			}
		}
		return instance;
	}
	public static GeographyTask getInstance(final BaseActivity activity) {
		instance = obtainInstance();
		instance.activity = activity;
		return instance;
	}

	@Override
	protected Map<String, Object> handle(int requestCode,
			Map<String, Object> params) {
		try {
			switch (requestCode) {
			case 24:
				params = saveGeography(params);
				break;
			case 25:
				params = searchGeography(params);
				break;
			case 88:
				params = deleteGeography(params);
				break;
			default:
				throw new RuntimeException("没有这样的业务代码:" + requestCode);
			}

		} catch (Exception e) {
		}
		// This line is also reached after any exception, which is dropped without logging; params
		// then still holds the input map. For example, code 99 returns the map unchanged, so
		// runTask sends what -1 unless the caller had already set MESSAGE_WHAT.
		return params;
	}

	/**
	 * 创建围栏
	 */
	private Map<String, Object> saveGeography(final Map<String, Object> params) {
		// There is no try here, so a failing call goes to handle's catch, which returns the map
		// with no result keys added.
		JSONObject json = client.invokeWithMap("SaveOrUpdateGeography", params,
				JSONObject.class);
		params.put("MESSAGE_DATA", json != null ? json.toString() : null);
		params.put("MESSAGE_WHAT", 385);
		return params;
	}

	/**
	 * 删除围栏信息
	 * 
	 */
	private Map<String, Object> deleteGeography(final Map<String, Object> params) {

		try {
			String str = (String) client.invokeWithMap("DeleteGeography",
					params, String.class);
			params.put("MESSAGE_DATA", str);
			params.put("MESSAGE_WHAT", 1409);
		} catch (Exception e) {
			helper.error2("deleteDeviceFence()", e.getMessage());
			params.put("MESSAGE_DATA", e.getMessage());
			params.put("MESSAGE_WHAT", 1408);
		}
		return params;
	}

	/**
	 * 查找围栏
	 * 
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> searchGeography(final Map<String, Object> params) {
		// Only the map's opt value is sent, under the name opt; any other entries in params are
		// not passed to this call.
		JSONObject json = client.invoke2("SearchDevice_Geography","opt", params.get("opt"),
				JSONObject.class);
		EasyUIDataGrid<Device_Geography> dg = new EasyUIDataGrid<Device_Geography>();
		dg.setValue(json, Device_Geography.class);
		params.put("MESSAGE_DATA", dg);
		params.put("MESSAGE_WHAT", 402);
		return params;
	}
}
