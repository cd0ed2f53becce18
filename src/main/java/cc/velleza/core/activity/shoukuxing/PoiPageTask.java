/*
 * Fetches page 1 of a paged POI result and hands the items to PoiPageUpdater on the activity's UI
 * thread. An AMapException only prints its stack trace, so no update is posted.
 */
package cc.velleza.core.activity.shoukuxing;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiItem;
import com.amap.api.search.poisearch.PoiPagedResult;

import java.util.List;

class PoiPageTask implements Runnable {
	final GaodeMapLocationActivity.PoiSearchTask listener;

	PoiPageTask(GaodeMapLocationActivity.PoiSearchTask listener, PoiPagedResult result) {
		this.listener = listener;
		pagedResult = result;
	}

	private final PoiPagedResult pagedResult;

	@Override
	public void run() {
		try {

			final List<PoiItem> page = pagedResult.getPage(1);
			listener.activity.runOnUiThread(new PoiPageUpdater(this, page));

		} catch (AMapException e) {
			e.printStackTrace();
		}

	}
}
