/*
 * Runs a destination POI search with the given query, stores the result on the activity and
 * reports to its handler: code 2001 on success, or code 2004 with the error text on failure.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Message;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiSearch;

/**
 * 终点搜索任务
 */
class EndPoiSearchTask implements Runnable {
    final ActivityAmapNavigationInput owner;
    private final PoiSearch.Query query;

    EndPoiSearchTask(ActivityAmapNavigationInput owner, PoiSearch.Query q) {
        this.owner = owner;
        query = q;
    }

    @Override
    public void run() {
        PoiSearch poiSearch = new PoiSearch(owner,query);
        try {
            owner.endResult = poiSearch.searchPOI();
            // If the progress dialog was already closed, the result is kept but no message is
            // sent, so no choice list appears.
            boolean isWaiting = owner.progressDialog.isShowing();
            if (isWaiting) {
                owner.handler.sendMessage(Message.obtain(owner.handler, 2001));
            }
        } catch (AMapException e) {
            Message msg = new Message();
            msg.what = 2004;
            msg.obj = e.getErrorMessage();
            owner.handler.sendMessage(msg);
        }
    }
}
