/*
 * Handles a pick from one of the three car type choice dialogs. index holds the view id of the
 * button that opened the list, and it decides whether the picked item fills the brand, serial or
 * type text.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.DialogInterface;

class CarTypeOptionClickListener implements DialogInterface.OnClickListener {
	final ActivityToggleCarType activity;
	private final String items[];
	private final int index;
	
	CarTypeOptionClickListener(ActivityToggleCarType activity, int index, String[] items) {
		this.activity = activity;
		this.index = index;
		this.items = items;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int item) {
		// 第1层选择
		if (index == cc.velleza.core.util.ResourceUtil.getViewId(activity.appContext, "img_select_brand")) {
			activity.brandText.setText(items[item]);
		}
		// 第2层选择
		else if (index == cc.velleza.core.util.ResourceUtil.getViewId(activity.appContext, "img_select_serial")) {
			activity.serialText.setText(items[item]);
		}
		// 第3层选择
		else if (index == cc.velleza.core.util.ResourceUtil.getViewId(activity.appContext, "img_select_type")) {
			activity.typeText.setText(items[item]);
			// Only the type level records the chosen position, in selectedIndex. The brand and
			// serial levels keep only the text.
			activity.selectedIndex = item;
		}
		// The dialog closes on every pick, even when index matches none of the three ids.
		dialog.dismiss();
	}
}
