// Stand-in for the Yuntongxun IM kit contact (com.yuntongxun.kitsdk.ui.group.model.ECContacts).
package com.yuntongxun.kitsdk.ui.group.model;

import com.yuntongxun.kitsdk.beans.ClientUser;

public class ECContacts {
    private String contactid;
    private String nickname;

    public void setClientUser(ClientUser user) {
        contactid = user.getUserId();
        nickname = user.getUserName();
    }

    public String getContactid() {
        return contactid;
    }

    public String getNickname() {
        return nickname;
    }
}
