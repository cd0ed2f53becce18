// Stand-in for AMap services SDK com.amap.api.services.geocoder.GeocodeSearch: names a point.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

/** A reverse geocode answers, on the main thread with code 0, an address that names the coordinates. */
public class GeocodeSearch {
	public static final String AMAP = "autonavi";
	public static final String GPS = "gps";

	private OnGeocodeSearchListener listener;

	public interface OnGeocodeSearchListener {
		void onRegeocodeSearched(RegeocodeResult result, int rCode);

		void onGeocodeSearched(GeocodeResult result, int rCode);
	}

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationAsyn(final RegeocodeQuery query) {
		LatLonPoint p = query.getPoint();
		String name = String.format(Locale.US, "%s%.6f, %s%.6f", p.getLatitude() < 0 ? "南纬" : "北纬",
				Math.abs(p.getLatitude()), p.getLongitude() < 0 ? "西经" : "东经", Math.abs(p.getLongitude()));
		final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(name));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onRegeocodeSearched(result, 0);
			}
		});
	}
}
