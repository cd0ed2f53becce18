/*
 * Click listener that dismisses the over-speed alarm dialog it was built with.
 */
package cc.velleza.core.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final OverSpeedAlarmDialog dialog;

	CancelClickListener(OverSpeedAlarmDialog overSpeedAlarmDialog) {
		dialog = overSpeedAlarmDialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}
