/*
 * Tapping a place in the found list opens a two-choice dialog, to_here or show_location. The
 * answer goes to a PoiOptionClickListener that carries the tapped position.
 */
package cc.velleza.core.activity.shoukuxing;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cc.velleza.core.util.ResourceUtil;

class PoiItemClickListener implements OnItemClickListener {
	final App_FoundListActivity activity;
	
	PoiItemClickListener(App_FoundListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		String[] items = new String[] {activity.getStringById(ResourceUtil.getStringId(activity.appContext, "to_here")), 
				activity.getStringById(ResourceUtil.getStringId(activity.appContext, "show_location"))};
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getStringById(ResourceUtil.getStringId(activity.appContext, "opt_tip")));
		// The position travels with the listener so that later dialogs read the same poiList
		// entry. Choices 0 and 1 follow the order of items above.
		builder.setItems(items, new PoiOptionClickListener(this, position));

		AlertDialog alert = builder.create();
		alert.show();
	}
}
