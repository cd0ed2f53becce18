/*
 * Opens the device list activity from ActivityCardiogramMoreInfo on click. The activity class is
 * chosen by name according to the project type set in VellezaCoreConfig.
 */
package cc.velleza.core.activity.cloudhealth;

import android.content.Intent;
import android.view.View;

import cc.velleza.core.config.VellezaCoreConfig;

class MoreInfoDeviceListListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// The XSK type skips navigation entirely. The other types fall through to building and
		// starting the intent.
		if (VellezaCoreConfig.PROJECT_TYPE != VellezaCoreConfig.PROJECT_TYPE_XSK) {
			Class<?> c = null;
			if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_CLOUDHEALTH) {
				c = this.moreInfo.getActivityClass("DeviceListActivity");
			} else if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_SHOUKUXING) {
				// This name uses a lower-case l, unlike the CLOUDHEALTH branch.
				c = this.moreInfo.getActivityClass("DevicelistActivity");
			}
			Intent intent = new Intent(this.moreInfo.getApplicationContext(), c);
			this.moreInfo.startActivity(intent);
		}
	}

	MoreInfoDeviceListListener(ActivityCardiogramMoreInfo moreInfo) {
		this.moreInfo = moreInfo;
	}

	final ActivityCardiogramMoreInfo moreInfo;

}
