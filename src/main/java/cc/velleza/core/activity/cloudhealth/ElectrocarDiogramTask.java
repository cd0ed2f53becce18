/*
 * Timer task that performs one drawing step per tick while holding the activity's dataset monitor.
 * It then asks the handler to refresh the chart and waits on that monitor before the tick ends.
 */
package cc.velleza.core.activity.cloudhealth;

import android.os.Message;

import java.util.TimerTask;

class ElectrocarDiogramTask extends TimerTask {

	ElectrocarDiogramTask(ActivityElectrocarDiogram electrocarDiogram) {
		this.electrocarDiogram = electrocarDiogram;
	}

	@Override
	public void run() {
		synchronized (this.electrocarDiogram.dataset) {
			// run is called directly, so the drawing step executes on the timer thread and no new
			// thread is started.
			this.electrocarDiogram.drawThread.run();
			Message message = this.electrocarDiogram.handler.obtainMessage();
			message.what = 200;
			this.electrocarDiogram.handler.sendMessage(message);
			// Block this tick until the dataset lock is notified
			try {
				// wait is legal here only because the synchronized block owns the dataset monitor.
				this.electrocarDiogram.dataset.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	final ActivityElectrocarDiogram electrocarDiogram;

}
