package cc.velleza.core.activity.automation;

/**
 * 刷新围栏数据
 */
class RefreshFenceRunnable implements Runnable {

	final GaoDeElectronicFenceListActivity activity;
	
	RefreshFenceRunnable(GaoDeElectronicFenceListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.loadingMore = false;
		int size = activity.rowData.size();
		// Reloads at least as many rows as are on screen, in whole pages of 20; for example 35 rows
		// gives one page of 40, and 8 rows gives a page of 20.
		int displayNumber = (size <= 20) ? 20 : (size + 19) / 20 * 20;
		//刷新界面上的数据
		activity.rowData.clear();
		if (activity.adapter != null)
			activity.adapter.notifyDataSetChanged();
		activity.requestPage(1, displayNumber);
		activity.currentPage = displayNumber / 20;
	}

}
