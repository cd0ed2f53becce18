// Stand-in for Baidu map SDK v2 com.baidu.mapapi.map.LocationData: the own position shown on the map.
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
