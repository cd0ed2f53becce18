/*
 * Gives the great-circle distance between two coordinates by the haversine formula on a sphere of
 * radius 6378137 m, as metres below 1 km and kilometres to one decimal above.
 */
package cc.velleza.core.baidu;

import java.text.DecimalFormat;

public class GeoUtil {
	private static final double EARTH_RADIUS = 6378137; // 米

	/** 两点间的球面距离，小于 1000 米显示 "xx米"，否则 "x.x公里" */
	public static String getDistance(double lng1, double lat1, double lng2, double lat2) {
		double radLat1 = Math.toRadians(lat1), radLat2 = Math.toRadians(lat2);
		double a = radLat1 - radLat2, b = Math.toRadians(lng1) - Math.toRadians(lng2);
		// Example: two points 0.01 degree of latitude apart give about 1113 m, so the result is
		// 1.1公里.
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2))) * EARTH_RADIUS;
		return s < 1000 ? Math.round(s) + "米" : new DecimalFormat("0.0").format(s / 1000) + "公里";
	}
}
