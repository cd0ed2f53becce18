/*
 * Copies the time wheel's value into the start or end date field once the date dialog is
 * confirmed.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.DialogInterface;

import cc.velleza.core.util.ResourceUtil;

class DateSelectClickListener implements DialogInterface.OnClickListener {

    final ActivityOBDMilList activity;
    private final int buttonId;

    DateSelectClickListener(ActivityOBDMilList activity, int buttonId) {
        this.activity = activity;
        this.buttonId = buttonId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The target field comes from the button id given at construction, not from the dialog's
        // which argument. Any other id does nothing.
        if (buttonId == ResourceUtil.getId(activity.appContext, "btn_select_start_time")) {
            activity.startDateText.setText(activity.timeWheel.getTime());
        } else if (buttonId == ResourceUtil.getId(activity.appContext, "btn_select_end_time")) {
            activity.endDateText.setText(activity.timeWheel.getTime());
        }
    }
}
