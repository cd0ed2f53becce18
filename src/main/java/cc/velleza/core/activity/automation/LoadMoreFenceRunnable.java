/*
 * Loads the next fence page of 20 rows. It sets load-more mode and raises currentPage before the
 * request, so the handler appends the result or rolls the page back.
 */
package cc.velleza.core.activity.automation;

/**
 * 加载更多围栏数据
 */
class LoadMoreFenceRunnable implements Runnable {

	final GaoDeElectronicFenceListActivity activity;
	
	LoadMoreFenceRunnable(GaoDeElectronicFenceListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		//1.进入加载更多状态
		activity.loadingMore = true;
		//2.加载页码累加
		++activity.currentPage;
		//3.加载下一页数据，并追加到rowData后面
		activity.requestPage(activity.currentPage, 20);
	}

}
