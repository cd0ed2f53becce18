// Stand-in for Baidu map SDK v2 com.baidu.mapapi.search.MKSuggestionResult (no search the app makes returns it).
package com.baidu.mapapi.search;

public class MKSuggestionResult {
}
