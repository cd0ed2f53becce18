// Stand-in for Baidu map SDK v2 com.baidu.mapapi.search.MKPlanNode: a route's start or end.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKPlanNode {
	public String name;
	public GeoPoint pt;
}
