/*
 * A Timer whose cancel also sets the activity's drawing flag to false before its scheduled tasks
 * stop.
 */
package cc.velleza.core.activity.cloudhealth;

import java.util.Timer;

class CardiogramTimer extends Timer {

	CardiogramTimer(ActivityCardiogram cardiogram) {
		this.cardiogram = cardiogram;
	}

	@Override
	public void cancel() {
		this.cardiogram.drawing = false;
		super.cancel();
	}

	final ActivityCardiogram cardiogram;

}
