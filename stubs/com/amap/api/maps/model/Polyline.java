// Stand-in for AMap SDK com.amap.api.maps.model.Polyline (a line drawn on the map).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
	private final List<Object> owner;
	private List<LatLng> points;

	public Polyline(PolylineOptions options, List<Object> owner) {
		this.owner = owner;
		points = new ArrayList<LatLng>(options.points);
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public void setPoints(List<LatLng> points) {
		this.points = new ArrayList<LatLng>(points);
	}

	public void remove() {
		owner.remove(this);
	}
}
