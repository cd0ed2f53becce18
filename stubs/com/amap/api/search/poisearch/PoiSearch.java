// Stand-in for AMap search SDK (old API) com.amap.api.search.poisearch.PoiSearch: a keyword place search.
package com.amap.api.search.poisearch;

import android.content.Context;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds places named after the query around the own position (settings standin.lat / standin.lng):
 * one page of items, each a step further out.
 */
public class PoiSearch {
	private final Query query;
	private int pageSize = 10;

	public static class Query {
		private final String query;
		private final String city;

		/**
		 * The category is dropped here, unlike the SDK, where it narrows the search.
		 */
		public Query(String query, String category, String city) {
			this.query = query;
			this.city = city;
		}

		public String getQueryString() {
			return query;
		}

		public String getCity() {
			return city;
		}
	}

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setPageSize(int size) {
		pageSize = size;
	}

	public PoiPagedResult searchPOI() throws AMapException {
		String q = query.getQueryString();
		if (q == null || q.trim().length() == 0 || pageSize < 1)
			throw new AMapException(AMapException.ERROR_INVALID_PARAMETER);
		double lat = Double.parseDouble(System.getProperty("standin.lat", "22.543099"));
		double lng = Double.parseDouble(System.getProperty("standin.lng", "114.057868"));
		String where = query.getCity() == null ? "" : query.getCity();
		List<PoiItem> items = new ArrayList<PoiItem>();
		for (int i = 0; i < pageSize; i++) {
			// about 110 m further out for each item, turning 36 degrees each time
			double a = Math.toRadians(36 * i), d = 0.001 * (i + 1);
			LatLonPoint p = new LatLonPoint(lat + d * Math.cos(a), lng + d * Math.sin(a) / Math.cos(Math.toRadians(lat)));
			items.add(new PoiItem(p, q.trim() + (i == 0 ? "" : " " + (i + 1)), (where + " " + p).trim()));
		}
		return new PoiPagedResult(items, pageSize);
	}
}
