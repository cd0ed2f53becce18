// Stand-in for Baidu map SDK v2 com.baidu.mapapi.search.MKBusLineResult: a bus line's route.
package com.baidu.mapapi.search;

public class MKBusLineResult {
	private final MKRoute busRoute;

	MKBusLineResult(MKRoute busRoute) {
		this.busRoute = busRoute;
	}

	public MKRoute getBusRoute() {
		return busRoute;
	}
}
