// Stand-in for the Yuntongxun IM kit setting keys (com.yuntongxun.kitsdk.setting.ECPreferenceSettings).
package com.yuntongxun.kitsdk.setting;

public enum ECPreferenceSettings {
    SETTINGS_REGIST_AUTO("com.yuntongxun.kitsdk_account", "");

    private final String id;
    private final Object defaultValue;

    ECPreferenceSettings(String id, Object defaultValue) {
        this.id = id;
        this.defaultValue = defaultValue;
    }

    public String getId() {
        return id;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
