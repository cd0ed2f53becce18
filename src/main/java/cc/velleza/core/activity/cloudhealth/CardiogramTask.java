/*
 * Each timer tick runs one drawing step under the activity's dataset lock, posts message 200 to
 * the handler, then blocks on that lock.
 */
package cc.velleza.core.activity.cloudhealth;

import android.os.Message;

import java.util.TimerTask;

class CardiogramTask extends TimerTask {

	CardiogramTask(ActivityCardiogram cardiogram) {
		this.cardiogram = cardiogram;
	}

	@Override
	public void run() {
		// The monitor must be held for the wait below, which releases it while blocked. Timer runs
		// its tasks on one thread, so later ticks are held up too.
		synchronized (this.cardiogram.dataset) {
			this.cardiogram.drawThread.run();
			Message message = this.cardiogram.handler.obtainMessage();
			message.what = 200;
			this.cardiogram.handler.sendMessage(message);
			// Block this tick until the dataset lock is notified
			try {
				this.cardiogram.dataset.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	final ActivityCardiogram cardiogram;
}
