/*
 * Click handler for the listen number screen's set button. Type 22 sends command 61371 through
 * deviceCommander. Type 27 goes through requester with SendListenNumberApiAction.
 */
package cc.vset.zixing.activity;

import android.view.View;

import cc.vset.zixing.R;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.MyApi;

import java.util.HashMap;

/**
 * Uses a different parameter key per device type: ListenPhone for 22 and ListenNo for 27. Other
 * types send nothing.
 */
class ListenNumberSetClickListener implements View.OnClickListener {
	final Dev_ListenerNumberActivity outer;

	ListenNumberSetClickListener(Dev_ListenerNumberActivity activity) {
		super();
		this.outer = activity;
	}
	
	@Override
	public void onClick(View view) {
		HashMap params = new HashMap();
		switch (view.getId()) {
		case R.id.btn_key1_set:
			params.clear();
			if (VellezaConfig.CurDeviceType == 22) {
				params.put("Serialnumber", this.outer.user.getSerialnumber());
				// The number is sent as typed, without trimming, unlike the interval value.
				params.put("ListenPhone", this.outer.numberEdit.getText().toString());

				// Command 61371 goes through DeviceBusiness. Its result arrives in
				// ListenNumberResultHandler.
				this.outer.deviceCommander.execute(61371, params, true);
			} else if (VellezaConfig.CurDeviceType == 27) {
				// params is still empty here. It is handed over with this listener.
				this.outer.requester.send(MyApi.getDOI(MyApi.setListenNoApiId),
						new SendListenNumberApiAction(this, params));
			}
			break;
		default:
			break;
		}
	}
}
