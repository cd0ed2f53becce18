/*
 * Button handler for the disconnect dialog that SdkCoreHelper shows: it logs out of the kit if the
 * kit is initialized, then runs the main activity's logout with the helper's activity.
 */
package cc.vset.zixing.yuntongxun.sdk;

import android.content.DialogInterface;

import cc.vset.zixing.activity.a2_1_MainActivity;

import com.yuntongxun.kitsdk.ECDeviceKit;

class LogoutDialogListener implements DialogInterface.OnClickListener {
    final SdkCoreHelper outer;

    LogoutDialogListener(SdkCoreHelper sdkCoreHelper) {
        outer = sdkCoreHelper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (ECDeviceKit.isInitialized()) {
                ECDeviceKit.logout(new LogoutCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This still runs when the kit logout throws or is skipped, because the exception is
        // caught above.
        a2_1_MainActivity.logout(outer.activity);
    }
}
