/*
 * Main-thread handler for voice command replies: what 561 shows a long 设置成功 toast on the
 * application context, and every other code shows the activity's failure toast with 设置失败！.
 */
package cc.vset.zixing.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class VoiceCommandResultHandler extends Handler {
	final Dev_DeviceVoiceCommandActivity outer;

	VoiceCommandResultHandler(Dev_DeviceVoiceCommandActivity activity) {
		super();
		this.outer = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 561:
			Toast.makeText(outer.getApplicationContext(), "设置成功", Toast.LENGTH_LONG).show();
			break;
		default:
			this.outer.thisActivity.showResultToast(false, "设置失败！");
		}
	}
}
