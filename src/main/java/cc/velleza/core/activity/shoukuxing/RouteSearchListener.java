/*
 * Receives the results of route searches started from the map screen and draws them on
 * FaXianDitu's map. Driving and walking results draw the first route of the first plan, and
 * transit draws the first plan. Each adds an overlay, centers on lastLocation and refreshes, or
 * shows an alert on a null result. Bus line results draw their bus route the same way. Address,
 * POI, share-URL and suggestion callbacks do nothing.
 */
package cc.velleza.core.activity.shoukuxing;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKRoutePlan;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

class RouteSearchListener implements MKSearchListener {

	final FaXianDitu activity;
	
	RouteSearchListener(FaXianDitu activity){
		this.activity = activity;
	}
	
	@Override
	public void onGetAddrResult(MKAddrInfo res, int error) {

	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int iError) {
		if (result == null) {
			activity.showAlertMessage("抱歉，获取线路失败");
			return;
		}
		// Overlays are added without clearing the list, so overlays from earlier results stay on
		// the map.
		RouteOverlay routeOverlay = new RouteOverlay(activity, activity.mapView);
		routeOverlay.setData(result.getBusRoute());
		activity.mapView.getOverlays().add(routeOverlay);

		activity.mapView.getController().setCenter(FaXianDitu.lastLocation);
		activity.mapView.refresh();

	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result,
			int iError) {

		// The error code is not checked; only a null result counts as failure.
		if (result == null) {
			activity.showAlertMessage("抱歉，获取线路失败");
			return;
		}

		RouteOverlay routeOverlay = new RouteOverlay(activity, activity.mapView);

		MKDrivingRouteResult jj = result;
		// Only plan 0 and its route 0 are drawn; any other plans in the result are not shown.
		MKRoutePlan kk = jj.getPlan(0);
		MKRoute route = kk.getRoute(0);

		routeOverlay.setData(route);
		activity.mapView.getController().setCenter(FaXianDitu.lastLocation);
		activity.mapView.getOverlays().add(routeOverlay);
		activity.mapView.refresh();

	}

	@Override
	public void onGetPoiDetailSearchResult(int result, int iError) {

	}

	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int iError) {

	}

	@Override
	public void onGetShareUrlResult(MKShareUrlResult result, int type,
			int error) {

	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult res, int arg1) {

	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result, int iError) {

		if (result == null) {
			activity.showAlertMessage("抱歉，获取线路失败");
			return;
		}

		// Like the other route handlers, transit recenters the map and calls refresh here.
		TransitOverlay transitOverlay = new TransitOverlay(activity,
				activity.mapView);

		
		// Transit passes plan 0 whole, because TransitOverlay takes a transit plan rather than a
		// single route.
		MKTransitRoutePlan kk = result.getPlan(0);
		transitOverlay.setData(kk);
		activity.mapView.getController().setCenter(FaXianDitu.lastLocation);
		activity.mapView.getOverlays().add(transitOverlay);
		activity.mapView.refresh();
		
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int iError) {
		if (result == null) {
			activity.showAlertMessage("获取线路失败，请重新获取");
			return;
		}

		RouteOverlay routeOverlay = new RouteOverlay(activity, activity.mapView);

		MKWalkingRouteResult jj = result;
		MKRoutePlan kk = jj.getPlan(0);
		MKRoute route = kk.getRoute(0);

		routeOverlay.setData(route);
		activity.mapView.getController().setCenter(FaXianDitu.lastLocation);
		activity.mapView.getOverlays().add(routeOverlay);
		activity.mapView.refresh();

	}

}
