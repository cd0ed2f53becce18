/*
 * Click handler for the device info block on the home screen. It opens map_GaodeMapActivity.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the map in model 1 when the device info block is clicked. It only works when the block is
 * enabled.
 */
class DeviceInfoClickListener implements View.OnClickListener {
    final a2_1_MainActivity activity;

    DeviceInfoClickListener(a2_1_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.thisActivity, map_GaodeMapActivity.class);
        // The map screen reads this model value to choose its mode.
        intent.putExtra("model", 1);
        activity.startActivityWithZoom(intent);
    }
}
