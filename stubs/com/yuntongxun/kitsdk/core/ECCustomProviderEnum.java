// Stand-in for the Yuntongxun IM kit provider kinds (com.yuntongxun.kitsdk.core.ECCustomProviderEnum).
package com.yuntongxun.kitsdk.core;

public enum ECCustomProviderEnum {
    CONVERSATION_PROVIDER, CHATTING_PROVIDER
}
