// Stand-in for the Yuntongxun ECSDK person info (com.yuntongxun.ecsdk.PersonInfo).
package com.yuntongxun.ecsdk;

public class PersonInfo {

    public enum Sex {
        MALE, FEMALE
    }

    private String userId;
    private String nickName;
    private String birth;
    private Sex sex;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public Sex getSex() {
        return sex;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }
}
