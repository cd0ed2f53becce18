/*
 * Two-line list of SHX913Response items: the name on top, the value with its unit right after it
 * below.
 */
package cc.velleza.core.adapter;

import android.content.Context;

import cc.velleza.core.entity.SHX913Response;

import java.util.List;

/**
 * OBD 数据项列表：名称，数值与单位。
 */
public class OdbListAdapter extends TwoLineAdapter<SHX913Response> {

	public OdbListAdapter(Context context) {
		super(context);
	}

	public void setData(List<SHX913Response> rows) {
		this.rows = rows;
	}

	/**
	 * Same as setData; both names replace the list the rows are read from.
	 */
	public void setOdbInfos(List<SHX913Response> rows) {
		setData(rows);
	}

	@Override
	protected String title(SHX913Response row) {
		return row.getName();
	}

	@Override
	protected String detail(SHX913Response row) {
		// A null unit is left out instead of printed as the text null, e.g. value 12 with unit
		// null shows 12.
		return row.getValue() + (row.getDanwei() == null ? "" : row.getDanwei());
	}
}
