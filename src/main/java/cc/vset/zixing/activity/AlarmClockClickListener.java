/*
 * Click handler for the alarm clock row in system settings.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the alarm clock screen with the zoom transition used by the other rows.
 */
class AlarmClockClickListener implements View.OnClickListener {
    final a2_3_SystemSetActivity activity;

    AlarmClockClickListener(a2_3_SystemSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent carries no extras.
        Intent intent = new Intent(activity, Dev_AlarmClockActivity.class);
        activity.startActivityWithZoom(intent);
    }
}
