// Stand-in for Baidu map SDK v2 com.baidu.mapapi.map.MapController: moves and zooms a MapView.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	/** Levels 3 to 19; returns the level set. */
	public float setZoom(float level) {
		mapView.zoom = Math.max(3, Math.min(19, level));
		mapView.refresh();
		return mapView.zoom;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.refresh();
	}

	/** Moves at once; there is nothing to animate. */
	public void animateTo(GeoPoint point) {
		setCenter(point);
	}
}
