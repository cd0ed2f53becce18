/*
 * Opens the device list activity from ActivityPassometerTwo on any click. The class is looked up
 * by name through the activity, with the name chosen by the configured project type.
 */
package cc.velleza.core.activity.cloudhealth;

import android.content.Intent;
import android.view.View;

import cc.velleza.core.config.VellezaCoreConfig;

class PassometerTwoDeviceListListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Clicks are ignored when the project type is PROJECT_TYPE_XSK. Otherwise an intent is
		// built and started from the activity.
		if (VellezaCoreConfig.PROJECT_TYPE != VellezaCoreConfig.PROJECT_TYPE_XSK) {
			Class<?> c = null;
			if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_CLOUDHEALTH) {
				c = this.passometerTwo.getActivityClass("DeviceListActivity");
			} else if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_SHOUKUXING) {
				// SHOUKUXING uses "DevicelistActivity", whose case differs from the CLOUDHEALTH
				// name.
				c = this.passometerTwo.getActivityClass("DevicelistActivity");
			}
			Intent intent = new Intent(this.passometerTwo.getApplicationContext(), c);
			this.passometerTwo.startActivity(intent);
		}
	}

	PassometerTwoDeviceListListener(ActivityPassometerTwo passometerTwo) {
		this.passometerTwo = passometerTwo;
	}

	final ActivityPassometerTwo passometerTwo;

}
