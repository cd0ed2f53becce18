/*
 * Base for lists whose rows use the platform two-line layout: subclasses give the top text through
 * title and the bottom text through detail, and this class handles counting, item lookup and view
 * reuse over rows.
 */
package cc.velleza.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 每行两行文字（标题、说明）的列表适配器。
 */
public abstract class TwoLineAdapter<T> extends BaseAdapter {
	protected final Context context;
	/**
	 * Subclasses may replace this reference at any time; null counts as an empty list in getCount.
	 */
	protected List<T> rows = new ArrayList<T>();

	public TwoLineAdapter(Context context) {
		this.context = context;
	}

	protected abstract String title(T row);

	protected abstract String detail(T row);

	@Override
	public int getCount() {
		return rows == null ? 0 : rows.size();
	}

	@Override
	public T getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, not stable per item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every row uses the same layout, so a recycled view already has both text1 and text2.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		T row = rows.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(title(row));
		((TextView) convertView.findViewById(android.R.id.text2)).setText(detail(row));
		return convertView;
	}
}
