/*
 * Ends trace playback. It hides the bottom toolbar and the progress container, marks playback
 * inactive, clears the map overlays and shows the device marker again.
 */
package cc.velleza.core.activity;

import android.view.View;

class SearchCancelClick implements View.OnClickListener {

	final SearchPanelInit host;
	
	SearchCancelClick(SearchPanelInit host){
		this.host=host;
	}
	public void onClick(View arg0) {
		host.host.activity.bottomTool.setVisibility(View.GONE);
		host.host.activity.progressContainer.setVisibility(View.GONE);
		host.host.activity.active=false;
		host.host.activity.clearMap();
		host.host.activity.showDeviceMarker();
	}

}
