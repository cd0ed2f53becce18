/*
 * Periodically asks the mobile service for one device record, filtered by the selected device's
 * serial number and the configured login name. It stores a converted copy of that record as the
 * current device in the configured class, then posts a marker update to the UI thread. It runs on
 * the timer thread, so all map work is handed off through runOnUiThread.
 */
package cc.velleza.core.activity;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.MobileDevicAndLocationSet;
import cc.velleza.core.util.MobileServiceClient;

import java.util.List;
import java.util.TimerTask;

// 设备位置定时拉取任务
class DeviceLocationTask extends TimerTask {
	final GaodeMapActivity activity;
	
	DeviceLocationTask(GaodeMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		MobileServiceClient client = MobileServiceClient.getInstance();
		DeviceSearchOpt opt = new DeviceSearchOpt();
		final MobileDevicAndLocation currentDevice = activity.getCurDevice();
		// Without a selected device, no serial filter is set, so the query returns whichever
		// device comes first for the login.
		if (currentDevice != null) {
			opt.setSerialnumber(currentDevice.getSerialnumber());
		}
		opt.setLoginName((String) VellezaCoreConfig.callMethod(activity.configClassName, "getLoginName", null, null));
		opt.setIncludLow(true);
		opt.setPageIndex(1);
		// Page 1 with size 1 means only the first matching row is fetched.
		opt.setPageSize(1);
		MobileDevicAndLocationSet set = client.getDeviceList(opt);
		if (set != null) {
			List<MobileDevicAndLocation> rows = set.getRows();
			if (rows != null && rows.size() > 0) {
				MobileDevicAndLocation m = rows.get(0);
				if (m != null) {
					try {
						Class<?> clazz = Class.forName(MobileDevicAndLocation.class.getName());// the app shares the core entity
						Object appM = VellezaCoreConfig.convertObjectToOtherPackage(clazz, m);
						VellezaCoreConfig.setField(activity.configClassName, "CurDevice", appM);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					// The marker update is posted even if conversion failed, since the catch only
					// prints the stack trace.
					activity.runOnUiThread(new MarkerUpdateRunnable(this, currentDevice));
				}
			}
		}
	}
}
