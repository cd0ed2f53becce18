/*
 * Looks up the configured login's first device on the server, stores it as the current device in
 * the host app's config, and opens DeviceDatailActivity with that device's serial number and type
 * as extras. The activity is started in both cases; when no device comes back, it starts with no
 * extras and the current device is left unchanged.
 */
package cc.velleza.core.activity;

import android.app.Activity;
import android.content.Intent;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.MobileDevicAndLocationSet;
import cc.velleza.core.util.ServiceClient;

/**
 * Opens the device menu for the logged-in account's first device (GetDeviceList), which becomes the
 * current device; runs off the UI thread.
 */
class DeviceMenuOpener implements Runnable {

	final Activity host;

	DeviceMenuOpener(Activity host) {
		this.host = host;
	}

	@Override
	public void run() {
		DeviceSearchOpt opt = new DeviceSearchOpt();
		opt.setLoginName(VellezaCoreConfig.GPS_LoginName);
		opt.setIncludLow(true);
		opt.setPageIndex(1);
		// Page index 1 with page size 1 asks the server for the first device of the list only.
		opt.setPageSize(1);
		MobileDevicAndLocationSet set = ServiceClient.getInstance().getDeviceList(opt, host);
		Intent intent = new Intent(host, DeviceDatailActivity.class);
		if (set != null && set.getRows() != null && !set.getRows().isEmpty()) {
			MobileDevicAndLocation device = set.getRows().get(0);
			VellezaCoreConfig.setCurDevice(device);
			intent.putExtra("SerialNumber", device.getSerialnumber());
			intent.putExtra("DeviceTypeID", device.getDeviceType());
		}
		host.startActivity(intent);
	}
}
