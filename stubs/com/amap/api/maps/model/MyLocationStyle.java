// Stand-in for AMap SDK com.amap.api.maps.model.MyLocationStyle (how the own-position dot looks).
package com.amap.api.maps.model;

public final class MyLocationStyle {
	BitmapDescriptor icon;
	int strokeColor, radiusFillColor;
	float strokeWidth;

	public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MyLocationStyle strokeColor(int color) {
		strokeColor = color;
		return this;
	}

	public MyLocationStyle strokeWidth(float width) {
		strokeWidth = width;
		return this;
	}

	public MyLocationStyle radiusFillColor(int color) {
		radiusFillColor = color;
		return this;
	}
}
