// Stand-in for the Yuntongxun ECSDK error result (com.yuntongxun.ecsdk.ECError).
package com.yuntongxun.ecsdk;

public class ECError {
    public int errorCode;
    public String errorMsg;

    public ECError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "ECError[errorCode=" + errorCode + ", errorMsg=" + errorMsg + "]";
    }
}
