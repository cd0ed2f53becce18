/*
 * Each timer tick draws one step while holding the more-info activity's dataset monitor. It then
 * posts message 200 and waits on that monitor until it is notified.
 */
package cc.velleza.core.activity.cloudhealth;

import android.os.Message;

import java.util.TimerTask;

class MoreInfoTask extends TimerTask {

	MoreInfoTask(ActivityCardiogramMoreInfo moreInfo) {
		this.moreInfo = moreInfo;
	}

	@Override
	public void run() {
		synchronized (moreInfo.dataset) {
			// The drawing step runs synchronously on the timer thread, because run is called
			// directly rather than through start.
			moreInfo.drawThread.run();
			Message message = moreInfo.handler.obtainMessage();
			message.what = 200;
			moreInfo.handler.sendMessage(message);
			// Block this tick until the dataset lock is notified
			try {
				moreInfo.dataset.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	final ActivityCardiogramMoreInfo moreInfo;

}
