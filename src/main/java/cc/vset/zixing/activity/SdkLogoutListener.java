/*
 * Callback handed to the IM kit's logout: onLogout calls ECDeviceKit.unInitial, and owner keeps
 * the LogoutClickListener that created this callback.
 */
package cc.vset.zixing.activity;

import com.yuntongxun.kitsdk.ECDeviceKit;
import com.yuntongxun.kitsdk.listener.OnLogoutSDKListener;

/**
 * The kit is uninitialised only after its logout has finished.
 */
class SdkLogoutListener implements OnLogoutSDKListener {
    @Override
    public void onLogout() {
        ECDeviceKit.unInitial();
    }

    final LogoutClickListener owner;

    SdkLogoutListener(LogoutClickListener owner) {
        this.owner = owner;
    }
}
