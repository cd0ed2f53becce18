// Stand-in for the Yuntongxun ECSDK init parameters (com.yuntongxun.ecsdk.ECInitParams).
package com.yuntongxun.ecsdk;

import java.util.HashMap;
import java.util.Map;

public class ECInitParams {

    public enum LoginMode {
        AUTO, FORCE_LOGIN
    }

    public enum LoginAuthType {
        NORMAL_AUTH, PASSWORD_AUTH
    }

    private final Map<String, Object> initParams = new HashMap<String, Object>();

    public Map<String, Object> getInitParams() {
        return initParams;
    }
}
