/*
 * Click handler that dismisses the IntervalDialog passed to its constructor, whatever view was
 * clicked.
 */
package cc.velleza.core.dialog;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
	final IntervalDialog dialog;

	CancelClickListener2(IntervalDialog intervalDialog) {
		dialog = intervalDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
