/*
 * The UI-thread step that follows DelayedResetRunner. It shows the progress container only while
 * playback is active, then runs the next load step.
 */
package cc.velleza.core.activity;

import android.view.View;

class UiRefreshRunner implements Runnable {

	final DelayedResetRunner host;
	
	UiRefreshRunner(DelayedResetRunner host){
		this.host=host;
	}

	@Override
	public void run() {

		if(host.host.host.activity.active){
			host.host.host.activity.progressContainer.setVisibility(View.VISIBLE);
		}
		// This runs even when playback is inactive.
		host.host.host.activity.loadRunnable.run();
	}

	
}
