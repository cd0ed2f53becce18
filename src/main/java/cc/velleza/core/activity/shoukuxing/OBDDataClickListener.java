/*
 * Opens the next screen for the OBD data page's buttons: btn_more leads to the full OBD data list
 * and btn_check to the one-touch check screen.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.Intent;
import android.view.View;

import cc.velleza.core.util.ResourceUtil;

/**
 * OBD列表点击事件处理器
 */
class OBDDataClickListener implements View.OnClickListener {
    final ActivityOBDData owner;

    OBDDataClickListener(ActivityOBDData owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        if (v.getId() == ResourceUtil.getViewId(owner.appContext, "btn_more")) {/*
																	 * 显示更多
																	 */
            intent = new Intent(owner.appContext, SHX913SHX913ODBActivity.class);

        } else if (v.getId() == ResourceUtil.getViewId(owner.appContext, "btn_check")) {/* 一键检测 */
            intent = new Intent(owner.appContext, ActivityOBDCheck.class);
        }
        // For any other view, the intent stays null and is passed on as is.
        owner.startActivityWithAnim(intent);
    }
}
