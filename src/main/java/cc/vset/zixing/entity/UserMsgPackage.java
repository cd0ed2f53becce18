package cc.vset.zixing.entity;

import java.util.List;

/**
 * 推送通道上的一个消息包: CMD为命令名("Push"), Parameters为参数(Push时第一个是消息表格的JSON字符串).
 */
public class UserMsgPackage {
	public String CMD;
	/**
	 * Untyped; after Gson parsing, elements are Strings, Doubles, Maps or Lists, so callers must
	 * cast.
	 */
	public List<Object> Parameters;

	public List<Object> getParameters() {
		return Parameters;
	}
}
