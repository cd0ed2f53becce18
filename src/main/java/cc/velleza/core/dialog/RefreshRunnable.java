/*
 * Pull-to-refresh step for DeviceListDialog. It requests page pageIndex with a size of pageSize
 * times pageNo, so a refresh keeps as many rows as load-more has reached, and replaces the shown
 * rows. The call runs on the thread that runs this runnable, which is the dialog's handler.
 */
package cc.velleza.core.dialog;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocationSet;
import cc.velleza.core.util.MobileServiceClient;

class RefreshRunnable implements Runnable {
	final ListViewListener owner;

	RefreshRunnable(ListViewListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// 获取登陆用户名
		String loginName = (String)VellezaCoreConfig
				.getFieldValue(VellezaCoreConfig.getVellezaConfigClassName(), "GPS_LoginName");
		
		owner.owner.searchOpt = new DeviceSearchOpt();
		owner.owner.searchOpt.setLoginName(loginName);
		owner.owner.searchOpt.setPageIndex(owner.owner.pageIndex);
		owner.owner.searchOpt.setIncludLow(true);
		// pageNo is left unchanged here: after two load-mores (pageNo 3) a refresh asks for 60
		// rows.
		owner.owner.searchOpt.setPageSize(owner.owner.pageSize*owner.owner.pageNo);
		
		owner.owner.deviceSet = MobileServiceClient
				.callWithNamedParamRaw("GetDeviceList", "Opt", owner.owner.searchOpt,
						MobileDevicAndLocationSet.class);
		if (owner.owner.deviceSet != null) {
			
			// initialSet is kept in step so that taps index the refreshed rows.
			owner.owner.initialSet.setRows(owner.owner.deviceSet.getRows());
			owner.owner.adapter.setDevices(owner.owner.deviceSet.getRows());
			owner.owner.listView.setAdapter(owner.owner.adapter);
		}
		// The indicators stop even when the reply is null.
		owner.owner.finishLoading();
	}
}
