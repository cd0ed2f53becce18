package cc.vset.zixing.yuntongxun.provider;

/**
 * 注册给IM组件的聊天界面资源提供者(ECCustomProviderEnum.CHATTING_PROVIDER).
 * 组件只登记这个类, 目前不向它要任何资源.
 */
public class ChattingProvider {
}
