/*
 * Turns save outcomes into feedback. Code 8 shows the failure string and keeps the dialog open for
 * another try, code 9 shows the success string and closes it, and other codes are ignored.
 */
package cc.velleza.core.dialog;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.util.ResourceUtil;

class Shx008Handler extends Handler {
    final Shx008ConfigDialog dialog;

    Shx008Handler(Shx008ConfigDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 8:
                dialog.showToast(dialog.context.getString(ResourceUtil
                    .getStringId(
                        dialog.context,
                        "opt_false")));
                break;
            case 9:
                dialog.showToast(dialog.context.getString(ResourceUtil.getStringId(
                    dialog.context,
                    "opt_success")));
                dialog.dismiss();
                break;
        }
    }
}
