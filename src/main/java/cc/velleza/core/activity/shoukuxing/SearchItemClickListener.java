/*
 * Item click listener for the search history list that hands the tapped entry back as the keyword.
 * A tap is ignored when history is null or empty, or when the entry is empty.
 */
package cc.velleza.core.activity.shoukuxing;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityAMapSearchInput activity;

    SearchItemClickListener(ActivityAMapSearchInput context) {
        activity = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.history != null && activity.history.size() > 0) {
            // position indexes history directly, so the list's rows must follow the order of
            // history.
            String searchWord = activity.history.get(position);
            if (!TextUtils.isEmpty(searchWord)) {
                activity.returnKeyword(searchWord);
            }
        }
    }
}
