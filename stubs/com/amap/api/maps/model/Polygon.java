// Stand-in for AMap SDK com.amap.api.maps.model.Polygon (a filled shape drawn on the map).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
	private final List<Object> owner;
	private final List<LatLng> points;

	public Polygon(PolygonOptions options, List<Object> owner) {
		this.owner = owner;
		points = new ArrayList<LatLng>(options.points);
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public void remove() {
		owner.remove(this);
	}
}
