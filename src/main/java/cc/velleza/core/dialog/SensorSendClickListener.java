/*
 * Starts a new background task on every click, so each tap on send submits the current field value
 * once more.
 */
package cc.velleza.core.dialog;

import android.view.View;

class SensorSendClickListener implements View.OnClickListener {
    final SensorSettingDialog dialog;

    SensorSendClickListener(SensorSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.new SendSensorValueTask().execute();
    }
}
