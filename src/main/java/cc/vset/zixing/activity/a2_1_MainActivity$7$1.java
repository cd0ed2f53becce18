package cc.vset.zixing.activity;

import com.yuntongxun.kitsdk.ECDeviceKit;
import com.yuntongxun.kitsdk.listener.OnLogoutSDKListener;

/**
 * The kit is uninitialised only after its logout has finished.
 */
class a2_1_MainActivity$7$1 implements OnLogoutSDKListener {
    @Override
    public void onLogout() {
        ECDeviceKit.unInitial();
    }

    final a2_1_MainActivity$7 owner;

    a2_1_MainActivity$7$1(a2_1_MainActivity$7 owner) {
        this.owner = owner;
    }
}
