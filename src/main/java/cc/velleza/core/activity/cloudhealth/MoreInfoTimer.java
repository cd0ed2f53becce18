/*
 * A Timer whose cancel marks the activity as no longer drawing before cancelling its tasks.
 */
package cc.velleza.core.activity.cloudhealth;

import java.util.Timer;

class MoreInfoTimer extends Timer {

	MoreInfoTimer(ActivityCardiogramMoreInfo moreInfo) {
		this.moreInfo = moreInfo;
	}

	@Override
	public void cancel() {
		this.moreInfo.drawing = false;
		super.cancel();
	}

	final ActivityCardiogramMoreInfo moreInfo;
}
