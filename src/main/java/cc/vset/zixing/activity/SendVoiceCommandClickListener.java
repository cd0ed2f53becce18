/*
 * Click handler for the voice command screen. Only the send button acts: it packs the user's
 * serial number and the untrimmed command text into a new map and runs it as deviceCommander
 * operation 35. Any other view id does nothing.
 */
package cc.vset.zixing.activity;

import android.view.View;

import cc.vset.zixing.R;

import java.util.HashMap;

class SendVoiceCommandClickListener implements View.OnClickListener {
	final Dev_DeviceVoiceCommandActivity outer;

	SendVoiceCommandClickListener(Dev_DeviceVoiceCommandActivity activity) {
		super();
		this.outer = activity;
	}
	@Override
	public void onClick(View view) {
		HashMap params = new HashMap();
		switch (view.getId()) {
		case R.id.btn_send_voice_command:
			params.clear();
			params.put("Serialnumber", this.outer.user.getSerialnumber());

			String str = this.outer.commandEdit.getText().toString();
			params.put("CommandText", str);

			// The boolean argument is passed as true, the same as the other settings screens.
			this.outer.deviceCommander.execute(35, params, true);

			break;
		default:
			break;
		}
	}
}
