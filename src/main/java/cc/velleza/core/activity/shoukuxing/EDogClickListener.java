/*
 * Click listener shared by EDog screen views that dispatches by view id. img_doSelect goes to
 * doSelect, btn_add goes to doAdd, and other views are ignored.
 */
package cc.velleza.core.activity.shoukuxing;

import android.view.View;

import cc.velleza.core.util.ResourceUtil;

class EDogClickListener implements View.OnClickListener {
	final EDogMainActivity activity;
	
	EDogClickListener(EDogMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Ids are looked up by name through ResourceUtil on each click.
		int viewId = v.getId();
		if (viewId == ResourceUtil.getViewId(activity.self, "img_doSelect")) {
			activity.doSelect(v);
		} else if (viewId == ResourceUtil.getViewId(activity.self, "btn_add")) {
			activity.doAdd(v);
		}
	}
}
