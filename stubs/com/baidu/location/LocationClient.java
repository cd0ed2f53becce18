// Stand-in for Baidu location SDK com.baidu.location.LocationClient.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the position given by the settings standin.lat / standin.lng (degrees) on the main thread:
 * on start() and then every scan span while started, and once on each requestLocation().
 */
public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable scan = new Runnable() {
		public void run() {
			report();
			if (option.scanSpan >= 1000)
				handler.postDelayed(this, option.scanSpan);
		}
	};

	private final Runnable once = new Runnable() {
		public void run() {
			report();
		}
	};

	/**
	 * The context is ignored in this stub, unlike the Baidu SDK, which uses it to reach its
	 * location service.
	 */
	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(scan);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(scan);
		handler.removeCallbacks(once);
	}

	/** 0 when a fix is on its way, 1 when the client is not started. */
	public int requestLocation() {
		if (!started)
			return 1;
		handler.post(once);
		return 0;
	}

	private void report() {
		BDLocation location = new BDLocation();
		location.setLatitude(Double.parseDouble(System.getProperty("standin.lat", "22.543099")));
		location.setLongitude(Double.parseDouble(System.getProperty("standin.lng", "114.057868")));
		location.setRadius(option.openGps ? 10f : 100f);
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			if (listener != null)
				listener.onReceiveLocation(location);
		}
	}
}
