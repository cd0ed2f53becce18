/*
 * A Timer whose cancel first clears the activity's drawing flag and then stops its scheduled
 * tasks.
 */
package cc.velleza.core.activity.cloudhealth;

import java.util.Timer;

class ElectrocarDiogramTimer extends Timer {

	ElectrocarDiogramTimer(ActivityElectrocarDiogram electrocarDiogram) {
		this.electrocarDiogram = electrocarDiogram;
	}

	@Override
	public void cancel() {
		this.electrocarDiogram.drawing = false;
		super.cancel();
	}

	final ActivityElectrocarDiogram electrocarDiogram;

}
