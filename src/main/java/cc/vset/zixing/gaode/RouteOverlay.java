package cc.vset.zixing.gaode;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.route.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画出一条算好的路线: 从起点经过每一段的形状点到终点的折线.
 */
public class RouteOverlay {

	private final AMap map;
	private final Route route;
	private Polyline polyline;

	public RouteOverlay(AMap map, Route route) {
		this.map = map;
		this.route = route;
	}

	private static LatLng toLatLng(LatLonPoint p) {
		return new LatLng(p.getLatitude(), p.getLongitude());
	}

	public void addToMap() {
		// Clears any earlier line first, so a second addToMap leaves one polyline, not two.
		removeFromMap();
		List<LatLng> points = new ArrayList<LatLng>();
		// Start and target are added outside the step shapes so the line reaches both ends; a
		// route with no steps draws one straight segment.
		points.add(toLatLng(route.getStartPos()));
		for (int i = 0; i < route.getStepCount(); i++) {
			for (LatLonPoint p : route.getStep(i).getShapes())
				points.add(toLatLng(p));
		}
		points.add(toLatLng(route.getTargetPos()));
		polyline = map.addPolyline(new PolylineOptions().addAll(points).color(Color.BLUE).width(8));
	}

	public void removeFromMap() {
		if (polyline != null) {
			polyline.remove();
			// Cleared so a repeated removeFromMap does nothing.
			polyline = null;
		}
	}
}
