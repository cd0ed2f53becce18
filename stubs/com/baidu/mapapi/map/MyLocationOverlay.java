// Stand-in for Baidu map SDK v2 com.baidu.mapapi.map.MyLocationOverlay: the own-position layer.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

public class MyLocationOverlay extends Overlay {
	private LocationData data;
	private boolean compass;
	Drawable marker;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public LocationData getMyLocation() {
		return data;
	}

	/**
	 * Only sets a flag here, unlike the SDK, which shows a compass on the map.
	 */
	public void enableCompass() {
		compass = true;
	}

	public void setMarker(Drawable marker) {
		this.marker = marker;
	}

	/** Called when the own position is tapped; true means the tap was handled. */
	protected boolean dispatchTap() {
		return false;
	}
}
