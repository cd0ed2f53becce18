/*
 * Connects XListView pulls to the dialog: each pull-down or pull-up posts a RefreshRunnable or
 * LoadMoreRunnable on the dialog's handler after a 2000 ms delay.
 */
package cc.velleza.core.dialog;

import cc.velleza.core.view.XListView;

class ListViewListener implements XListView.IXListViewListener {
	final DeviceListDialog owner;

	ListViewListener(DeviceListDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.handler.postDelayed(new RefreshRunnable(this), 2000L);
	}

	@Override
	public void onLoadMore() {
		owner.handler.postDelayed(new LoadMoreRunnable(this), 2000L);
	}
}
