/*
 * Dispatches taps in the map popup menu by comparing the view id with resource ids looked up by
 * name. It closes the popup after every tap, even one on an unmatched view. Arming and disarming
 * go to the activity's menu action handler, and disarming also refreshes the map. The other items
 * switch the map type, start location polling or open the driver record screen.
 */
package cc.velleza.core.activity;

import android.content.Intent;
import android.view.View;

import cc.velleza.core.activity.shoukuxing.ActivityDriverRecord;
import cc.velleza.core.util.ResourceUtil;

import com.amap.api.maps.AMap;

/**
 * 菜单项点击监听器
 */
class MapMenuClickListener implements View.OnClickListener {
	final GaodeMapActivity activity;
	
	MapMenuClickListener(GaodeMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceUtil.getId(activity.self, "ll_shefang")) {
			activity.handleMenuAction("SheFang");
		} else if (v.getId() == ResourceUtil.getId(activity.self, "ll_chefang")) {
			activity.handleMenuAction("CheFang");
			activity.refreshMap();
		}  else if (v.getId() == ResourceUtil.getId(activity.self, "ll_map")) {
			toggleMapType();
		}  else if (v.getId() == ResourceUtil.getId(activity.self, "ll_navigation")) {
			activity.startLocationPolling();
		} else if(v.getId() == ResourceUtil.getId(activity.self, "ll_driver_record")){
			Intent intent=new Intent(activity.getApplicationContext(),ActivityDriverRecord.class);
			activity.startActivity(intent);
		}
		activity.pop2.dismiss();
	}
	
	/**
	 * Flips between satellite and normal, so any type other than satellite becomes satellite.
	 */
	private void toggleMapType() {
		if (activity.aMap.getMapType() == AMap.MAP_TYPE_SATELLITE) {
			activity.aMap.setMapType(AMap.MAP_TYPE_NORMAL);
		} else {
			activity.aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
		}
	}
}
