/*
 * Shows each message's obj as a toast over the passometer activity. obj is cast to String, so
 * senders must put a String or null there.
 */
package cc.velleza.core.activity.cloudhealth;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.state.ToastUtil2;

class PassometerMessageHandler extends Handler {

	PassometerMessageHandler(ActivityPassometer activity) {
		this.passometer = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ToastUtil2.show(this.passometer, (String) msg.obj);
	}

	final ActivityPassometer passometer;
}
