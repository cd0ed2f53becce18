/*
 * Device pick callback for the EDog screen. A non-empty choice fills the search input and sets
 * hasReference, while an empty or null choice changes nothing.
 */
package cc.velleza.core.activity.shoukuxing;

import android.text.TextUtils;

import cc.velleza.core.util.DeviceSelectCallback;

class EDogStatusListener implements DeviceSelectCallback {
	final EDogMainActivity activity;
	
	EDogStatusListener(EDogMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDeviceSelected(String s) {
		if (!TextUtils.isEmpty(s)) {
			activity.deviceSearchInput.setText(s);
			activity.hasReference = true;
		}
	}
}
