/*
 * Calls refreshChart on the more-info draw thread when message code 200 arrives, the code
 * MoreInfoTask sends each tick. Other codes are ignored.
 */
package cc.velleza.core.activity.cloudhealth;

import android.os.Handler;

class MoreInfoHandler extends Handler {

	MoreInfoHandler(ActivityCardiogramMoreInfo moreInfo) {
		this.moreInfo = moreInfo;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		if (msg.what == 200) {
			this.moreInfo.drawThread.refreshChart();
		}
	}

	final ActivityCardiogramMoreInfo moreInfo;

}
