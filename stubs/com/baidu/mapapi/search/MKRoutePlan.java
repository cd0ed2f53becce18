// Stand-in for Baidu map SDK v2 com.baidu.mapapi.search.MKRoutePlan: one way to go, made of routes.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKRoutePlan {
	private final ArrayList<MKRoute> routes;

	MKRoutePlan(ArrayList<MKRoute> routes) {
		this.routes = routes;
	}

	public MKRoute getRoute(int index) {
		return routes.get(index);
	}
}
