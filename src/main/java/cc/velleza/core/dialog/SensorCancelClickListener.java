/*
 * Click listener for the sensor dialog's cancel button; it only dismisses the dialog and sends no
 * request.
 */
package cc.velleza.core.dialog;

import android.view.View;

class SensorCancelClickListener implements View.OnClickListener {
    final SensorSettingDialog dialog;

    SensorCancelClickListener(SensorSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
