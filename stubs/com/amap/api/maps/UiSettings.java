// Stand-in for AMap SDK com.amap.api.maps.UiSettings (which map controls are shown).
package com.amap.api.maps;

public final class UiSettings {
	private boolean myLocationButtonEnabled;

	/**
	 * Only stored; no button is shown, unlike the SDK.
	 */
	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}
}
