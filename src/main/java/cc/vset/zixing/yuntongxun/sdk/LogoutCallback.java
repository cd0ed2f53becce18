/*
 * Listener passed to the kit's logout call; when the SDK reports that logout has finished, it
 * uninitializes the device kit.
 */
package cc.vset.zixing.yuntongxun.sdk;

import com.yuntongxun.kitsdk.ECDeviceKit;
import com.yuntongxun.kitsdk.listener.OnLogoutSDKListener;

class LogoutCallback implements OnLogoutSDKListener {
    final LogoutDialogListener outer;

    LogoutCallback(LogoutDialogListener logoutDialogListener) {
        outer = logoutDialogListener;
    }

    @Override
    public void onLogout() {
        ECDeviceKit.unInitial();
    }
}
