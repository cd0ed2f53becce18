/*
 * Tapping anywhere on the map closes the device marker's info window if it is open. Nothing
 * happens when there is no marker.
 */
package cc.velleza.core.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

class MapClickHider implements AMap.OnMapClickListener {

	final GaodeMapActivity host;

	MapClickHider(GaodeMapActivity host) {
		this.host = host;
	}

	public void onMapClick(LatLng arg0) {
		if (host.deviceMarker != null && host.deviceMarker.isInfoWindowShown()) {
			host.deviceMarker.hideInfoWindow();
		}
	}

}
