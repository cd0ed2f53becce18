/*
 * Carries one fetched page of POI items to the UI thread and passes them to the activity's
 * updatePoiPage.
 */
package cc.velleza.core.activity.shoukuxing;

import com.amap.api.search.poisearch.PoiItem;

import java.util.List;

class PoiPageUpdater implements Runnable {
	final PoiPageTask task;
	PoiPageUpdater(PoiPageTask task, List<PoiItem> items) {
		this.task = task;
		this.items = items;
	}
	@Override
	public void run() {
		task.listener.activity.updatePoiPage(items);
	}

	private final List<PoiItem> items;
}
