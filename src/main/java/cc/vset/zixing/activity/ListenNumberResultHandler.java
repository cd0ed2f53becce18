/*
 * Main-thread handler for the outcome of setting the listen number.
 */
package cc.vset.zixing.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ListenNumberResultHandler extends Handler {
	final Dev_ListenerNumberActivity outer;

	ListenNumberResultHandler(Dev_ListenerNumberActivity activity) {
		super();
		this.outer = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 981937 is the only success code, and anything else shows "设置失败".
		case 981937:
			Toast.makeText(outer.getApplicationContext(), "设置成功", Toast.LENGTH_LONG).show();
			break;
		default:
			this.outer.thisActivity.showResultToast(false, "设置失败");
		}
	}
}
