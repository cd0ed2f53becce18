// Stand-in for AMap services SDK com.amap.api.services.route.WalkRouteResult (never asked for).
package com.amap.api.services.route;

public class WalkRouteResult {
}
