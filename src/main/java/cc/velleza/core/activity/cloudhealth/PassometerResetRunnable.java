/*
 * Asks the mobile service to run "SHX009Resetdometer" for the activity's serial number. The
 * returned string is discarded and nothing on screen changes.
 */
package cc.velleza.core.activity.cloudhealth;

import cc.velleza.core.util.MobileServiceClient;

import java.util.HashMap;
import java.util.Map;

class PassometerResetRunnable implements Runnable {

	PassometerResetRunnable(ActivityPassometer passometer) {
		this.passometer = passometer;
	}

	@Override
	public void run() {
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("Serialnumber", this.passometer.getSerialNumber());
		MobileServiceClient.callForString("SHX009Resetdometer", parameters);
	}

	final ActivityPassometer passometer;

}
