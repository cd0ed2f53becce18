/*
 * Draws a route search result onto an AMap and lets the caller step through its segments. addToMap
 * adds start and end markers and one blue polyline per step, keeping them in the markers and lines
 * lists that removeFromMap later removes and clears. zoomToRoute fits the camera to the route's
 * corner points. showNextStep and showPrevStep move the shared stepIndex cursor and centre the
 * camera on that step's first point; showNext and showPrevious only forward to them.
 */
package cc.velleza.core.helper;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.route.Route;
import com.amap.api.search.route.Segment;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画出一条路线（起点、终点和每一段），并可逐段查看。
 */
public class LocationCache {
	private final AMap map;
	private final Route route;
	/**
	 * These lists own every overlay this object added, so removeFromMap can take them all off
	 * again.
	 */
	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<Polyline> lines = new ArrayList<Polyline>();
	/**
	 * Starts at step 0, but the camera is not moved there until a step change; the first
	 * successful showNextStep shows step 1.
	 */
	private int stepIndex = 0;

	public LocationCache(Context context, AMap map, Route route) {
		this.map = map;
		this.route = route;
	}

	private static LatLng toLatLng(LatLonPoint p) {
		return new LatLng(p.getLatitude(), p.getLongitude());
	}

	/**
	 * Calling this twice without removeFromMap draws everything twice and keeps both sets in the
	 * lists.
	 */
	public void addToMap() {
		markers.add(map.addMarker(new MarkerOptions().position(toLatLng(route.getStartPos())).title("起点")));
		markers.add(map.addMarker(new MarkerOptions().position(toLatLng(route.getTargetPos())).title("终点")));
		// Each step becomes its own polyline built from that step's shape points, in step order.
		for (int i = 0; i < route.getStepCount(); i++) {
			List<LatLng> points = new ArrayList<LatLng>();
			for (LatLonPoint p : route.getStep(i).getShapes())
				points.add(toLatLng(p));
			lines.add(map.addPolyline(new PolylineOptions().addAll(points).color(Color.BLUE).width(6)));
		}
	}

	public void removeFromMap() {
		for (Marker marker : markers)
			marker.remove();
		for (Polyline line : lines)
			line.remove();
		// Clearing after removal lets addToMap run again without holding removed overlays.
		markers.clear();
		lines.clear();
	}

	public void zoomToRoute() {
		LatLngBounds bounds = LatLngBounds.builder().include(toLatLng(route.getLowerLeftPoint()))
				.include(toLatLng(route.getUpperRightPoint())).build();
		// The 10 is the padding passed to newLatLngBounds around the route's bounds.
		map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
	}

	/** 移到下一段；已是最后一段时返回 false */
	public boolean showNextStep() {
		// The last index is getStepCount() - 1. With 3 steps and stepIndex 2 this returns false
		// and the cursor stays put; with 0 steps, 0 >= -1 also returns false.
		if (stepIndex >= route.getStepCount() - 1)
			return false;
		// Pre-increment so the cursor changes first and the camera moves to the new index.
		showStep(++stepIndex);
		return true;
	}

	/** 移到上一段；已是第一段时返回 false */
	public boolean showPrevStep() {
		// With stepIndex at 0 this returns false and nothing moves.
		if (stepIndex <= 0)
			return false;
		showStep(--stepIndex);
		return true;
	}

	public boolean showNext() {
		return showNextStep();
	}

	public boolean showPrevious() {
		return showPrevStep();
	}

	private void showStep(int index) {
		Segment step = route.getStep(index);
		// Centres on the step's first point at a fixed zoom of 15, whatever the step's length.
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(toLatLng(step.getFirstPoint()), 15));
	}
}
