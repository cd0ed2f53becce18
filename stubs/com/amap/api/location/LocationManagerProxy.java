// Stand-in for AMap location SDK (old API) com.amap.api.location.LocationManagerProxy.
package com.amap.api.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the position given by the settings standin.lat / standin.lng (degrees) and standin.citycode,
 * on the main thread, at once and then every minTime ms (at least 1 s) until removeUpdates.
 */
public class LocationManagerProxy {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<AMapLocationListener, Runnable> updates = new HashMap<AMapLocationListener, Runnable>();

	private LocationManagerProxy() {
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy();
	}

	/**
	 * minDistance is ignored in this stub, so reports come on the timer whether or not the
	 * position moved, unlike the AMap proxy, which also uses it as a distance to move between
	 * updates.
	 */
	public void requestLocationUpdates(final String provider, long minTime, float minDistance,
			final AMapLocationListener listener) {
		final long period = Math.max(minTime, 1000);
		removeUpdates(listener);
		Runnable report = new Runnable() {
			public void run() {
				listener.onLocationChanged(currentLocation(provider));
				handler.postDelayed(this, period);
			}
		};
		updates.put(listener, report);
		handler.post(report);
	}

	public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
		requestLocationUpdates(provider, minTime, minDistance, listener);
	}

	public void removeUpdates(AMapLocationListener listener) {
		Runnable report = updates.remove(listener);
		if (report != null)
			handler.removeCallbacks(report);
	}

	public void destory() {
		for (Runnable report : updates.values())
			handler.removeCallbacks(report);
		updates.clear();
	}

	static AMapLocation currentLocation(String provider) {
		AMapLocation location = new AMapLocation(provider);
		location.setLatitude(Double.parseDouble(System.getProperty("standin.lat", "22.543099")));
		location.setLongitude(Double.parseDouble(System.getProperty("standin.lng", "114.057868")));
		location.setTime(System.currentTimeMillis());
		Bundle extras = new Bundle();
		extras.putString("citycode", System.getProperty("standin.citycode", "0755"));
		location.setExtras(extras);
		return location;
	}
}
