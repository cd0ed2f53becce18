/*
 * Acts on the choice made in the place options dialog. Choice 0 (to_here) opens a second dialog to
 * pick walk, driver or bus, handled by a RouteStyleClickListener with the same place index. Any
 * other choice opens FaXianDitu to show the place at index in poiList, with which set to "1".
 */
package cc.velleza.core.activity.shoukuxing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import cc.velleza.core.util.ResourceUtil;

class PoiOptionClickListener implements DialogInterface.OnClickListener  {
	/**
	 * Holds the item click listener, whose activity field is the found list screen. Every screen
	 * access below goes through activity.activity.
	 */
	final PoiItemClickListener activity;
	private final int index;
	
	PoiOptionClickListener(PoiItemClickListener activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			String[] items = new String[] {activity.activity.getStringById(ResourceUtil.getStringId(activity.activity.appContext, "walk")), 
					activity.activity.getStringById(ResourceUtil.getStringId(activity.activity.appContext, "driver")), 
					activity.activity.getStringById(ResourceUtil.getStringId(activity.activity.appContext, "bus"))};
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
			builder.setTitle(activity.activity.getStringById(ResourceUtil.getStringId(activity.activity.appContext, "select_transfer_type")));
			builder.setItems(items, new RouteStyleClickListener(this, index))
					.setNegativeButton(activity.activity.getStringById(ResourceUtil.getStringId(activity.activity.appContext, "cancel")), null);
			AlertDialog alert = builder.create();
			alert.show();
		} else {
			Intent intent = new Intent(activity.activity, FaXianDitu.class);
			intent.putExtra("name", activity.activity.poiList.get(index).name);
			// An empty phone number is replaced by the no_phone text, so the map screen receives
			// readable text instead of an empty extra.
			if (!activity.activity.poiList.get(index).phoneNum.equals("")) {//号码不为空
				intent.putExtra("phone", activity.activity.poiList.get(index).phoneNum);
			} else {
				intent.putExtra("phone", activity.activity.getStringById(ResourceUtil.getStringId(activity.activity.appContext, "no_phone")));
			}
			intent.putExtra("address", activity.activity.poiList.get(index).address);
			// Points hold integer micro-degrees, and dividing by 1E6 gives degrees sent as text.
			// For example, 116397000 becomes "116.397".
			intent.putExtra("Lon", String.valueOf(activity.activity.poiList.get(index).pt.getLongitudeE6() / 1E6));
			intent.putExtra("Lat", String.valueOf(activity.activity.poiList.get(index).pt.getLatitudeE6() / 1E6));
			intent.putExtra("which", "1");
			// The place's point is also stored in the static startPoint before the map screen is
			// launched.
			App_FoundListActivity.startPoint = activity.activity.poiList.get(index).pt;
			activity.activity.startActivityWithAnim(intent);
		}
	}
}
