/*
 * Static, app-wide location values; each field is null until some code assigns it.
 */
package cc.velleza.core.state;

import com.amap.api.maps.model.LatLng;

/**
 * 最近一次定位的结果（全应用共享）
 */
public class AppLocation {
	public static LatLng myLocation;
	public static LatLng latLng;
	public static LatLng currentLatLng;
	public static String cityCode;
}
