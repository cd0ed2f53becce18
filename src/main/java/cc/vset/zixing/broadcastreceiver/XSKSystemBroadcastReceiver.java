/*
 * Receives the app's own broadcasts and, for option code 1, starts or stops the message push
 * service from the saved push switch and login flag. Any other code is only logged.
 */
package cc.vset.zixing.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cc.vset.zixing.common.LogUtil;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.service.PopMessageService;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 全系广播接收者
 * @ Item XSKSystemBroadcastReceiver.java
 */
public class XSKSystemBroadcastReceiver extends BroadcastReceiver {
	
	/**
	 * 广播接收者名称
	 */
	public final static String RECEIVER_NAME = VellezaConfig.APP_PACKAGE_NAME + 
			".broadcastReceiver.XSKSystemBroadcastReceiver";
	/** 日志工具 */
	LogUtil.AndroidLogger logger = LogUtil.getLogger(this);
	
	@Override
	public void onReceive(Context context, Intent intent) {
		logger.debug("XSKSystemBroadcastReceiver", "XSKSystemBroadcastReceive接收到广播");
		// A missing OPTION extra yields -1, which lands in the default branch.
		int optionCode = intent.getIntExtra("OPTION", -1);

		switch (optionCode) {
		case 1:
			handleOption(context);
			break;
		default:
			logger.info("XSKSystemBroadcastReceiver:ERROR", "没有这样的OPTION_CODE:" + optionCode);
		}
	}

	/**
	 * OPTION为1时的处理: 按配置"isMessagePush"与登录状态(注销后"hasLogined"为"False")启动或停止消息推送服务.
	 * 注销与推送开关都发送OPTION 1.
	 * @param context 广播发出的上下文
	 */
	public void handleOption(Context context) {
		// One explicit intent serves both to start and to stop the service.
		Intent service = new Intent(context, PopMessageService.class);
		// Push runs only when isMessagePush is exactly TRUE, so a null value counts as off, and
		// hasLogined is anything but "False", so a null value still counts as logged in.
		if (Boolean.TRUE.equals(VellezaConfig.getFromConfig(context, "isMessagePush", Boolean.class))
				&& !"False".equals(VellezaConfig.getFromConfig(context, "hasLogined", String.class))) {
			// The saved Token reaches the service under key "Str" inside the "parms" extra; a
			// HashMap is used because putExtra takes it as a Serializable.
			HashMap<String, Serializable> parms = new HashMap<String, Serializable>();
			parms.put("Str", VellezaConfig.getFromConfig(context, "Token", String.class));
			service.putExtra("parms", parms);
			context.startService(service);
		} else {
			context.stopService(service);
		}
	}
}
