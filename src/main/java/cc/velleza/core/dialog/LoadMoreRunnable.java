/*
 * Load-more step for DeviceListDialog. It grows one request instead of fetching the next page: it
 * asks for page pageIndex with a size of pageSize times the new pageNo, makes the call on a new
 * thread, then posts back to the dialog's handler to swap in the rows and stop the indicators.
 */
package cc.velleza.core.dialog;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocationSet;
import cc.velleza.core.util.MobileServiceClient;

class LoadMoreRunnable implements Runnable {
	final ListViewListener owner;

	LoadMoreRunnable(ListViewListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// 获取登陆用户名
		String loginName = (String)VellezaCoreConfig
				.getFieldValue(VellezaCoreConfig.getVellezaConfigClassName(), "GPS_LoginName");

		// Incremented before the request: going from 1 to 2 with pageSize 20 asks for 40 rows of
		// page 1, which replace the shown list rather than being appended to it.
		owner.owner.pageNo += 1;
		
		owner.owner.searchOpt = new DeviceSearchOpt();
		owner.owner.searchOpt.setLoginName(loginName);
		owner.owner.searchOpt.setPageIndex(owner.owner.pageIndex);
		owner.owner.searchOpt.setIncludLow(true);
		owner.owner.searchOpt.setPageSize(owner.owner.pageSize*owner.owner.pageNo);//设置pagesize为一页的pagesize的pageNo倍
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The reply reaches the UI step only through the shared deviceSet field.
				owner.owner.deviceSet = MobileServiceClient
						.callWithNamedParamRaw("GetDeviceList", "Opt", owner.owner.searchOpt,
								MobileDevicAndLocationSet.class);
				// The view updates are posted to the dialog's handler so they run on its thread;
				// finishLoading runs even when the reply is null.
				owner.owner.handler.post(new Runnable() {
					@Override
					public void run() {
						if (owner.owner.deviceSet != null) {
							
							// initialSet is updated as well, so ItemClickListener indexes the same
							// rows the adapter shows.
							owner.owner.initialSet.setRows(owner.owner.deviceSet.getRows());
							owner.owner.adapter.setDevices(owner.owner.deviceSet.getRows());
							owner.owner.adapter.notifyDataSetChanged();
							owner.owner.listView.setAdapter(owner.owner.adapter);
						}
						owner.owner.finishLoading();
					}
				});
			}
		}).start();
	}
}
