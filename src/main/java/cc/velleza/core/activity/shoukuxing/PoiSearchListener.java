/*
 * Map search callback for the found list screen. Only place search results are handled, and every
 * other callback is empty. It fills poiList and reports to the screen's handler: message 2 when
 * results arrived, message 1 plus a toast when there were none or the search failed.
 */
package cc.velleza.core.activity.shoukuxing;

import android.widget.Toast;

import cc.velleza.core.util.ResourceUtil;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

class PoiSearchListener implements MKSearchListener {
	final App_FoundListActivity activity;
	
	PoiSearchListener(App_FoundListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onGetAddrResult(MKAddrInfo arg0, int arg1) {

	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult arg0, int arg1) {

	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult arg0, int arg1) {

	}

	@Override
	public void onGetPoiDetailSearchResult(int arg0, int arg1) {

	}

	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int error) {
		// 错误号100表示没有结果
		if (error == 100) {
			activity.handler.sendEmptyMessage(1);
			Toast.makeText(activity, activity.getStringById(ResourceUtil.getStringId(activity.appContext, "no_result")), Toast.LENGTH_LONG).show();
		} else if (error == 0 && result != null) {
			// poiList is set before message 2 is sent, so populateResults in the handler sees the
			// new list.
			activity.poiList = result.getAllPoi();
			activity.handler.sendEmptyMessage(2);
		} else {
			// Message 1 dismisses the progress dialog. SearchResultHandler also shows its own
			// no_result toast for message 1, in addition to the toast here.
			activity.handler.sendEmptyMessage(1);
			Toast.makeText(activity, activity.getStringById(ResourceUtil.getStringId(activity.appContext, "search_error")), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult arg0, int arg1, int arg2) {

	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult arg0, int arg1) {

	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult arg0, int arg1) {

	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult arg0, int arg1) {

	}
}
