// Stand-in for Baidu map SDK v2 com.baidu.mapapi.search.MKWalkingRouteResult: the plans a route search found.
package com.baidu.mapapi.search;

import java.util.ArrayList;

public class MKWalkingRouteResult {
	private final MKPlanNode start;
	private final MKPlanNode end;
	private final ArrayList<MKRoutePlan> plans;

	MKWalkingRouteResult(MKPlanNode start, MKPlanNode end, ArrayList<MKRoutePlan> plans) {
		this.start = start;
		this.end = end;
		this.plans = plans;
	}

	public MKPlanNode getStart() {
		return start;
	}

	public MKPlanNode getEnd() {
		return end;
	}

	public MKRoutePlan getPlan(int index) {
		return plans.get(index);
	}
}
