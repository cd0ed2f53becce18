// Stand-in for the Yuntongxun IM kit connect listener (com.yuntongxun.kitsdk.listener.OnConnectSDKListener).
package com.yuntongxun.kitsdk.listener;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;

public interface OnConnectSDKListener {
    void onConnect();

    void onDisconnect(ECError error);

    void onConnectState(ECDevice.ECConnectState state, ECError error);
}
