/*
 * Dialog button handler that does nothing, so only the dialog's own default handling takes place.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    final ActivityOBDMilList activity;

    NoOpDialogClickListener(ActivityOBDMilList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
