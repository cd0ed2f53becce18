/*
 * Shows a toast with the no_data_current_time string, using the activity reached through the host
 * TraceLoadRunnable as context.
 */
package cc.velleza.core.activity;

import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.state.ToastUtil2;

class NoDataRunnable implements Runnable{
	final TraceLoadRunnable host;

	NoDataRunnable(TraceLoadRunnable host) {
		this.host = host;
	}

	@Override
	public void run() {
		ToastUtil2.show(host.activity.self, ResourceUtil.getStringId(host.activity.self, "no_data_current_time"));
	}
}
