/*
 * Dialog button listener tied to the car type activity whose onClick is empty, so a press runs no
 * code of its own.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ActivityToggleCarType activity;

    CancelClickListener(ActivityToggleCarType context) {
        activity = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
