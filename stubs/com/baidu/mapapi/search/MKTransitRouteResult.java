// Stand-in for Baidu map SDK v2 com.baidu.mapapi.search.MKTransitRouteResult: the transit plans found.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKTransitRouteResult {
	private final ArrayList<MKTransitRoutePlan> plans;

	MKTransitRouteResult(ArrayList<MKTransitRoutePlan> plans) {
		this.plans = plans;
	}

	public MKTransitRoutePlan getPlan(int index) {
		return plans.get(index);
	}
}
