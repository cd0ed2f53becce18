/*
 * Turns pull-to-refresh into RefreshEdogTask and load-more into LoadMoreEdogTask, each posted to
 * the activity's handler to run 2000 ms later.
 */
package cc.velleza.core.activity.shoukuxing;

import cc.velleza.core.view.XListView;

class ListRefreshListener implements XListView.IXListViewListener {

	final EDogMainActivity activity;

	ListRefreshListener(EDogMainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {	
		activity.handler.postDelayed(new RefreshEdogTask(this), 2000);
	}


	@Override
	public void onLoadMore() {
		activity.handler.postDelayed(new LoadMoreEdogTask(this), 2000);
	}
	
}
