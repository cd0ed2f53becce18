/*
 * Handles the walk, driver or bus choice for a place. It opens FaXianDitu with the place's name,
 * phone, address and degree coordinates from poiList, sets which to "0", and sets styles to the
 * chosen position as text.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.DialogInterface;
import android.content.Intent;

class RouteStyleClickListener implements DialogInterface.OnClickListener {
	/**
	 * Holds the options listener, so activity.activity.activity reaches the found list screen.
	 */
	final PoiOptionClickListener activity;
	private final int index;
	
	RouteStyleClickListener(PoiOptionClickListener activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity.activity.activity, FaXianDitu.class);
		intent.putExtra("name", activity.activity.activity.poiList.get(index).name);
		intent.putExtra("phone", activity.activity.activity.poiList.get(index).phoneNum);
		intent.putExtra("address", activity.activity.activity.poiList.get(index).address);
		intent.putExtra("Lon", String.valueOf(activity.activity.activity.poiList.get(index).pt.getLongitudeE6() / 1E6));
		intent.putExtra("Lat", String.valueOf(activity.activity.activity.poiList.get(index).pt.getLatitudeE6() / 1E6));
		intent.putExtra("which", "0");
		// which values 0, 1 and 2 give styles "0", "1" and "2", in walk, driver, bus order. Any
		// other value leaves styles unset.
		switch (which) {
		case 0:
			intent.putExtra("styles", "0");
			break;
		case 1:
			intent.putExtra("styles", "1");
			break;
		case 2:
			intent.putExtra("styles", "2");
			break;
		}

		// The start point is stored in the static field before the launch, as in the show-location
		// path.
		App_FoundListActivity.startPoint = activity.activity.activity.poiList.get(index).pt;
		activity.activity.activity.startActivityWithAnim(intent);
	}
}
