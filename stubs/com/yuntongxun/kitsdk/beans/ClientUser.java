// Stand-in for the Yuntongxun IM kit signed-in user (com.yuntongxun.kitsdk.beans.ClientUser).
package com.yuntongxun.kitsdk.beans;

public class ClientUser {
    private final String userId;
    private String userName;
    private int sex;
    private int pVersion;

    public ClientUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getpVersion() {
        return pVersion;
    }

    public void setpVersion(int pVersion) {
        this.pVersion = pVersion;
    }

    @Override
    public String toString() {
        return "userId=" + userId + ",userName=" + userName + ",sex=" + sex + ",pVersion=" + pVersion;
    }
}
