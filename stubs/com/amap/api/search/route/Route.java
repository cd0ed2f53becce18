// Stand-in for AMap search SDK (old API) com.amap.api.search.route.Route: a route between two points.
package com.amap.api.search.route;

import android.content.Context;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/** Plans one route of one straight step from the start to the target, as long as the great-circle distance. */
public class Route {
	public static final int WalkDefault = 23;

	private final FromAndTo fromAndTo;
	private final Segment step;

	public static class FromAndTo {
		public final LatLonPoint mFrom;
		public final LatLonPoint mTo;

		public FromAndTo(LatLonPoint from, LatLonPoint to) {
			mFrom = from;
			mTo = to;
		}
	}

	private Route(FromAndTo fromAndTo) {
		this.fromAndTo = fromAndTo;
		LatLonPoint a = fromAndTo.mFrom, b = fromAndTo.mTo;
		double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
		double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
				* Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		int metres = (int) Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
		step = new Segment(new LatLonPoint[] { a, b }, metres);
	}

	/**
	 * The context and mode are ignored here: every mode gives the same single straight-line route,
	 * where the SDK plans a real route for the chosen mode.
	 */
	public static List<Route> calculateRoute(Context context, FromAndTo fromAndTo, int mode) throws AMapException {
		if (fromAndTo == null || fromAndTo.mFrom == null || fromAndTo.mTo == null)
			throw new AMapException(AMapException.ERROR_INVALID_PARAMETER);
		List<Route> routes = new ArrayList<Route>();
		routes.add(new Route(fromAndTo));
		return routes;
	}

	public LatLonPoint getStartPos() {
		return fromAndTo.mFrom;
	}

	public LatLonPoint getTargetPos() {
		return fromAndTo.mTo;
	}

	public int getStepCount() {
		return 1;
	}

	public Segment getStep(int index) {
		if (index != 0)
			throw new IndexOutOfBoundsException("step " + index);
		return step;
	}

	/** In metres. */
	public int getLength() {
		return step.getLength();
	}

	public LatLonPoint getLowerLeftPoint() {
		LatLonPoint a = fromAndTo.mFrom, b = fromAndTo.mTo;
		return new LatLonPoint(Math.min(a.getLatitude(), b.getLatitude()), Math.min(a.getLongitude(), b.getLongitude()));
	}

	public LatLonPoint getUpperRightPoint() {
		LatLonPoint a = fromAndTo.mFrom, b = fromAndTo.mTo;
		return new LatLonPoint(Math.max(a.getLatitude(), b.getLatitude()), Math.max(a.getLongitude(), b.getLongitude()));
	}
}
