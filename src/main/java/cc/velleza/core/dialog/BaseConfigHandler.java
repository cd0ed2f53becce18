/*
 * Turns codes posted from worker threads into feedback on the dialog. Code 0 shows the success
 * string and closes the dialog, code 1 shows the failure string and leaves it open, and any other
 * code is ignored.
 */
package cc.velleza.core.dialog;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.util.ResourceUtil;

class BaseConfigHandler extends Handler {
    final IntervalDialog dialog;

    BaseConfigHandler(IntervalDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                dialog.showToast(dialog.context.getResources().getString(ResourceUtil.getStringId(dialog.context, "opt_success")));
                dialog.dismiss();
                break;
            case 1:
                dialog.showToast(dialog.context.getResources().getString(ResourceUtil.getStringId(dialog.context, "opt_false")));
                break;
        }
    }
}
