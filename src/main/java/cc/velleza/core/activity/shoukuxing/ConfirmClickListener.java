/*
 * Dialog confirm listener that copies the time selected on the activity's time wheel into its date
 * text field.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final ActivityToggleCarType activity;

    ConfirmClickListener(ActivityToggleCarType context) {
        activity = context;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.dateText.setText(activity.timeWheel.getSelectedTime());
    }
}
