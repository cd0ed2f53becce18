/*
 * Fetches the current pedometer reading for the activity's serial number through the mobile
 * service and stores it in the activity's pedometer field. It then sends empty message 1 to the
 * activity's handler.
 */
package cc.velleza.core.activity.cloudhealth;

import cc.velleza.core.entity.SHX009PedometerCur;
import cc.velleza.core.util.MobileServiceClient;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

class PassometerFetchTask extends TimerTask {

	PassometerFetchTask(ActivityPassometer passometer) {
		this.passometer = passometer;
	}

	@Override
	public void run() {
		Map<String, Object> parameters = new HashMap<>();
		// The serialNumber field is read directly here, while the other passometer classes call
		// getSerialNumber.
		parameters.put("Serialnumber", this.passometer.serialNumber);
		this.passometer.pedometer = MobileServiceClient
				.callForObject("GetSHX009PedometerCur", parameters, SHX009PedometerCur.class);
		// The message is sent only after the field is written, so the handler reads the new value
		// when it runs.
		this.passometer.handler.sendEmptyMessage(1);
	}

	final ActivityPassometer passometer;

}
