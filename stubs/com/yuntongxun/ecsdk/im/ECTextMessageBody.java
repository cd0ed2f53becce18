// Stand-in for the Yuntongxun ECSDK text body (com.yuntongxun.ecsdk.im.ECTextMessageBody).
package com.yuntongxun.ecsdk.im;

public class ECTextMessageBody extends ECMessageBody {
    private String message;

    public ECTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
