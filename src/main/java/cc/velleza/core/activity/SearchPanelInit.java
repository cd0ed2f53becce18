/*
 * Shows the playback toolbar, wires the play/pause, restart and finish buttons, and then runs the
 * first load step.
 */
package cc.velleza.core.activity;

import android.view.View;

class SearchPanelInit implements Runnable {

	final TraceLoadRunnable host;
	
	SearchPanelInit(TraceLoadRunnable host){
		this.host=host;
	}

	public void run() {
		host.activity.bottomTool.setVisibility(View.VISIBLE);
		host.activity.playButton.setOnClickListener(new SearchToggleClick(this));

		host.activity.reversePlayButton.setOnClickListener(new SearchRestartClick(this));

		host.activity.finishButton.setOnClickListener(new SearchCancelClick(this));
		
		// The load step is run directly on the current thread, not posted.
		host.activity.loadRunnable.run();	
	}

}
