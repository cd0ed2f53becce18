/*
 * Runs on the UI thread and starts a new LoadDeviceTask for the map screen. Nothing is loaded
 * while there is no current device.
 */
package cc.velleza.core.activity;

class MapRefreshRunnable implements Runnable {

	final MapRefreshTimerTask host;
	
	MapRefreshRunnable(MapRefreshTimerTask host){
		this.host=host;
	}

	@Override
	public void run() {
		if (host.host.getCurDevice() != null) {
			 host.host.new LoadDeviceTask().execute();
		}
		
	}

	
}
