/*
 * Reacts only to message code 200, the code CardiogramTask posts after each drawing step, by
 * calling notifyChart on the draw thread.
 */
package cc.velleza.core.activity.cloudhealth;

import android.os.Handler;
import android.os.Message;

class CardiogramHandler extends Handler {


	CardiogramHandler(ActivityCardiogram cardiogram) {
		this.cardiogram = cardiogram;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 200) {
			this.cardiogram.drawThread.notifyChart();

		}
	}

	final ActivityCardiogram cardiogram;

}
