// Stand-in for AMap services SDK com.amap.api.services.geocoder.GeocodeResult (address to point; never asked for).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
