// Stand-in for the Yuntongxun IM kit init listener (com.yuntongxun.kitsdk.listener.OnInitSDKListener).
package com.yuntongxun.kitsdk.listener;

public interface OnInitSDKListener {
    void onInitialized();

    void onError(Exception exception);
}
