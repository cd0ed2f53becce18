/*
 * Turns result codes posted to a phone-config dialog into toasts. Codes 0 to 7 alternate, with
 * failure on even codes and success on odd ones. Codes 8 and 9 report the listen number's outcome
 * the other way round.
 */
package cc.velleza.core.dialog;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.util.ResourceUtil;

class PhoneConfigHandler extends Handler {
	final PhoneConfigDialog dialog;

	PhoneConfigHandler(PhoneConfigDialog dialog) {
		// The no-argument super() binds this handler to the looper of the constructing thread, so
		// handleMessage runs on that thread.
		super();
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		// Codes outside 0–9 show no toast; e.g. what 3 shows opt_success and what 4 shows
		// opt_false.
		switch (msg.what) {
		case 0:
			dialog.showToast(dialog.context.getString(ResourceUtil
					.getStringId(dialog.context, "opt_false")));
			break;
		case 1:
			dialog.showToast(dialog.context.getString(ResourceUtil
					.getStringId(dialog.context, "opt_success")));
			break;
		case 2:
			dialog.showToast(dialog.context.getString(ResourceUtil
					.getStringId(dialog.context, "opt_false")));
			break;
		case 3:
			dialog.showToast(dialog.context.getString(ResourceUtil
					.getStringId(dialog.context, "opt_success")));
			break;
		case 4:
			dialog.showToast(dialog.context.getString(ResourceUtil
					.getStringId(dialog.context, "opt_false")));
			break;
		case 5:
			dialog.showToast(dialog.context.getString(ResourceUtil
					.getStringId(dialog.context, "opt_success")));
			break;
		case 6:
			dialog.showToast(dialog.context.getString(ResourceUtil
					.getStringId(dialog.context, "opt_false")));
			break;
		case 7:
			dialog.showToast(dialog.context.getString(ResourceUtil
					.getStringId(dialog.context, "opt_success")));
			break;
		case 8:
			dialog.showToast(dialog.context.getString(ResourceUtil
					.getStringId(dialog.context, "listen_number_setting_success")));
			break;
		case 9:
			dialog.showToast(dialog.context.getString(ResourceUtil
					.getStringId(dialog.context, "listen_number_setting_false")));
			break;
		}
	}
}
