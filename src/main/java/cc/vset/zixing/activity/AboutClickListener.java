/*
 * Click handler for the about row of the system settings screen. It opens d1_AboutMeActivity using
 * the activity's zoom transition.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final a2_3_SystemSetActivity activity;

    AboutClickListener(a2_3_SystemSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //关于我们
        Intent about = new Intent(activity,d1_AboutMeActivity.class);
        activity.startActivityWithZoom(about);
    }
}
