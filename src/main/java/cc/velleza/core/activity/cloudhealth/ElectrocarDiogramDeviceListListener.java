/*
 * Starts the device list activity from ActivityElectrocarDiogram when clicked. The class is
 * fetched by name through the activity, and which name is used depends on the configured project
 * type.
 */
package cc.velleza.core.activity.cloudhealth;

import android.content.Intent;
import android.view.View;

import cc.velleza.core.config.VellezaCoreConfig;

class ElectrocarDiogramDeviceListListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// With PROJECT_TYPE_XSK nothing happens. For other types the intent is built on the
		// application context and started by the activity.
		if (VellezaCoreConfig.PROJECT_TYPE != VellezaCoreConfig.PROJECT_TYPE_XSK) {
			Class<?> c = null;
			if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_CLOUDHEALTH) {
				c = this.electrocarDiogram.getActivityClass("DeviceListActivity");
			} else if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_SHOUKUXING) {
				// SHOUKUXING asks for "DevicelistActivity", whose letter case differs from the
				// CLOUDHEALTH name.
				c = this.electrocarDiogram.getActivityClass("DevicelistActivity");
			}
			Intent intent = new Intent(this.electrocarDiogram.getApplicationContext(), c);
			this.electrocarDiogram.startActivity(intent);
		}
	}

	ElectrocarDiogramDeviceListListener(ActivityElectrocarDiogram electrocarDiogram) {
		this.electrocarDiogram = electrocarDiogram;
	}

	final ActivityElectrocarDiogram electrocarDiogram;

}
