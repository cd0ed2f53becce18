/*
 * Handles clicks on the OBD check screen; only the view whose id resolves to button_cancle reacts,
 * by calling the activity's btn_return.
 */
package cc.velleza.core.activity.shoukuxing;

import android.view.View;

import cc.velleza.core.util.ResourceUtil;

class OBDCheckClickListener implements View.OnClickListener {
    final ActivityOBDCheck owner;

    OBDCheckClickListener(ActivityOBDCheck owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtil.getViewId(owner.self, "button_cancle")) {
            owner.btn_return(v);
        }
    }
}
