/*
 * Dismisses the radar dialog when the view it is attached to is clicked.
 */
package cc.velleza.core.dialog;

import android.view.View;

class RadarCloseListener implements View.OnClickListener {
	final RadarDialog radarDialog;

	RadarCloseListener(RadarDialog dialog) {
		radarDialog = dialog;
	}

	public void onClick(View v) {
		radarDialog.dismiss();
	}
}
