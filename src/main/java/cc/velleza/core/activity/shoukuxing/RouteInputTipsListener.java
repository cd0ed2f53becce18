/*
 * Fills the search input's dropdown on the InputTipsWatcher's activity with suggestion strings. It
 * copies them into a new list and wraps them in an adapter built from the route_inputs layout
 * found by name.
 */
package cc.velleza.core.activity.shoukuxing;

import android.widget.ArrayAdapter;

import com.amap.api.search.core.Inputtips;

import java.util.ArrayList;
import java.util.List;

import cc.velleza.core.util.ResourceUtil;

/**
 * 输入联想结果填充
 */
class RouteInputTipsListener implements Inputtips.InputtipsListener {
    final InputTipsWatcher owner;

    RouteInputTipsListener(InputTipsWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onGetInputtips(List<String> tipList) {
        List<String> listString = new ArrayList<String>();
        for (int i = 0; i < tipList.size(); i++) {
            listString.add(tipList.get(i));
        }
        ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(owner.activity.getApplicationContext(),
                ResourceUtil.getLayoutId(owner.activity, "route_inputs"), listString);

        // The new adapter replaces any previous one, so each result set fully replaces the shown
        // suggestions.
        owner.activity.searchInput.setAdapter(aAdapter);
        aAdapter.notifyDataSetChanged();
    }
}
