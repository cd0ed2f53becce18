/*
 * Handles messages for a MoveAlarmDialog on the thread that created the handler. A message with
 * what 0 shows the success toast and dismisses the dialog, what 1 shows the failure toast and
 * leaves it open, and any other code is ignored.
 */
package cc.velleza.core.dialog;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.util.ResourceUtil;

/*
位移报警处理器
*/
class MoveAlarmHandler extends Handler {

	final MoveAlarmDialog dialog;

	MoveAlarmHandler(MoveAlarmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.dialog.showToast(this.dialog.context.getString(ResourceUtil.getStringId(this.dialog.context, "opt_success")));
			this.dialog.dismiss();
			break;
		case 1:
			this.dialog.showToast(this.dialog.context.getString(ResourceUtil.getStringId(this.dialog.context, "opt_false")));
			break;
		default:
			break;
		}
	}
}
