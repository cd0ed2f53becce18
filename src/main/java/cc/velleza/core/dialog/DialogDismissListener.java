/*
 * Click listener that closes the phone configuration dialog it was built with, whatever view it is
 * attached to.
 */
package cc.velleza.core.dialog;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final PhoneConfigDialog dialog;

    DialogDismissListener(PhoneConfigDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
