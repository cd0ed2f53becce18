// Stand-in for Baidu map SDK v2 com.baidu.mapapi.search.MKPoiInfo: one place found.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPoiInfo {
	public String name;
	public String address;
	public String city;
	public String phoneNum;
	public GeoPoint pt;
}
