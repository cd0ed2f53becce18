/*
 * Opens the device list screen from the cardiogram activity on any click. The target activity
 * class is looked up by name, and the name depends on the build's configured project type.
 */
package cc.velleza.core.activity.cloudhealth;

import android.content.Intent;
import android.view.View;

import cc.velleza.core.config.VellezaCoreConfig;

class CardiogramDeviceListListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// The XSK project type makes the click do nothing. Any other type builds an intent, with
		// the class left null if no branch below matches.
		if (VellezaCoreConfig.PROJECT_TYPE != VellezaCoreConfig.PROJECT_TYPE_XSK) {
			Class<?> c = null;
			if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_CLOUDHEALTH) {
				c = this.cardiogram.getActivityClass("DeviceListActivity");
			} else if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_SHOUKUXING) {
				// This name differs from the CLOUDHEALTH one only in the case of one letter, so
				// each project type resolves its own class.
				c = this.cardiogram.getActivityClass("DevicelistActivity");
			}
			Intent intent = new Intent(this.cardiogram.getApplicationContext(), c);
			this.cardiogram.startActivity(intent);
		}
	}

	CardiogramDeviceListListener(ActivityCardiogram cardiogram) {
		this.cardiogram = cardiogram;
	}

	final ActivityCardiogram cardiogram;

}
