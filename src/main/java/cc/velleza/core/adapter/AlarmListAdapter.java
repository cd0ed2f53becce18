/*
 * Passes everything through to the platform SimpleCursorAdapter; the cursor must have an _id
 * column, which the alarm table provides.
 */
package cc.velleza.core.adapter;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

/**
 * 本地报警表的列表：columns[i] 显示在 id 为 ids[i] 的视图中。
 */
public class AlarmListAdapter extends SimpleCursorAdapter {

	@SuppressWarnings("deprecation")
	public AlarmListAdapter(Context context, int layout, Cursor cursor, String[] columns, int[] ids) {
		super(context, layout, cursor, columns, ids);
	}
}
