/*
 * Reads the shared activity list and returns its last entry, or null when the list is empty.
 */
package cc.velleza.core.util;

import android.app.Activity;

import cc.velleza.core.config.VellezaCoreApplication;

/**
 * 当前（最后打开的）界面
 */
class ActivityHolder {

	static Activity getActivity() {
		int size = VellezaCoreApplication.activityList.size();
		return size == 0 ? null : VellezaCoreApplication.activityList.get(size - 1);
	}
}
