package cc.vset.zixing.gaode;

import com.amap.api.maps.model.LatLng;

/**
 * 高德地图页面共用的常量和最近一次定位.
 */
public class Constants {
	/** 定时刷新设备位置的消息 */
	public static final int REFRESH_DEVICE_PARAM = 2001;
	/** 手机最近一次定位, 作为导航起点 */
	public static LatLng currentLocation;
	/**
	 * Never set in this class, so it is null until some page assigns it.
	 */
	public static String cityCode;
}
