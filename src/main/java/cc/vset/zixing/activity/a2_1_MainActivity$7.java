package cc.vset.zixing.activity;

import android.view.View;

import com.yuntongxun.kitsdk.ECDeviceKit;

/**
 * The local logout runs even if the SDK was never initialised.
 */
class a2_1_MainActivity$7 implements View.OnClickListener {
    final a2_1_MainActivity activity;

    a2_1_MainActivity$7(a2_1_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ECDeviceKit.isInitialized()) {
            ECDeviceKit.logout(new a2_1_MainActivity$7$1(this));
        }
        // This is not delayed until the SDK logout callback, so both happen independently.
        a2_1_MainActivity.logout(activity.self2);
        activity.self2.finish();
    }
}
