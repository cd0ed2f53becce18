/*
 * Holds static chat state: a ready flag that starts false, and the user id read from config when
 * the class loads.
 */
package cc.vset.zixing.yuntongxun.sdk;

import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.MyApplication;

public class ChatConfig {
	public static boolean ready = false;
	public static String userId = VellezaConfig.getFromConfig(MyApplication.getInstance(), "userid", String.class);
}
