/*
 * Shows feedback for a finished SOS save. Code 8 gives the failure string and leaves the dialog
 * open, code 9 gives the success string and closes it, and other codes do nothing.
 */
package cc.velleza.core.dialog;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.util.ResourceUtil;

class SosConfigHandler extends Handler {
    final SosConfigDialog dialog;

    SosConfigHandler(SosConfigDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 8:
                dialog.showToast(dialog.context
                    .getString(ResourceUtil.getStringId(dialog.context, "opt_false")));
                break;
            case 9:
                dialog.showToast(dialog.context
                    .getString(ResourceUtil.getStringId(dialog.context, "opt_success")));
                dialog.dismiss();
                break;
        }
    }
}
