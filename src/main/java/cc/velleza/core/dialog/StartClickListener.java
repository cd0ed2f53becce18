package cc.velleza.core.dialog;

import android.view.View;

/**
 * Each click starts a new SaveOverSpeedTask, so repeated clicks send repeated requests.
 */
class StartClickListener implements View.OnClickListener {
	final OverSpeedAlarmDialog dialog;

	StartClickListener(OverSpeedAlarmDialog overSpeedAlarmDialog) {
		dialog = overSpeedAlarmDialog;
	}

	public void onClick(View v) {
		dialog.new SaveOverSpeedTask().execute(new Void[0]);
	}
}
