// Stand-in for the Yuntongxun IM kit provider registry (com.yuntongxun.kitsdk.core.ECKitCustomProviderManager).
package com.yuntongxun.kitsdk.core;

import java.util.EnumMap;
import java.util.Map;

public class ECKitCustomProviderManager {

    private static final Map<ECCustomProviderEnum, Class<?>> providers =
            new EnumMap<ECCustomProviderEnum, Class<?>>(ECCustomProviderEnum.class);

    public static synchronized void addCustomProvider(ECCustomProviderEnum kind, Class<?> provider) {
        providers.put(kind, provider);
    }

    public static synchronized Class<?> getCustomProvider(ECCustomProviderEnum kind) {
        return providers.get(kind);
    }
}
