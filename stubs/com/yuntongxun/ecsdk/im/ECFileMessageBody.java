// Stand-in for the Yuntongxun ECSDK file body (com.yuntongxun.ecsdk.im.ECFileMessageBody).
package com.yuntongxun.ecsdk.im;

public class ECFileMessageBody extends ECMessageBody {
    private String fileName;
    private String localUrl;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }
}
