package cc.vset.zixing.activity;

import android.view.View;

/**
 * Listener for the pop message row; the click currently does nothing.
 */
class a2_3_SystemSetActivity$11 implements View.OnClickListener {
    final a2_3_SystemSetActivity activity;

    a2_3_SystemSetActivity$11(a2_3_SystemSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
