/*
 * Sends the pedometer time setting for the activity's serial number to the mobile service. The
 * service's reply string is passed to the activity's refreshHandler as a message's obj.
 */
package cc.velleza.core.activity.cloudhealth;

import android.os.Message;

import cc.velleza.core.util.MobileServiceClient;

import java.util.HashMap;
import java.util.Map;

class PassometerSetTimeThread extends Thread {

	/**
	 * flag is captured when the toggle changes, so each toggle starts its own thread carrying its
	 * own value.
	 */
	PassometerSetTimeThread(PassometerCheckedChangeListener listener, boolean flag) {
		this.owner = listener;
		this.checked = flag;
	}

	@Override
	public void run() {
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("Serialnumber", this.owner.passometer.getSerialNumber());
		// Time is fixed at 10 on every call. IsOpen is sent as the checked state.
		parameters.put("Time", 10);
		parameters.put("IsOpen", this.checked);
		String result = MobileServiceClient.callForString("SHX009SetPedometerTime", parameters);
		// The reply is posted rather than shown here because this code runs on a worker thread.
		Message message = this.owner.passometer.refreshHandler.obtainMessage();
		message.obj = result;
		this.owner.passometer.refreshHandler.sendMessage(message);
	}

	final PassometerCheckedChangeListener owner;

	private final boolean checked;

}
