/*
 * Fetches details for the activity's current device by its serial number and reports the outcome
 * to the activity's UI handler, which DeviceDetailHandler2 decodes.
 */
package cc.velleza.core.activity.shoukuxing;

import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.util.MobileServiceClient;

import java.util.HashMap;
import java.util.Map;

class DeviceDetailTask implements Runnable {
	final LocationDeviceDetailActivity activity;
	
	DeviceDetailTask(LocationDeviceDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		
		// With no current device, nothing is fetched and no message is sent.
		MobileDevicAndLocation row = activity.getCurDevice();
		if(row != null){	
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("SerialNumber",row.getSerialnumber());
			activity.device  = MobileServiceClient.callForValue("GetDeviceDetial", params, Device.class);
			// The result is stored on the activity before signalling, so updateViews can read it
			// on message 0; a null result sends 1 instead.
			if(activity.device != null)
				activity.uiHandler.sendEmptyMessage(0);
			else
				activity.uiHandler.sendEmptyMessage(1);
		}
	
		
	}

}
