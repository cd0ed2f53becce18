/*
 * Registers the app's ConversationProvider and ChattingProvider classes with the kit's custom
 * provider manager, under the conversation and chatting provider slots.
 */
package cc.vset.zixing.yuntongxun.provider;

import com.yuntongxun.kitsdk.core.ECCustomProviderEnum;
import com.yuntongxun.kitsdk.core.ECKitCustomProviderManager;

/**
 * 聊天会话资源提供者注册类
 */
public class ProviderRegistry {

	public static void registerProviders() {
		ECKitCustomProviderManager.addCustomProvider(ECCustomProviderEnum.CONVERSATION_PROVIDER
				,ConversationProvider.class);
		ECKitCustomProviderManager.addCustomProvider(ECCustomProviderEnum.CHATTING_PROVIDER
				, ChattingProvider.class);

	}

}
