/*
 * Click listener for the sensor dialog's close image; like cancel, it only dismisses the dialog
 * and drops any typed value.
 */
package cc.velleza.core.dialog;

import android.view.View;

class SensorCloseClickListener implements View.OnClickListener {
    final SensorSettingDialog dialog;

    SensorCloseClickListener(SensorSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
