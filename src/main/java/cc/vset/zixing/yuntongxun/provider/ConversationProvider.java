package cc.vset.zixing.yuntongxun.provider;

/**
 * 注册给IM组件的会话列表资源提供者(ECCustomProviderEnum.CONVERSATION_PROVIDER).
 * 组件只登记这个类, 目前不向它要任何资源.
 */
public class ConversationProvider {
}
