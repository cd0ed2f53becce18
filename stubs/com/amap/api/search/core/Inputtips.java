// Stand-in for AMap search SDK (old API) com.amap.api.search.core.Inputtips: completions for typed text.
package com.amap.api.search.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
	private final InputtipsListener listener;

	public interface InputtipsListener {
		void onGetInputtips(List<String> tips);
	}

	public Inputtips(Context context, InputtipsListener listener) {
		this.listener = listener;
	}

	/** Answers on the main thread: the typed text itself, then the text within the given city. */
	public void requestInputtips(String keyword, String city) throws AMapException {
		if (keyword == null || keyword.trim().length() == 0)
			throw new AMapException(AMapException.ERROR_INVALID_PARAMETER);
		final List<String> tips = new ArrayList<String>();
		tips.add(keyword.trim());
		if (city != null && city.length() > 0)
			tips.add(keyword.trim() + " (" + city + ")");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onGetInputtips(tips);
			}
		});
	}
}
