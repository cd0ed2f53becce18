// Stand-in for the Yuntongxun ECSDK device entry point (com.yuntongxun.ecsdk.ECDevice).
package com.yuntongxun.ecsdk;

/**
 * Device-level calls of the IM SDK. The person info set here is kept in memory with a version
 * that grows on every upload.
 */
public class ECDevice {

    public enum ECConnectState {
        CONNECT_FAILED, CONNECTING, CONNECT_SUCCESS
    }

    private static PersonInfo personInfo;
    private static int personVersion;

    public static synchronized void unInitial() {
        personInfo = null;
        personVersion = 0;
    }

    public static void setPersonInfo(PersonInfo info, ECChatManager.OnSetPersonInfoListener listener) {
        int version;
        synchronized (ECDevice.class) {
            personInfo = info;
            version = ++personVersion;
        }
        if (listener != null) {
            listener.onSetPersonInfoComplete(new ECError(200, ""), version);
        }
    }

    public static synchronized PersonInfo getPersonInfo() {
        return personInfo;
    }
}
