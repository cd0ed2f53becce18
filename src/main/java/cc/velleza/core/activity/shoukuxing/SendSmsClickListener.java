/*
 * Send button listener for the SMS screen. It reads the receiver and the text, stops with an alert
 * when the receiver is empty, and otherwise runs a SendSmsApiAction through the activity's
 * session.
 */
package cc.velleza.core.activity.shoukuxing;

import android.text.TextUtils;
import android.view.View;

class SendSmsClickListener implements View.OnClickListener {
	final DeviceDetailSendSMSActivity activity;
	
	SendSmsClickListener(DeviceDetailSendSMSActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		String phoneNum = activity.smsReceiver.getText().toString();
		if (TextUtils.isEmpty(phoneNum)) {
			activity.alert("接收人不能为空!");
			return;
		}
		// The message text may be empty, since only the receiver is checked.
		String content = activity.smsText.getText().toString();
		String serialNumber = activity.getSerialNumber();
		activity.session.execute(activity.action, new SendSmsApiAction(this, serialNumber, phoneNum, content));
	}
}
