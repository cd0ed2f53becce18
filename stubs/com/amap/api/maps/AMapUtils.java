// Stand-in for AMap SDK com.amap.api.maps.AMapUtils (distance on the earth's surface).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class AMapUtils {
	/** Great-circle (haversine) distance in metres. */
	public static float calculateLineDistance(LatLng a, LatLng b) {
		double dLat = Math.toRadians(b.latitude - a.latitude);
		double dLng = Math.toRadians(b.longitude - a.longitude);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
				* Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return (float) (2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
	}
}
