// Stand-in for Baidu map SDK v2 com.baidu.mapapi.search.MKSearch: POI and route searches answered from their input.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Results go to the listener on the main thread. A route is one straight leg from the start to the end node;
 * a nearby search finds ten places named after the keyword, spread inside the radius around the centre.
 * Error codes: 0 found, 100 no result (no keyword or no centre), 4 a start or end point is missing.
 */
public class MKSearch {
	private static final int TYPE_POI_LIST = 11;
	private static final int ERROR_ROUTE_ADDR = 4;
	private static final int ERROR_RESULT_NOT_FOUND = 100;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;
	private int drivingPolicy;
	private int transitPolicy;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return manager != null;
	}

	/**
	 * The policy is stored but never used here, while the SDK routes by it.
	 */
	public int setDrivingPolicy(int policy) {
		drivingPolicy = policy;
		return 0;
	}

	public int setTransitPolicy(int policy) {
		transitPolicy = policy;
		return 0;
	}

	public int poiSearchNearBy(final String key, GeoPoint center, int radius) {
		if (listener == null)
			return -1;
		MKPoiResult result = null;
		if (key != null && key.trim().length() > 0 && center != null) {
			ArrayList<MKPoiInfo> pois = new ArrayList<MKPoiInfo>();
			double lat = center.getLatitudeE6() / 1E6, lng = center.getLongitudeE6() / 1E6;
			for (int i = 0; i < 10; i++) {
				// metres out along a bearing turning 36 degrees per place, converted to degrees
				double d = radius * (i + 1) / 11.0 / 111320, a = Math.toRadians(36 * i);
				MKPoiInfo poi = new MKPoiInfo();
				poi.name = key.trim() + (i == 0 ? "" : " " + (i + 1));
				poi.pt = new GeoPoint((int) ((lat + d * Math.cos(a)) * 1E6),
						(int) ((lng + d * Math.sin(a) / Math.cos(Math.toRadians(lat))) * 1E6));
				poi.address = String.format(Locale.US, "%.6f,%.6f", poi.pt.getLatitudeE6() / 1E6, poi.pt.getLongitudeE6() / 1E6);
				poi.phoneNum = "";
				pois.add(poi);
			}
			result = new MKPoiResult(pois);
		}
		final MKPoiResult found = result;
		handler.post(new Runnable() {
			public void run() {
				listener.onGetPoiResult(found, TYPE_POI_LIST, found == null ? ERROR_RESULT_NOT_FOUND : 0);
			}
		});
		return 0;
	}

	public int walkingSearch(String startCity, final MKPlanNode start, String endCity, final MKPlanNode end) {
		if (listener == null)
			return -1;
		final MKRoutePlan plan = plan(start, end);
		handler.post(new Runnable() {
			public void run() {
				listener.onGetWalkingRouteResult(plan == null ? null : new MKWalkingRouteResult(start, end, plans(plan)),
						plan == null ? ERROR_ROUTE_ADDR : 0);
			}
		});
		return 0;
	}

	/**
	 * City arguments are ignored here; the SDK uses them to find nodes given only by name.
	 */
	public int drivingSearch(String startCity, final MKPlanNode start, String endCity, final MKPlanNode end) {
		if (listener == null)
			return -1;
		final MKRoutePlan plan = plan(start, end);
		handler.post(new Runnable() {
			public void run() {
				listener.onGetDrivingRouteResult(plan == null ? null : new MKDrivingRouteResult(start, end, plans(plan)),
						plan == null ? ERROR_ROUTE_ADDR : 0);
			}
		});
		return 0;
	}

	public int transitSearch(String city, MKPlanNode start, MKPlanNode end) {
		if (listener == null)
			return -1;
		final MKRoutePlan plan = plan(start, end);
		handler.post(new Runnable() {
			public void run() {
				MKTransitRouteResult result = null;
				if (plan != null) {
					ArrayList<MKTransitRoutePlan> list = new ArrayList<MKTransitRoutePlan>();
					list.add(new MKTransitRoutePlan(plan.getRoute(0)));
					result = new MKTransitRouteResult(list);
				}
				listener.onGetTransitRouteResult(result, plan == null ? ERROR_ROUTE_ADDR : 0);
			}
		});
		return 0;
	}

	private static MKRoutePlan plan(MKPlanNode start, MKPlanNode end) {
		if (start == null || end == null || start.pt == null || end.pt == null)
			return null;
		ArrayList<MKRoute> routes = new ArrayList<MKRoute>();
		routes.add(new MKRoute(start.pt, end.pt));
		return new MKRoutePlan(routes);
	}

	private static ArrayList<MKRoutePlan> plans(MKRoutePlan plan) {
		ArrayList<MKRoutePlan> list = new ArrayList<MKRoutePlan>();
		list.add(plan);
		return list;
	}
}
