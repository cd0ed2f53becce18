/*
 * Click handler for one tile of the home menu grid. The tile index picks either the recording
 * dialog or an entry of activity.activityClasses.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.view.AudioRecordDialog;

/**
 * Click listener for one menu tile, tied to its index.
 */
class MenuTileClickListener implements View.OnClickListener {
    final a2_1_MainActivity activity;
    final   int position;
    MenuTileClickListener(a2_1_MainActivity activity, int position) {
        this.activity = activity;
        this.position =position;
    }

    @Override
    public void onClick(View v) {
        // On device type 27, tile 4 opens the voice recording dialog instead of a screen.
        if (position == 4 && VellezaConfig.CurDeviceType == 27) {
            // The dialog is created once and reused on later clicks.
            if (activity.recordDialog == null) {
                int dw = activity.getScreenWidth();
                dw = dw * 3 / 4;
                // The dialog is three quarters of the screen wide, with a height of 9/8 of that
                // width. On a 1080 px screen that gives 810 by 911.
                int dh = dw * 9 / 8;
                activity.recordDialog = new AudioRecordDialog(activity, dw, dh);
            }
            // The dialog is centred on the window that holds the clicked tile.
            activity.recordDialog.showAtLocation(v, Gravity.CENTER, 0, 0);
        } else {
            // position must be a valid index into activityClasses for every tile except the type
            // 27 tile 4.
            Intent intent = new Intent(activity.thisActivity, activity.activityClasses[position]);
            intent.putExtra("model", 1);
            // The current user is passed as "target" for the opened screen.
            intent.putExtra("target", activity.user);
            activity. thisActivity.startActivityWithZoom(intent);
        }

    }
}
