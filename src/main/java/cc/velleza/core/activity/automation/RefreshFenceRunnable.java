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
		// Reloads at least as many rows as are on screen; for example 35 rows gives one page of
		// 35, and 8 rows gives a page of 20.
		int displayNumber = (size <= 20) ? 20 : size;
		//刷新界面上的数据
		activity.rowData.clear();
		activity.requestPage(1, displayNumber);
	}

}
