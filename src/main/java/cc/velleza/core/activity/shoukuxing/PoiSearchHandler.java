/*
 * Receives the results of the start and destination POI searches and lets the user pick one: code
 * 2000 shows the start candidates, 2001 the destination candidates, and 2004 the search error
 * text. Picking a start hands off to StartPointSelectListener, which triggers the destination
 * search; picking a destination hands off to EndPointSelectListener, which starts navigation.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Handler;
import android.os.Message;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.poisearch.PoiItem;

import java.util.List;

import cc.velleza.core.map.PoiListDialog;

/**
 * 搜索结果回调
 */
class PoiSearchHandler extends Handler {
    final ActivityAmapNavigationInput owner;

    PoiSearchHandler(ActivityAmapNavigationInput owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2000) {
            owner.progressDialog.dismiss();
            try {

                if (owner.startResult != null) {
                    // Only the first page of results is offered.
                    List<PoiItem> poiItems = owner.startResult.getPage(1);
                    if (poiItems != null && poiItems.size() > 0) {
                        PoiListDialog searchDialog = new PoiListDialog(owner, poiItems);
                        searchDialog.setTitle("您要找的起点是:");
                        searchDialog.show();
                        searchDialog.setOnPoiSelectedListener(new StartPointSelectListener(this));
                        // Returning here skips the no-result toast below, which shows when the
                        // result or its first page is null or empty.
                        return;
                    }
                }
                owner.showToast3("无搜索起点结果,建议重新设定...");

            } catch (AMapException amapException) {
                // 发生错误
                amapException.printStackTrace();
            }
        } else if (msg.what == 2001) {
            // The dialog is dismissed before the results are read, so it also closes when getPage
            // throws and only the trace is printed.
            owner.progressDialog.dismiss();
            try {
                if (owner.endResult != null) {

                    List<PoiItem> poiItems = owner.endResult.getPage(1);

                    if (poiItems != null && poiItems.size() > 0) {

                        PoiListDialog searchDialog = new PoiListDialog(owner, poiItems);
                        searchDialog.setTitle("您要找的终点是:");
                        searchDialog.show();
                        searchDialog.setOnPoiSelectedListener(new EndPointSelectListener(this));
                        return;
                    }
                }
                owner.showToast3("无搜索终点结果,建议重新设定...");
            } catch (AMapException amapException) {
                // 发生错误
                amapException.printStackTrace();
            }
        } else if (msg.what == 2004) {
            owner.progressDialog.dismiss();
            owner.showToast3((String) msg.obj);
        }
    }
}
