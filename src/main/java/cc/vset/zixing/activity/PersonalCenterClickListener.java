/*
 * Builds an explicit intent for a2_2_2_PersonalCenterActivity on each click and leaves starting
 * and animating it to the settings activity's startActivityWithZoom; no extras are attached.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the personal center screen with the zoom transition used by the other rows.
 */
class PersonalCenterClickListener implements View.OnClickListener {
    final a2_3_SystemSetActivity activity;

    PersonalCenterClickListener(a2_3_SystemSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, a2_2_2_PersonalCenterActivity.class);
        activity.startActivityWithZoom(intent);
    }
}
