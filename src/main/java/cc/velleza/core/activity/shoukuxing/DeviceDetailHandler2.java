/*
 * Routes the outcome of the device-detail fetch to the activity: what 0 redraws its views, what 1
 * shows a failure alert, and any other code is ignored.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Handler;
import android.os.Message;

class DeviceDetailHandler2 extends Handler {
	final LocationDeviceDetailActivity activity;
	
	DeviceDetailHandler2(LocationDeviceDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.updateViews();
			break;
		case 1: 
			activity.showAlertMessage("获取设备信息失败");
			break;
		}

		
	};
}
