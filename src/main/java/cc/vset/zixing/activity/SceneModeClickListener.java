/*
 * Builds an explicit intent for c1_m1_SceneModeActivity on each click and leaves starting and
 * animating it to the settings activity's startActivityWithZoom, with no extras.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the scene mode screen with the zoom transition used by the other rows.
 */
class SceneModeClickListener implements View.OnClickListener {
    final a2_3_SystemSetActivity activity;

    SceneModeClickListener(a2_3_SystemSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, c1_m1_SceneModeActivity.class);
        activity.startActivityWithZoom(intent);
    }
}
