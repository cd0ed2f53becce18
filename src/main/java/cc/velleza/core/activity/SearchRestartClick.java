/*
 * Restarts playback from the first point and runs a load step at once.
 */
package cc.velleza.core.activity;

import android.view.View;

class SearchRestartClick implements View.OnClickListener {

	final SearchPanelInit host;
	
	SearchRestartClick(SearchPanelInit host){
		this.host=host;
	}

	public void onClick(View arg0) {
		host.host.activity.active = true;
		// The point index is reset before clearMap and before the step runs, so that step starts
		// from point 0.
		host.host.activity.pointIndex = 0;
		host.host.activity.clearMap();
		host.host.activity.loadRunnable.run();	
	}

}
