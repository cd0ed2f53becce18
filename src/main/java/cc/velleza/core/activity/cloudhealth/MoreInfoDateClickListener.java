/*
 * Sends clicks on the "img_pre_date" and "img_next_date" views to the more-info activity's
 * doBefore and doGetNext.
 */
package cc.velleza.core.activity.cloudhealth;

import android.view.View;

import cc.velleza.core.util.ResourceUtil;

class MoreInfoDateClickListener implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Each id is looked up by resource name at click time. Clicks on views with other ids fall
		// through and do nothing.
		if (id == ResourceUtil.getId(this.moreInfo.context, "img_pre_date")) {
			this.moreInfo.doBefore(view);
		} else if (id == ResourceUtil.getId(this.moreInfo.context, "img_next_date")) {
			this.moreInfo.doGetNext(view);
		}
	}

	MoreInfoDateClickListener(ActivityCardiogramMoreInfo activitycardiogram) {
		this.moreInfo = activitycardiogram;
	}

	final ActivityCardiogramMoreInfo moreInfo;

}
