/*
 * On message code 200, which ElectrocarDiogramTask posts after each drawing step, calls the draw
 * thread's refreshChart on this handler's thread. Other codes are ignored.
 */
package cc.velleza.core.activity.cloudhealth;

import android.os.Handler;
import android.os.Message;

class ElectrocarDiogramHandler extends Handler {

	ElectrocarDiogramHandler(ActivityElectrocarDiogram electrocarDiogram) {
		this.electrocarDiogram = electrocarDiogram;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 200) {
			this.electrocarDiogram.drawThread.refreshChart();
		}
	}

	final ActivityElectrocarDiogram electrocarDiogram;

}
