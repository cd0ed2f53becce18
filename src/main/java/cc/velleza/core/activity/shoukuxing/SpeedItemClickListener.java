/*
 * List item listener for the speed selection screen that takes the speed option at the tapped
 * position and passes it to reportSpeed.
 */
package cc.velleza.core.activity.shoukuxing;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class SpeedItemClickListener implements OnItemClickListener {
	final DRS_SelectSpeedActivity1 activity;
	
	SpeedItemClickListener(DRS_SelectSpeedActivity1 activity) {
		this.activity = activity;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// position indexes speedOptions directly, so the list must show the options in the same
		// order.
		DRS_SelectSpeedActivity1.SpeedOption item = this.activity.speedOptions.get(position);
		this.activity.reportSpeed(item);
	}
}
