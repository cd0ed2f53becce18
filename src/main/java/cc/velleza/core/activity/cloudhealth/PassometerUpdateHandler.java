/*
 * Copies the activity's latest pedometer reading into four text views, whatever the message code.
 * When no reading has been stored yet, the views keep their current text.
 */
package cc.velleza.core.activity.cloudhealth;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.util.FormatUtil;

class PassometerUpdateHandler extends Handler {

	PassometerUpdateHandler(ActivityPassometer passometer) {
		this.passometer = passometer;
	}

	@Override
	public void handleMessage(Message msg) {
		if (this.passometer.pedometer != null) {
			// getValue is shown as a plain number, while getStrLength is set as it is.
			this.passometer.countText.setText(String.valueOf(this.passometer.pedometer.getValue()));
			this.passometer.timeText.setText(this.passometer.pedometer.getStrLength());
			// getK and getMi are passed through FormatUtil.format with argument 5 before display.
			this.passometer.reliangText.setText(FormatUtil.format(this.passometer.pedometer.getK(), 5));
			this.passometer.milText.setText(FormatUtil.format(this.passometer.pedometer.getMi(), 5));
		}
	}

	final ActivityPassometer passometer;

}
