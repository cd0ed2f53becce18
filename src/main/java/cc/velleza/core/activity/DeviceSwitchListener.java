/*
 * Turns a switch toggle on the device detail screen into an API command. The view's tag supplies
 * the descriptor, and the view id, compared against hashCodes of fixed names, decides which extra
 * keys carry the new state.
 */
package cc.velleza.core.activity;

import android.util.Log;
import android.view.View;

import cc.velleza.core.entity.DOG;
import cc.velleza.core.view.SwitchView;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 功能描述：设备设置开关   按键事件
 *
 */
class DeviceSwitchListener implements SwitchView.OnSwitchChangeListener{

	final DeviceDatailActivity host;
	
	DeviceSwitchListener(DeviceDatailActivity host){
		this.host=host;
	}

	@Override
	public void onSwitchChanged(View v, boolean isChecked) {
		DOG.DOI doi = (DOG.DOI) v.getTag();
		String doiName = doi.getO();
	
		int id = v.getId();
		
		Map<String, Object> params = new HashMap<String, Object>();
		// The switch view and the descriptor go into the map for every switch, before the id is
		// checked.
		params.put("switchView", v);
		params.put("action", doi);
		
		// These ids are the hashCodes of the same name strings DeviceDetailLoadAction uses when it
		// looks the switches up.
		if(id==("switchView_FireWall").hashCode()){//开启或者防火墙
			params.put("Serialnumber", host.getSerialNumber());
			// The firewall switch sends its state under "type", while the GPS and step-counter
			// switches use "IsOpen".
			params.put("type", isChecked);
		}else if(id==("switchView_SHX007SetGPSOpen").hashCode()){//设置GPS开关
			params.put("Serialnumber", host.getSerialNumber());
			params.put("IsOpen", isChecked);
		}else if(id==("switchView_SHX009SetPedometerTime").hashCode()){//设置定时打开计步开关  shx009
			params.put("Serialnumber", host.getSerialNumber());
			params.put("IsOpen", isChecked);
		}else if(id==("switchView_SHX009OpenHeartUI").hashCode()){//设置计步UI界面开关  shx009
			params.put("Serialnumber", host.getSerialNumber());
			params.put("IsOpen", isChecked);
		}
		Log.d("DOI", doiName);
		// A switch whose id matches none of the names still sends its command, with only the view
		// and the descriptor in the map.
		host.apiClient.executeCommand(doi, params);
	}
}
