/*
 * Receives suggestion strings for the destination field, copies them into a new list and installs
 * them as the end input's dropdown adapter, using the route_inputs layout found by name.
 */
package cc.velleza.core.activity.shoukuxing;

import android.widget.ArrayAdapter;

import com.amap.api.search.core.Inputtips;

import java.util.ArrayList;
import java.util.List;

import cc.velleza.core.util.ResourceUtil;

/**
 * 输入框联想
 */
class EndPointTipsListener implements Inputtips.InputtipsListener {
    final EndPointTextWatcher owner;

    EndPointTipsListener(EndPointTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onGetInputtips(List<String> tipList) {

        List<String> listString = new ArrayList<String>();

        for (int i = 0; i < tipList.size(); i++) {
            listString.add(tipList.get(i));
        }

        // A fresh adapter replaces the previous one on each result, so older suggestions are
        // discarded.
        ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
                owner.owner.getApplicationContext(),
                ResourceUtil.getLayoutId(owner.owner.self, "route_inputs"), listString);
        owner.owner.endInput.setAdapter(aAdapter);
        aAdapter.notifyDataSetChanged();
    }
}
