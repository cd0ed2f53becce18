// Stand-in for Baidu map SDK v2 com.baidu.mapapi.search.MKShareUrlResult (no search the app makes returns it).
package com.baidu.mapapi.search;

public class MKShareUrlResult {
}
