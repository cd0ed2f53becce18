/*
 * Handler for voice command send results. what 0 shows the send-failed toast and what 1 the
 * success toast, the reverse of the other handlers here, where 0 means success. Other codes are
 * ignored.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.util.ResourceUtil;

class VoiceCommandHandler extends Handler {
	final DeviceDetailSendVoiceCommandActivity activity;
	
	VoiceCommandHandler(DeviceDetailSendVoiceCommandActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			activity.showLongToast(activity.getStringById(ResourceUtil.getStringId(activity.appContext, "voice_command_send_false")));
			break;
		case 1:
			activity.showLongToast(activity.getStringById(ResourceUtil.getStringId(activity.appContext, "voice_command_send_success")));
			break;
		default:
			break;
		}
	}
}
