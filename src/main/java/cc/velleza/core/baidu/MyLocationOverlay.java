/*
 * Location overlay that sets its marker and location data when built, and makes popView visible
 * when the location is tapped.
 */
package cc.velleza.core.baidu;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;

/**
 * 我的位置图层；点击我的位置时显示 popView（可为 null）。
 */
public class MyLocationOverlay extends com.baidu.mapapi.map.MyLocationOverlay {
	private final View popView;

	public MyLocationOverlay(MapView mapView, Drawable marker, LocationData data, View popView) {
		super(mapView);
		// With a null marker no setMarker call is made, so the overlay keeps its own icon.
		if (marker != null)
			setMarker(marker);
		setData(data);
		this.popView = popView;
	}

	@Override
	protected boolean dispatchTap() {
		// Returning false leaves the tap unhandled, so other handlers can still take it.
		if (popView == null)
			return false;
		popView.setVisibility(View.VISIBLE);
		return true;
	}
}
