/*
 * One listener serves all five set buttons. When the dialog has a serial number, it starts a
 * ButtonPhoneSetThread with the clicked view's id.
 */
package cc.velleza.core.dialog;

import android.view.View;

class PhoneConfigClickListener implements View.OnClickListener {
	final PhoneConfigDialog phoneDialog;

	PhoneConfigClickListener(PhoneConfigDialog dlg) {
		phoneDialog = dlg;
	}

	public void onClick(View v) {
		if (phoneDialog.serialNumber != null) {
			int resid = v.getId();
			new ButtonPhoneSetThread(this, resid).start();
		}
	}
}
