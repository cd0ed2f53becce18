/*
 * Two-line list of EDOGData points: name on top, speed and coordinates below; setRows swaps the
 * list the rows are read from.
 */
package cc.velleza.core.adapter;

import android.content.Context;

import cc.velleza.core.entity.EDOGData;

import java.util.List;

/**
 * 电子狗点列表：名称，速度与坐标。
 */
public class EDogAdapter extends TwoLineAdapter<EDOGData> {

	public EDogAdapter(Context context) {
		super(context);
	}

	/**
	 * Keeps the caller's list itself; null shows as an empty list, because getCount counts it as
	 * zero.
	 */
	public void setRows(List<EDOGData> rows) {
		this.rows = rows;
	}

	@Override
	protected String title(EDOGData row) {
		return row.getName();
	}

	@Override
	protected String detail(EDOGData row) {
		return "速度:" + row.getSpeed() + "  (" + row.getLat() + ", " + row.getLng() + ")";
	}
}
