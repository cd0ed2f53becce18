/*
 * Closes the given over-speed alarm dialog on any click of its view.
 */
package cc.velleza.core.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final OverSpeedAlarmDialog dialog;

	CloseClickListener(OverSpeedAlarmDialog dlg) {
		dialog = dlg;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}
