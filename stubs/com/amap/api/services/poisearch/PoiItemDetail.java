// Stand-in for AMap services SDK com.amap.api.services.poisearch.PoiItemDetail (never asked for).
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
