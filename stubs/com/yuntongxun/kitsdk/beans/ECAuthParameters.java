// Stand-in for the Yuntongxun IM kit login parameters (com.yuntongxun.kitsdk.beans.ECAuthParameters).
package com.yuntongxun.kitsdk.beans;

import com.yuntongxun.ecsdk.ECInitParams;

public class ECAuthParameters {
    private String userId;
    private String appKey;
    private String appToken;
    private ECInitParams.LoginMode loginMode;
    private ECInitParams.LoginAuthType loginType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setLoginMode(ECInitParams.LoginMode loginMode) {
        this.loginMode = loginMode;
    }

    public void setLoginType(ECInitParams.LoginAuthType loginType) {
        this.loginType = loginType;
    }
}
