/*
 * The picker dialog's confirm button copies the wheel's time into the start or end field. The
 * choice depends on which select button opened the dialog, captured when the listener was created.
 */
package cc.velleza.core.activity;

import android.content.DialogInterface;
import android.view.View;

import cc.velleza.core.util.ResourceUtil;

class TimePickConfirmClick implements DialogInterface.OnClickListener {

	final TimeRangeClick host;
	private final View view;

	TimePickConfirmClick(TimeRangeClick host,View view) {
		this.host = host;
		this.view=view;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// A view matching neither select button leaves both fields unchanged.
		if (view.getId() == ResourceUtil
				.getViewId(host.host.self, "btn_select_start_time")) {
			host.host.startTimeEdit.setText(host.host.timeWheel
					.getTime());
		} else if (view.getId() == ResourceUtil.getViewId(
				host.host.self, "btn_select_end_time")) {
			host.host.endTimeEdit.setText(host.host.timeWheel
					.getTime());
		}
	}
	
	

}
