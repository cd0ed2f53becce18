/*
 * Forwards clicks on the views with ids left and right to ActivityCardiogram's doBefore and
 * doGetNext; clicks on views with any other id are ignored.
 */
package cc.velleza.core.activity.cloudhealth;

import android.view.View;

import cc.velleza.core.util.ResourceUtil;

/** 心电图点击 */
class CardiogramClickListener implements View.OnClickListener {

	final ActivityCardiogram activity;

	CardiogramClickListener(ActivityCardiogram timing) {
		this.activity = timing;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceUtil.getViewId(activity.context, "left")) {
			activity.doBefore(v);
		} else if (id == ResourceUtil.getViewId(activity.context, "right")) {
			activity.doGetNext(v);
		}

	}

}
