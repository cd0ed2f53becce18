/*
 * Records which radar button was clicked on the dialog, then starts a new RadarTask that reads
 * that id.
 */
package cc.velleza.core.dialog;

import android.view.View;

class RadarButtonListener implements View.OnClickListener {
	final RadarDialog radarDialog;

	RadarButtonListener(RadarDialog dialog) {
		radarDialog = dialog;
	}

	public void onClick(View v) {
		radarDialog.selectedId = v.getId();
		radarDialog.new RadarTask().execute(new Void[0]);
	}
}
