/*
 * Closes the phone dialog when its close image is tapped, without saving and without waiting for a
 * save that is already running.
 */
package cc.velleza.core.dialog;

import android.view.View;

class Shx008DialogCloseListener implements View.OnClickListener {
    final Shx008ConfigDialog dialog;

    Shx008DialogCloseListener(Shx008ConfigDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
