// Stand-in for Baidu map SDK v2 com.baidu.mapapi.map.ItemizedOverlay: a layer of marked points that can be tapped.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	protected final MapView mMapView;
	private final Drawable defaultMarker;
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		this.defaultMarker = defaultMarker;
		this.mMapView = mapView;
	}

	public void addItem(OverlayItem item) {
		if (item.getMarker() == null)
			item.setMarker(defaultMarker);
		items.add(item);
	}

	@SuppressWarnings("unchecked")
	public Item getItem(int index) {
		return (Item) items.get(index);
	}

	public int size() {
		return items.size();
	}

	/** Called when the item at index is tapped; true means the tap was handled. */
	protected boolean onTap(int index) {
		return false;
	}

	/** Called for every tap on the map that no item of this layer took. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
