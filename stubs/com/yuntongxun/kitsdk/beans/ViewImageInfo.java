// Stand-in for the Yuntongxun IM kit image entry (com.yuntongxun.kitsdk.beans.ViewImageInfo).
package com.yuntongxun.kitsdk.beans;

public class ViewImageInfo {
    private final String msgLocalId;
    private final String picUrl;

    public ViewImageInfo(String msgLocalId, String picUrl) {
        this.msgLocalId = msgLocalId;
        this.picUrl = picUrl;
    }

    public String getMsgLocalId() {
        return msgLocalId;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
