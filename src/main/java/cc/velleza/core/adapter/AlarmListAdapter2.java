/*
 * Shows alarm records as two-line rows through TwoLineAdapter: the alarm type text on top, the
 * formatted GPS time and latitude, longitude below.
 */
package cc.velleza.core.adapter;

import android.content.Context;

import cc.velleza.core.entity.Repo_Alarm;
import cc.velleza.core.util.DateHelper;

import java.util.ArrayList;

/**
 * 报警记录列表：报警类型，时间与坐标。
 */
public class AlarmListAdapter2 extends TwoLineAdapter<Repo_Alarm> {

	public AlarmListAdapter2(Context context, ArrayList<Repo_Alarm> rows) {
		super(context);
		// Keeps the caller's list itself, so the adapter reads whatever that list holds.
		this.rows = rows;
	}

	@Override
	protected String title(Repo_Alarm row) {
		return row.getAlarmTypeStr();
	}

	@Override
	protected String detail(Repo_Alarm row) {
		return DateHelper.formatDate(row.getGpsTime()) + "  (" + row.getLat() + ", " + row.getLng() + ")";
	}
}
