/*
 * Lets a SimpleAdapter show a new list without building a new adapter: the superclass gets one
 * fixed DataList view, and setData only swaps the list behind it.
 */
package cc.velleza.core.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.AbstractList;
import java.util.List;
import java.util.Map;

/**
 * 可以替换数据列表的 SimpleAdapter。
 */
public class ListDataAdapter extends SimpleAdapter {
	private final DataList rows;

	/** 转给当前数据列表的视图，setData 换掉其后的列表 */
	private static class DataList extends AbstractList<Map<String, Object>> {
		/**
		 * Null until set; size() then reports zero, so the list shows empty instead of failing.
		 */
		List<Map<String, Object>> data;

		public Map<String, Object> get(int index) {
			return data.get(index);
		}

		public int size() {
			return data == null ? 0 : data.size();
		}
	}

	public ListDataAdapter(Context context, List<Map<String, Object>> data, int resource, String[] from, int[] to) {
		this(context, new DataList(), resource, from, to);
		rows.data = data;
	}

	private ListDataAdapter(Context context, DataList rows, int resource, String[] from, int[] to) {
		super(context, rows, resource, from, to);
		this.rows = rows;
	}

	/**
	 * The list does not redraw by itself; notifyDataSetChanged has to follow for the new rows to
	 * show.
	 */
	public void setData(List<Map<String, Object>> data) {
		rows.data = data;
	}
}
