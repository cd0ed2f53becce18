/*
 * Runs on each timer tick: it posts a device reload to the UI thread, sets routeRequested, and
 * calls startLocation from the timer thread.
 */
package cc.velleza.core.activity;

import java.util.TimerTask;

class MapRefreshTimerTask extends TimerTask {

	final GaodeMapActivity host;

	MapRefreshTimerTask(GaodeMapActivity host) {
		this.host = host;

	}

	@Override
	public void run() {

		// The reload is posted rather than run here, so it may execute after routeRequested and
		// startLocation below.
		host.runOnUiThread(new MapRefreshRunnable(this));
		
		host.routeRequested = true;
		
		host.startLocation();
	}
}
