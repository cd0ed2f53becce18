/*
 * Keeps the settings activity passed in at construction, but onClick reads neither it nor the
 * clicked view.
 */
package cc.vset.zixing.activity;

import android.view.View;

/**
 * Listener for the pop message row; the click currently does nothing.
 */
class PopMessageRowClickListener implements View.OnClickListener {
    final a2_3_SystemSetActivity activity;

    PopMessageRowClickListener(a2_3_SystemSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
