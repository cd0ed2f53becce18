/*
 * On the UI thread, shows a toast from the string resource named no_decice, used when the current
 * device has no serial number.
 */
package cc.velleza.core.activity;

import cc.velleza.core.state.ToastUtil2;
import cc.velleza.core.util.ResourceUtil;

class NoDeviceToastRunnable implements Runnable {
	final TraceLoadRunnable task;
	
	NoDeviceToastRunnable(TraceLoadRunnable task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		ToastUtil2.showToast(this.task.activity.self, ResourceUtil.getStringId(this.task.activity.self, "no_decice"));
	}
}
