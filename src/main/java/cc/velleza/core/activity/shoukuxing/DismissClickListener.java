/*
 * Dialog click listener for the alarm list screen that closes the dialog, whichever button was
 * pressed.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final AlarmlistActivity activity;
	
	DismissClickListener(AlarmlistActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
