/*
 * Arms or disarms a geofence for the current device. Arming draws a fence around the device's
 * offset position, and disarming refreshes the map. Both then call the mobile service with the
 * serial number and the fixed Type and width values.
 */
package cc.velleza.core.activity;

import android.view.View;

import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

import com.amap.api.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 功能描述：设防/撤防 按键事件处理
 * 
 */
class RouteFenceClick implements View.OnClickListener{

	/**
	 * The fence radius passed to drawFence. It is 500 until the host's device supplies its
	 * GF_Width.
	 */
	int defaultfence;

	final GaodeMapActivity mapActivity;
	
	RouteFenceClick(GaodeMapActivity activity){
		this.mapActivity=activity;
		defaultfence=500;
	}
	@Override
	public void onClick(View v) {
		
		MobileDevicAndLocation device=mapActivity.getCurDevice();

		Map<String, String> map = new HashMap<String, String>();
		if (device != null) {
			map.put("Serialnumber", device.getSerialnumber());
			map.put("Type", "0");
			map.put("width", "0");
			// The marker's info window is closed before the map is redrawn.
			if (mapActivity.deviceMarker.isInfoWindowShown()) {
				mapActivity.deviceMarker.hideInfoWindow();
			}
			String functionName = null;
			// Only the btn_shefang view arms the fence. Any other view id is treated as disarm.
			if (v.getId() == ResourceUtil.getViewId(mapActivity.appContext, "btn_shefang")) {// 设防
				functionName = "SheFang";
				LatLng latLng = new LatLng(device.getOffsetLat(),
						device.getOffsetLng());
				if (mapActivity.device != null) {
					// Once it is replaced by the device's width, the new radius stays on this
					// listener for later clicks.
					defaultfence = mapActivity.device.getGF_Width();
				}
				mapActivity.drawFence(latLng, defaultfence);
			} else {// 撤防

				functionName = "CheFang";

				mapActivity.refreshMap();

			}
			// Called only when there is a current device. The returned string is not used.
			MobileServiceClient.callForString(functionName, map);
		}
	}

}
