/*
 * Click handler bound to the class mode row of system settings.
 */
package cc.vset.zixing.activity;

import android.view.View;

/**
 * Listener for the class mode row; the click does nothing and the switch handles the toggle.
 */
class ClassModeRowClickListener implements View.OnClickListener {
    final a2_3_SystemSetActivity activity;

    ClassModeRowClickListener(a2_3_SystemSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
