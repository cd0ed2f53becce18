/*
 * Connects XListView pull gestures to background work: refresh posts DeviceListLoadTask and
 * load-more posts DeviceListPageTask, each on the activity's handler after a 2000 ms delay.
 */
package cc.velleza.core.activity.shoukuxing;

import cc.velleza.core.view.XListView;

class DeviceListRefreshListener implements XListView.IXListViewListener {

	final OBDDevicelistActivity activity;
	
	DeviceListRefreshListener(OBDDevicelistActivity activity){
		this.activity = activity;
	
	}
	
	@Override
	public void onRefresh() {
		activity.handler.postDelayed(new DeviceListLoadTask(this), 2000);
	}

	@Override
	public void onLoadMore() {
		activity.handler.postDelayed(new DeviceListPageTask(this), 2000);
	}
	
}
