/*
 * Reads the device's last known position as an AMap LatLng. It prefers the GPS provider when that
 * provider is enabled. Otherwise it asks the network provider for a single update, then reads that
 * provider's cached fix.
 */
package cc.velleza.core.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.maps.model.LatLng;

public class LocationHelper
{
	/**
	 * Shared across calls, so every single-update request registers the same listener instance.
	 */
	private static final LocationUpdateListener sUpdateListener = new LocationUpdateListener();
	
	public static LatLng getLocation(Context mContext)
	{
		LatLng my = null;
		LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		// These stay zero when no last known fix exists, so the caller gets LatLng(0, 0) rather
		// than null.
		double latitude = 0, longitude = 0;
		
		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
		{
			Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location != null)
			{
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}
		} else
		{
			locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, sUpdateListener, null);
			Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location != null)
			{
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}
		}
		
		my = new LatLng(latitude, longitude);
		
		return my;
	}
	
}
