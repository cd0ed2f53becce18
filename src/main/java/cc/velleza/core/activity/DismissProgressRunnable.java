/*
 * On the UI thread, closes the activity's progress dialog if one exists, and does nothing
 * otherwise.
 */
package cc.velleza.core.activity;

class DismissProgressRunnable implements Runnable {
	final TraceLoadRunnable task;
	
	DismissProgressRunnable(TraceLoadRunnable task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		if (task.activity.progressDialog != null)
			task.activity.progressDialog.dismiss();
	}
}
