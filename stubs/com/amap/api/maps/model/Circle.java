// Stand-in for AMap SDK com.amap.api.maps.model.Circle (a circle drawn on the map).
package com.amap.api.maps.model;

import java.util.List;

public final class Circle {
	private final List<Object> owner;
	private final LatLng center;
	private final double radius;

	public Circle(CircleOptions options, List<Object> owner) {
		this.owner = owner;
		center = options.center;
		radius = options.radius;
	}

	public LatLng getCenter() {
		return center;
	}

	public double getRadius() {
		return radius;
	}

	public void remove() {
		owner.remove(this);
	}
}
