// Stand-in for AMap services SDK com.amap.api.services.poisearch.PoiSearch: only its listener type is used.
package com.amap.api.services.poisearch;

public class PoiSearch {
	public interface OnPoiSearchListener {
		void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);

		void onPoiSearched(PoiResult result, int rCode);
	}
}
