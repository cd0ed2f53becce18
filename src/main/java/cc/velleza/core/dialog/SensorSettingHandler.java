/*
 * Handles codes 0 and 1 posted to the sensor dialog. Code 0 shows the success string and closes
 * the dialog, code 1 shows the failure string and keeps it open for another try, and any other
 * code is ignored.
 */
package cc.velleza.core.dialog;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.util.ResourceUtil;

class SensorSettingHandler extends Handler {
    final SensorSettingDialog dialog;

    SensorSettingHandler(SensorSettingDialog dialog) {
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
        }
    }
}
