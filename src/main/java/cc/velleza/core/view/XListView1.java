/*
 * Adds nothing to XListView; both constructors pass straight through.
 */
package cc.velleza.core.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与 XListView 相同的下拉刷新列表（另一布局中使用的名字）。
 */
public class XListView1 extends XListView {

	public XListView1(Context context) {
		super(context);
	}

	public XListView1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
