/*
 * Builds an explicit intent for a2_password_edit on each click and leaves starting and animating
 * it to a2_3_SystemSetActivity.startActivityWithZoom; no extras are attached.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the password editing screen with the zoom transition used by the other rows.
 */
class PasswordEditClickListener implements View.OnClickListener {
    final a2_3_SystemSetActivity activity;

    PasswordEditClickListener(a2_3_SystemSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, a2_password_edit.class);
        activity.startActivityWithZoom(intent);
    }
}
