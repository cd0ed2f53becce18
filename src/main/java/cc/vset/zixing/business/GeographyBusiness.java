/*
 * Singleton business for device geofences (home or school): command 24 saves or updates one, 25
 * queries them and 88 deletes one. Each helper calls a server method and writes a reply code and
 * data into the input map, which is returned for BaseBusiness to send.
 */
package cc.vset.zixing.business;

import cc.vset.zixing.activity.BaseActivity;
import cc.velleza.core.entity.Device_Geography;
import cc.velleza.core.entity.EasyUIDataGrid;

import java.util.Map;

import org.json.JSONObject;

/**
 * 电子围栏业务
 * @ Item GeographyBusiness.java
 */
public class GeographyBusiness extends BaseBusiness {

	/** 单例获得实例用的静态实例变量 */
	private static GeographyBusiness instance;

	/** 私有构造函数，被单例createInstance()方法使用 */
	private GeographyBusiness() {
	}

	/**
	 * 单例创建实例
	 * @return
	 */
	private static GeographyBusiness createInstance() {
		if (instance == null) {
			synchronized (GeographyBusiness.class) {
				instance = new GeographyBusiness();
			}
		}
		return instance;
	}

	/**
	 * 获得本类的单例
	 * @param activity 与此实例关联的Activity
	 * @return
	 */
	public static GeographyBusiness getInstance(BaseActivity activity) {
		// Each call rebinds the shared instance to the given activity.
		instance = createInstance();
		instance.activity = activity;
		return instance;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Map<String, Object> handleBusiness2(int what,
			Map<String, Object> params) {
		try {
			switch (what) {
			case 24:// 保存或修改 电子围栏
				params = this.saveGeography(params);
				break;
			case 25:// 查询 电子围栏(家/学校)
				params = this.searchGeography(params);
				break;
			case 88:// 删除 电子围栏(家/学校)
				params = this.deleteGeography(params);
				break;
			default:
				throw new RuntimeException("没有这样的业务代码:" + what);
			}
		} catch (Exception e) {
			// Failures log only the message and return the input map, which BaseBusiness sends as
			// code -1 unless MESSAGE_WHAT is already in it.
			logger.error3("handleBusiness2()", e.getMessage());
			// 出错时原样返回输入参数
		}
		return params;
	}

	/**
	 * 保存或修改 电子围栏
	 * @param params
	 * @return
	 */
	private Map<String, Object> saveGeography(Map<String, Object> params) {
		JSONObject jobj = (JSONObject) netHelper.invokeWithMap("SaveOrUpdateGeography",
				params, JSONObject.class,activity);
		// The reply goes on as JSON text, or null when there is none, under 385; a JSONObject
		// itself would fail the Serializable cast in BaseBusiness.
		params.put("MESSAGE_DATA", jobj != null ? jobj.toString() : null);
		params.put("MESSAGE_WHAT", 385);
		return params;
	}
	
	/**
	 * 删除电子围栏
	 * @param paramMap
	 * @return
	 */
	private Map<String,Object> deleteGeography(Map<String,Object> paramMap){
		// Success gives 1409 with the reply text; a failure gives 1408 with the exception message,
		// so a delete always reports back.
		try {
			String result = (String)netHelper.invokeWithMap("DeleteGeography",
					paramMap, String.class, activity);
			paramMap.put("MESSAGE_DATA", result);
			paramMap.put("MESSAGE_WHAT", 1409);
		} catch (Exception e) {
			logger.error3("deleteDeviceFence()", e.getMessage());
			paramMap.put("MESSAGE_DATA", e.getMessage());
			paramMap.put("MESSAGE_WHAT", 1408);
		}
		return paramMap;
	}
	
	/**
	 * 查询设备电子围栏
	 * @param paramMap
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private Map<String,Object> searchGeography(Map<String,Object> paramMap){
		
		// The lowercase "opt" entry of params is sent as server parameter "Opt".
		JSONObject jobj = (JSONObject) netHelper.invokeWithParam(
				"SearchDevice_Geography", "Opt", paramMap.get("opt"), 
				JSONObject.class,activity);
		
		// The grid is filled from the reply with Device_Geography as its element type and sent
		// under 402.
		EasyUIDataGrid data = new EasyUIDataGrid();
		data.setValue(jobj, Device_Geography.class);
		paramMap.put("MESSAGE_DATA", data);
		paramMap.put("MESSAGE_WHAT", 402);
		
		return paramMap;
	}
}
