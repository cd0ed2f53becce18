/*
 * Handler, bound to the looper of the thread that creates it, that turns device detail results
 * into UI. what 0 shows the details, what 1 shows the get_device_info_false alert, and other codes
 * are ignored.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.util.ResourceUtil;

class DeviceDetailHandler extends Handler {
	final BaseDeviceDetailActivity activity;
	
	DeviceDetailHandler(BaseDeviceDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		String errorMsg;
		switch (message.what) {
		case 0:
				activity.showDetails();
			break;
		case 1:
			errorMsg = activity.getStringById(ResourceUtil.getStringId(activity.self, "get_device_info_false"));
			activity.showAlertMessage(errorMsg);
			break;
		default:
			break;
		}
	}
}
