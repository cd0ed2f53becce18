/*
 * Dialog click listener for BaseActivity screens that closes the dialog whose button was pressed,
 * whatever the button index.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.DialogInterface;

class BaseDismissClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	BaseDismissClickListener(BaseActivity acivity) {
		this.activity = acivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
