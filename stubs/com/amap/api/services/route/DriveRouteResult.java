// Stand-in for AMap services SDK com.amap.api.services.route.DriveRouteResult (never asked for).
package com.amap.api.services.route;

public class DriveRouteResult {
}
