// Stand-in for the Yuntongxun IM kit preferences store (com.yuntongxun.kitsdk.setting.ECPreferences).
package com.yuntongxun.kitsdk.setting;

import java.io.InvalidClassException;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the kit settings in memory. A value must have the class of the setting's default value.
 */
public class ECPreferences {

    private static final Map<String, Object> values = new HashMap<String, Object>();

    public static synchronized void savePreference(ECPreferenceSettings setting, Object value, boolean commit)
            throws InvalidClassException {
        if (value == null || value.getClass() != setting.getDefaultValue().getClass()) {
            throw new InvalidClassException(setting.getId() + " takes " + setting.getDefaultValue().getClass().getName());
        }
        values.put(setting.getId(), value);
    }

    public static synchronized Object getPreference(ECPreferenceSettings setting) {
        Object value = values.get(setting.getId());
        return value != null ? value : setting.getDefaultValue();
    }
}
