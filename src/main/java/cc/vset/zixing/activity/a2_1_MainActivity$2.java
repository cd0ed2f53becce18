package cc.vset.zixing.activity;

import android.view.View;

/**
 * This listener does nothing when clicked.
 */
class a2_1_MainActivity$2 implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }
}
