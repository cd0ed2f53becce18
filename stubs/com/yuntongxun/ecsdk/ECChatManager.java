// Stand-in for the Yuntongxun ECSDK chat manager listeners (com.yuntongxun.ecsdk.ECChatManager).
package com.yuntongxun.ecsdk;

public class ECChatManager {

    public interface OnSetPersonInfoListener {
        void onSetPersonInfoComplete(ECError error, int version);
    }
}
