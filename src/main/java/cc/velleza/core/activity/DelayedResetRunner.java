/*
 * Runs on a background thread: it waits for a delay set by the speed bar, clears loadThread, and
 * then posts UiRefreshRunner to the UI thread.
 */
package cc.velleza.core.activity;

class DelayedResetRunner implements Runnable {

	final PlaybackStepRunnable host;
	
	DelayedResetRunner(PlaybackStepRunnable host){
		this.host=host;
	}

	@Override
	public void run() {
		try {
			// The delay is 1200 - progress*10 ms. For example, progress 50 gives 700 ms, so a
			// higher seek bar value shortens the pause between steps.
			Thread.sleep(1200 - host.host.activity.speedSeekBar.getProgress() * 10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		host.host.activity.loadThread=null;
		
		host.host.activity.self.runOnUiThread(new UiRefreshRunner(this));
	}

	
}
