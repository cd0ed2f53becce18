/*
 * UI-thread half of the ad list. It attaches AdListAdapter and AdItemClickListener to advListview.
 * It then sizes the list to the full height of all its rows.
 */
package cc.vset.zixing.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import cc.vset.zixing.R;

import java.util.ArrayList;

/**
 * Runs on the UI thread once all bitmaps have been downloaded.
 */
class AdListShowRunnable implements Runnable {
    final AdImageDownloadRunnable outer;
    final   ArrayList images;
    AdListShowRunnable(AdImageDownloadRunnable outer, ArrayList images) {
        this.outer = outer;
        this.images = images;
    }

    @Override
    public void run() {


        // outer is the AdImageDownloadRunnable, and its activity owns the list view.
        ListView advlistView = (ListView) outer.activity.findViewById(R.id.advListview);
        BaseAdapter adapter = new AdListAdapter(this);
        advlistView.setAdapter(adapter);
        advlistView.setOnItemClickListener(new AdItemClickListener(this));
        // 计算page 高度
        int totalHeight = 0;
        // Every row is built once more here only to measure it. These views are not the ones the
        // list later shows.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, advlistView);
            // measure(0, 0) passes UNSPECIFIED specs for both width and height, so each row
            // reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = advlistView.getLayoutParams();
        // Example: three rows of 200 px with a 2 px divider give 600 + 2 * 2 = 604 px. The list
        // then shows every row at once instead of scrolling inside itself.
        params.height = totalHeight
                + (advlistView.getDividerHeight() * (adapter.getCount() - 1));
        advlistView.setLayoutParams(params);

    }
}
