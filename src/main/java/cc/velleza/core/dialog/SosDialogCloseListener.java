/*
 * Dismisses the SOS configuration dialog when the close image is tapped; nothing is saved and a
 * save that is already running is not stopped.
 */
package cc.velleza.core.dialog;

import android.view.View;

class SosDialogCloseListener implements View.OnClickListener {
    final SosConfigDialog dialog;

    SosDialogCloseListener(SosConfigDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
