/*
 * Fetches the first page of the logged-in user's devices, with setIncludLow enabled, and stores
 * the reply in the dialog's deviceSet. It then signals ListRefreshHandler, which rebuilds the list
 * from that field.
 */
package cc.velleza.core.dialog;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocationSet;
import cc.velleza.core.util.MobileServiceClient;

class InitialLoadRunnable implements Runnable {
	final DeviceListDialog owner;

	InitialLoadRunnable(DeviceListDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		DeviceSearchOpt searchOpt = new DeviceSearchOpt();
		// 获取登陆用户名
		String loginName = (String)VellezaCoreConfig
				.getFieldValue(VellezaCoreConfig.getVellezaConfigClassName(), "GPS_LoginName");
		searchOpt.setLoginName(loginName);
		searchOpt.setPageIndex(owner.pageIndex);
		searchOpt.setPageSize(owner.pageSize);
		searchOpt.setIncludLow(true);
		
		// A null reply sends no message, so the list keeps what it showed before.
		owner.deviceSet = MobileServiceClient.callWithNamedParamRaw(
				"GetDeviceList", "Opt", searchOpt,
				MobileDevicAndLocationSet.class);
		if (owner.deviceSet != null) {
			
			// The message code is not read; ListRefreshHandler only checks deviceSet.
			owner.refreshHandler.sendEmptyMessage(0);
		}
	}
}
