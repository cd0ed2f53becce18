// Stand-in for AMap SDK com.amap.api.maps.model.BitmapDescriptorFactory.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId, null);
	}

	public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
		return new BitmapDescriptor(0, bitmap);
	}

	/** The SDK's own red pin; it has no resource in the app, so id 0. */
	public static BitmapDescriptor defaultMarker() {
		return new BitmapDescriptor(0, null);
	}
}
