/*
 * Handles messages for an OilControlDialog on the thread that created the handler. A message with
 * what 0 shows the success toast and dismisses the dialog, what 1 shows the failure toast and
 * leaves it open, and any other code is ignored.
 */
package cc.velleza.core.dialog;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.util.ResourceUtil;

/*
开闭油路处理器
*/
class OilControlHandler extends Handler {

	final OilControlDialog dialog;

	OilControlHandler(OilControlDialog dialog) {
		this.dialog = dialog;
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
		default:
			break;
		}
	}
}
