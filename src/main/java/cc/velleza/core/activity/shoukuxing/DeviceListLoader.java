/*
 * Background job that loads the first page of devices for the logged-in user into the alarm list
 * screen and signals its handler.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Message;
import android.util.Log;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.util.MobileServiceClient;

class DeviceListLoader implements Runnable {
	final AlarmlistActivity activity;
	
	DeviceListLoader(AlarmlistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Log.i(AlarmlistActivity.TAG, "Getting Device List....");
		MobileServiceClient ws = MobileServiceClient.getInstance();

		// get current user from config file
		DeviceSearchOpt searchOpt = new DeviceSearchOpt();
		// The login name comes from calling getLoginName reflectively on the configured class. The
		// query asks for page 1 with 20 entries.
		searchOpt.setLoginName((String)VellezaCoreConfig.callMethod(VellezaCoreConfig.getVellezaConfigClassName(), "getLoginName", null, null));
		searchOpt.setPageIndex(1);
		searchOpt.setPageSize(20);
		
		activity.deviceSet = ws.getDeviceList(searchOpt);
		// An empty message (what 0) is sent only when a list came back. On null, the handler gets
		// nothing.
		if (activity.deviceSet != null) {
			Message msg = new Message();
			activity.handler.sendMessage(msg);
		}
	}
}
