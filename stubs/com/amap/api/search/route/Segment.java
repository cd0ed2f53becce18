// Stand-in for AMap search SDK (old API) com.amap.api.search.route.Segment: one step of a route.
package com.amap.api.search.route;

import com.amap.api.search.core.LatLonPoint;

public class Segment {
	private final LatLonPoint[] shapes;
	private final int length;

	Segment(LatLonPoint[] shapes, int length) {
		this.shapes = shapes;
		this.length = length;
	}

	/** The points the step's line runs through. */
	public LatLonPoint[] getShapes() {
		return shapes;
	}

	public LatLonPoint getFirstPoint() {
		return shapes[0];
	}

	/** In metres. */
	public int getLength() {
		return length;
	}
}
