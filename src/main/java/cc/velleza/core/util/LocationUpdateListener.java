/*
 * Every callback is empty, so updates delivered to an instance are neither stored nor passed on.
 */
package cc.velleza.core.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * 只为让网络定位刷新系统缓存的最后位置；结果由 getLastKnownLocation 读取。
 */
class LocationUpdateListener implements LocationListener {

	public void onLocationChanged(Location location) {
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	public void onProviderEnabled(String provider) {
	}

	public void onProviderDisabled(String provider) {
	}
}
