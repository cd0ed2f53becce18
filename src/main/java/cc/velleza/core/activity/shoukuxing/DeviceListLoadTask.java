/*
 * Reloads the device list on pull-to-refresh. It builds a fresh search option from the configured
 * login name, asks for every page loaded so far in one request, rebinds the adapter and ends the
 * loading state.
 */
package cc.velleza.core.activity.shoukuxing;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocationSet;
import cc.velleza.core.util.MobileServiceClient;

class DeviceListLoadTask implements Runnable {
	final DeviceListRefreshListener listener;
	
	DeviceListLoadTask(DeviceListRefreshListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		
		listener.activity.searchOpt = new DeviceSearchOpt();
		listener.activity.searchOpt.setLoginName((String)VellezaCoreConfig.getFieldValue(listener.activity.configClassName, "LoginName"));
		listener.activity.searchOpt.setIncludLow(true);
		
		listener.activity.searchOpt.setPageIndex(listener.activity.pageIndex);
		// The page size covers all pages already shown, so the list keeps its length; e.g.
		// pageSize 10 with loadedPages 3 requests 30 rows.
		listener.activity.searchOpt.setPageSize(listener.activity.pageSize * listener.activity.loadedPages);
		
		
		listener.activity.deviceList = MobileServiceClient.callWithNamedParamRaw("GetODBDeviceList", "Opt", listener.activity.searchOpt, MobileDevicAndLocationSet.class);
		
		
		if(listener.activity.deviceList!= null)
		{
			listener.activity.adapter.setDevices(listener.activity.deviceList.getRows());
			//update listview in main
			listener.activity.listView.setAdapter(listener.activity.adapter);
		}
		// Runs even when the call returned null, so the loading state ends on every path.
		listener.activity.finishLoading();
	}


}
