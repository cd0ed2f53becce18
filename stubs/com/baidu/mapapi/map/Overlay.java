// Stand-in for Baidu map SDK v2 com.baidu.mapapi.map.Overlay: base of everything a MapView shows.
package com.baidu.mapapi.map;

public class Overlay {
}
