/*
 * Click listener that creates and executes a new SendVoiceCommandTask of the voice command screen
 * on each tap.
 */
package cc.velleza.core.activity.shoukuxing;

import android.view.View;

class VoiceCommandClickListener implements View.OnClickListener {
	final DeviceDetailSendVoiceCommandActivity activity;
	
	VoiceCommandClickListener(DeviceDetailSendVoiceCommandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.new SendVoiceCommandTask().execute();
	}
}
