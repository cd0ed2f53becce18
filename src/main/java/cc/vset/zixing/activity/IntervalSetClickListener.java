/*
 * Click handler for the interval screen's set button. Type 22 builds its parameters and sends
 * command 36 through deviceCommander. Type 27 sends through requester with SendIntervalApiAction.
 */
package cc.vset.zixing.activity;

import android.view.View;

import cc.vset.zixing.R;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.MyApi;

import java.util.HashMap;

/**
 * Builds a different request per device type. Types other than 22 and 27 send nothing.
 */
class IntervalSetClickListener implements View.OnClickListener {
	final Dev_DeviceIntervalActivity outer;

	IntervalSetClickListener(Dev_DeviceIntervalActivity activity) {
		super();
		this.outer = activity;
	}
	@Override
	public void onClick(View view) {
		// A new map is built per click, so no values carry over from an earlier click.
		HashMap params = new HashMap();
		// Only btn_key1_set does anything, and any other view id is ignored.
		switch (view.getId()) {
		case R.id.btn_key1_set:
			params.clear();
			if (VellezaConfig.CurDeviceType == 22) {
				// The key is spelled Serialnumber here, unlike SerialNumber in the load request.
				params.put("Serialnumber", this.outer.user.getSerialnumber());
				// Type 22 sends the trimmed text unparsed as ConTimeSpan; only the type 27 path
				// converts it to an integer.
				params.put("ConTimeSpan", this.outer.intervalEdit.getText().toString().trim());

				// Command 36 goes through DeviceBusiness. Its outcome reaches the handler in
				// IntervalResultHandler.
				this.outer.deviceCommander.execute(36, params, true);
			} else if (VellezaConfig.CurDeviceType == 27) {
				// params is still empty at this point. It goes to SendIntervalApiAction together
				// with this listener.
				this.outer.requester.send(MyApi.getDOI(MyApi.setIntervalApiId),
						new SendIntervalApiAction(this, params));
			}

			break;
		default:
			break;
		}
	}
}
