// Stand-in for AMap location SDK (old API) com.amap.api.location.LocationProviderProxy: provider names.
package com.amap.api.location;

public class LocationProviderProxy {
	/** The network (cell/Wi-Fi) provider. */
	public static final String AMapNetwork = "lbs";
}
