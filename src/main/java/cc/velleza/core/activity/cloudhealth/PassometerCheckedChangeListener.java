/*
 * When a compound button is toggled, sends the new checked state to the service on a new
 * PassometerSetTimeThread, keeping the network call off the UI thread.
 */
package cc.velleza.core.activity.cloudhealth;

import android.widget.CompoundButton;

class PassometerCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// A toggle made while the activity has no serial number sends nothing.
		if (this.passometer.getSerialNumber() != null) {
			new PassometerSetTimeThread(this, isChecked).start();
		}
	}

	PassometerCheckedChangeListener(ActivityPassometer passometer) {
		this.passometer = passometer;
	}

	final ActivityPassometer passometer;

}
