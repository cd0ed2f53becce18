// Stand-in for AMap search SDK (old API) com.amap.api.search.poisearch.PoiPagedResult: found places by page.
package com.amap.api.search.poisearch;

import com.amap.api.search.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public class PoiPagedResult {
	private final List<PoiItem> items;
	private final int pageSize;

	PoiPagedResult(List<PoiItem> items, int pageSize) {
		this.items = items;
		this.pageSize = pageSize;
	}

	/** Pages count from 1. */
	public List<PoiItem> getPage(int page) throws AMapException {
		if (page < 1)
			throw new AMapException(AMapException.ERROR_INVALID_PARAMETER);
		int from = Math.min(items.size(), (page - 1) * pageSize);
		return new ArrayList<PoiItem>(items.subList(from, Math.min(items.size(), from + pageSize)));
	}
}
