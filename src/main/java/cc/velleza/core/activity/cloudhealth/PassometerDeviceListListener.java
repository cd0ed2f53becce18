/*
 * Opens the device list activity from ActivityPassometer on click. The class name it asks for
 * depends on the configured project type.
 */
package cc.velleza.core.activity.cloudhealth;

import android.content.Intent;
import android.view.View;

import cc.velleza.core.config.VellezaCoreConfig;

class PassometerDeviceListListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Under the XSK project type a click does nothing. The other types build an intent on the
		// application context and start it from the activity.
		if (VellezaCoreConfig.PROJECT_TYPE != VellezaCoreConfig.PROJECT_TYPE_XSK) {
			Class<?> c = null;
			if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_CLOUDHEALTH) {
				c = this.passometer.getActivityClass("DeviceListActivity");
			} else if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_SHOUKUXING) {
				// The name differs from the CLOUDHEALTH one only in the case of one letter.
				c = this.passometer.getActivityClass("DevicelistActivity");
			}
			Intent intent = new Intent(this.passometer.getApplicationContext(), c);
			this.passometer.startActivity(intent);
		}

	}

	PassometerDeviceListListener(ActivityPassometer passometer) {
		this.passometer = passometer;
	}

	final ActivityPassometer passometer;

}
