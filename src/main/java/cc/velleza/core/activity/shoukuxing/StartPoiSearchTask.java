/*
 * Runs a start-point POI search with the given query, stores the result on the activity and
 * reports to its handler: code 2000 on success, or code 2004 with the error text on failure.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Message;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiSearch;

/**
 * 起点搜索任务
 */
class StartPoiSearchTask implements Runnable {
    final ActivityAmapNavigationInput owner;
    private final PoiSearch.Query query;

    StartPoiSearchTask(ActivityAmapNavigationInput owner, PoiSearch.Query q) {
        this.owner = owner;
        query = q;
    }

    @Override
    public void run() {
        PoiSearch poiSearch = new PoiSearch(owner,query);

        try {
            owner.startResult = poiSearch.searchPOI();
            // When the user has already closed the progress dialog, the result is stored but no
            // message is posted.
            boolean isWaiting = owner.progressDialog.isShowing();

            if (isWaiting) {
                owner.handler.sendMessage(Message.obtain(owner.handler, 2000));
            }
        } catch (AMapException e) {

            Message msg = new Message();

            msg.what = 2004;

            msg.obj = e.getErrorMessage();

            owner.handler.sendMessage(msg);
        }
    }
}
