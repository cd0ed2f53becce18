/*
 * Handler for the speed save result sent by SaveEdogDataTask. what 0 shows an opt_success toast,
 * what 1 shows an opt_false toast, and other codes do nothing.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cc.velleza.core.util.ResourceUtil;

class SpeedSelectHandler extends Handler {
	final DRS_SelectSpeedActivity1 activity;
	
	SpeedSelectHandler(DRS_SelectSpeedActivity1 activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			// Toasts are built with the application context rather than the activity.
			Toast.makeText(activity.getApplicationContext(), activity.getStringById(ResourceUtil.getStringId(activity.appContext, "opt_success")), Toast.LENGTH_LONG).show();
			break;

		case 1:
			Toast.makeText(activity.getApplicationContext(), activity.getStringById(ResourceUtil.getStringId(activity.appContext, "opt_false")), Toast.LENGTH_LONG).show();
			break;

		default:
			break;
		}
	}
}
