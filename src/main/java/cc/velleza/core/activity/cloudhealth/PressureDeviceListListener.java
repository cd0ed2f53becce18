/*
 * Opens the device list activity from ActivityPressure on click. Which class name is requested
 * depends on the project type in VellezaCoreConfig.
 */
package cc.velleza.core.activity.cloudhealth;

import android.content.Intent;
import android.view.View;

import cc.velleza.core.config.VellezaCoreConfig;

class PressureDeviceListListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// The XSK type makes the click do nothing. Other types build the intent on the application
		// context and start it from the activity.
		if (VellezaCoreConfig.PROJECT_TYPE != VellezaCoreConfig.PROJECT_TYPE_XSK) {
			Class<?> c = null;
			if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_CLOUDHEALTH) {
				c = this.pressure.getActivityClass("DeviceListActivity");
			} else if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_SHOUKUXING) {
				// This name differs from the CLOUDHEALTH one only by a lower-case l.
				c = this.pressure.getActivityClass("DevicelistActivity");
			}
			Intent intent = new Intent(this.pressure.getApplicationContext(), c);
			this.pressure.startActivity(intent);
		}
	}

	PressureDeviceListListener(ActivityPressure pressure) {
		this.pressure = pressure;
	}

	final ActivityPressure pressure;

}
