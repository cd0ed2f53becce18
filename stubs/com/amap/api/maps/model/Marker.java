// Stand-in for AMap SDK com.amap.api.maps.model.Marker (a marker placed on the map).
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
	private final List<Object> owner;
	private LatLng position;
	private String title;
	private final String snippet;
	private boolean infoWindowShown;

	public Marker(MarkerOptions options, List<Object> owner) {
		this.owner = owner;
		position = options.position;
		title = options.title;
		snippet = options.snippet;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setPosition(LatLng position) {
		this.position = position;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSnippet() {
		return snippet;
	}

	/**
	 * Only sets the flag; the AMap SDK draws the info window.
	 */
	public void showInfoWindow() {
		infoWindowShown = true;
	}

	public void hideInfoWindow() {
		infoWindowShown = false;
	}

	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}

	public void remove() {
		owner.remove(this);
		infoWindowShown = false;
	}
}
