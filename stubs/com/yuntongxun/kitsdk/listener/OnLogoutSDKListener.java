// Stand-in for the Yuntongxun IM kit logout listener (com.yuntongxun.kitsdk.listener.OnLogoutSDKListener).
package com.yuntongxun.kitsdk.listener;

public interface OnLogoutSDKListener {
    void onLogout();
}
