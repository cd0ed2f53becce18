/*
 * Maps results for the over-speed alarm dialog: what 0 shows success and closes the dialog, and
 * what 1 shows failure and leaves it open. Other codes are ignored.
 */
package cc.velleza.core.dialog;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.util.ResourceUtil;

class ResultHandler extends Handler {
	final OverSpeedAlarmDialog dialog;

	ResultHandler(OverSpeedAlarmDialog overSpeedAlarmDialog) {
		super();
		dialog = overSpeedAlarmDialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			dialog.showToast(dialog.context.getString(ResourceUtil.getStringId(
					dialog.context, "opt_success")));
			dialog.dismiss();
			break;
		case 1:
			dialog.showToast(dialog.context.getString(ResourceUtil.getStringId(
					dialog.context, "opt_false")));
			break;
		}
	}
}
