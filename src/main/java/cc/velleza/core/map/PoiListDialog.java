/*
 * Dialog that shows search results as a plain text list and reports the chosen PoiItem. The
 * constructor builds one label per item in the same order as poiItems, so a clicked list position
 * indexes straight into that list. onItemClick dismisses the dialog, then calls the listener if
 * one is set.
 */
package cc.velleza.core.map;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.amap.api.search.poisearch.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 列出搜索到的地点，点选一项后回调并关闭。
 */
public class PoiListDialog extends Dialog implements AdapterView.OnItemClickListener {

	public interface OnPoiSelectedListener {
		void onPoiSelected(PoiListDialog dialog, PoiItem poiItem);
	}

	/**
	 * Kept by reference; changing the list after construction breaks the match between list
	 * positions and the labels already shown.
	 */
	private final List<PoiItem> poiItems;
	private OnPoiSelectedListener listener;

	public PoiListDialog(Context context, List<PoiItem> poiItems) {
		super(context);
		this.poiItems = poiItems;
		List<String> names = new ArrayList<String>();
		for (PoiItem item : poiItems)
			names.add(item.getSnippet() == null ? item.getTitle() : item.getTitle() + "\n" + item.getSnippet());
		ListView listView = new ListView(getContext());
		listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(this);
		setContentView(listView);
	}

	public void setTitle(String title) {
		super.setTitle(title);
	}

	public void setOnPoiSelectedListener(OnPoiSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Dismissing comes before the callback, so without a listener a click only closes the
		// dialog.
		dismiss();
		if (listener != null)
			listener.onPoiSelected(this, poiItems.get(position));
	}
}
