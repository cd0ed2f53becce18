/*
 * Click handler for logout on the home screen. It signs out of the ECDeviceKit SDK when that is
 * initialised, then runs the app's own logout and closes the screen.
 */
package cc.vset.zixing.activity;

import android.view.View;

import com.yuntongxun.kitsdk.ECDeviceKit;

/**
 * The local logout runs even if the SDK was never initialised.
 */
class LogoutClickListener implements View.OnClickListener {
    final a2_1_MainActivity activity;

    LogoutClickListener(a2_1_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ECDeviceKit.isInitialized()) {
            // SdkLogoutListener gets this listener to handle the SDK's callback.
            ECDeviceKit.logout(new SdkLogoutListener(this));
        }
        // This is not delayed until the SDK logout callback, so both happen independently.
        a2_1_MainActivity.logout(activity.thisActivity);
        // The screen closes right away, possibly before the SDK callback arrives.
        activity.thisActivity.finish();
    }
}
