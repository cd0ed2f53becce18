package cc.vset.zixing.activity;

import android.view.View;

/**
 * Listener for the class mode row; the click does nothing and the switch handles the toggle.
 */
class a2_3_SystemSetActivity$10 implements View.OnClickListener {
    final a2_3_SystemSetActivity activity;

    a2_3_SystemSetActivity$10(a2_3_SystemSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
