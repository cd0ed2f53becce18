/*
 * Behaves exactly as EDogAdapter; it adds no members of its own.
 */
package cc.velleza.core.adapter;

import android.content.Context;

/**
 * 电子狗数据列表（主列表）。
 */
public class EdogDataAdapter extends EDogAdapter {

	public EdogDataAdapter(Context context) {
		super(context);
	}
}
