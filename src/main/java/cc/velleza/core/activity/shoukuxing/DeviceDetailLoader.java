/*
 * Background job that fetches the full detail of the activity's current device from the mobile
 * service. It stores the detail in activity.device and reports to the handler: 0 when a device
 * came back, 1 when the call returned null.
 */
package cc.velleza.core.activity.shoukuxing;

import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.util.MobileServiceClient;

import java.util.HashMap;
import java.util.Map;

class DeviceDetailLoader implements Runnable {
	final BaseDeviceDetailActivity activity;
	
	DeviceDetailLoader(BaseDeviceDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		MobileDevicAndLocation object = activity.getCurDevice();
		// With no current device, nothing is fetched and no message is sent, so the handler never
		// hears back.
		if (object != null) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("SerialNumber", object.getSerialnumber());
			activity.device = MobileServiceClient.<Device> callForValue("GetDeviceDetial", params, Device.class);
			if (activity.device != null) {
				activity.handler.sendEmptyMessage(0);
			} else {
				activity.handler.sendEmptyMessage(1);
			}
		}
	}
}
