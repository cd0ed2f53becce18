/*
 * Empty click listener on the home screen.
 */
package cc.vset.zixing.activity;

import android.view.View;

/**
 * This listener does nothing when clicked.
 */
class HomeNoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }
}
