/*
 * Same rows as EDogAdapter, but the second line shows the point's type, and its speed value
 * labelled as the limit.
 */
package cc.velleza.core.adapter;

import android.content.Context;

import cc.velleza.core.entity.EDOGData;

/**
 * 已选电子狗点的摘要列表：名称与类型、限速。
 */
public class EdogSummaryAdapter extends EDogAdapter {

	public EdogSummaryAdapter(Context context) {
		super(context);
	}

	@Override
	protected String detail(EDOGData row) {
		return "类型:" + row.getType() + "  限速:" + row.getSpeed();
	}
}
