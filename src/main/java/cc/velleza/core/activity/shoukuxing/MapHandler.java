/*
 * Draws one of two map views for FaXianDitu, chosen by the activity's extras. When which is 1, it
 * marks App_FoundListActivity.startPoint and puts phone and address in the marker popup. Otherwise
 * it starts a walking, driving or transit search from lastLocation to that point, chosen by the
 * styles extra. Route results return through the activity's search listener.
 */
package cc.velleza.core.activity.shoukuxing;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKPlanNode;

import cc.velleza.core.baidu.PointItemOverlay;
import cc.velleza.core.util.ResourceUtil;

class MapHandler extends Handler{

	final FaXianDitu activity;
	
	MapHandler(FaXianDitu activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The message itself is never read; only the extras decide the branch.
		if ("1".equals(activity.extras.get("which"))) {
			activity.locationEnabled = false;
			Drawable mark = activity.getResources().getDrawable(
					ResourceUtil.getDrawableResId(activity.appContext, "mypos"));
			
			OverlayItem ol = new OverlayItem(App_FoundListActivity.startPoint, null, null);
			ol.setMarker(mark);
			PointItemOverlay itemized = new PointItemOverlay(mark,
					activity.mapView, activity.popupView,
					App_FoundListActivity.startPoint);
			itemized.setPhone(activity.extras.get("phone").toString());
			itemized.setAddress(activity.extras.get("address").toString());

			// Overlays are cleared before the marker overlay is added, so repeated messages leave
			// a single marker.
			activity.mapView.getOverlays().clear();	
			activity.mapView.getOverlays().add(itemized);

			itemized.addItem(ol);
			
			activity.mapView.getController().setCenter(
					App_FoundListActivity.startPoint);
			
			activity.mapView.refresh();

		} else {

			Object styles = activity.extras.get("styles");

			MKPlanNode startNode = new MKPlanNode();
			startNode.pt = FaXianDitu.lastLocation;
			MKPlanNode endNode = new MKPlanNode();
			endNode.pt = App_FoundListActivity.startPoint;

			// A styles value other than 0, 1 or 2, including null, starts no search.
			if ("0".equals(styles)) {
				activity.search.walkingSearch(null, startNode, null, endNode);
			} else if ("1".equals(styles)) {
				activity.search.setDrivingPolicy(0);
				activity.search.drivingSearch(null, startNode, null, endNode);
			} else if ("2".equals(styles)) {
				activity.search.setTransitPolicy(4);
				// The transit search is always given a fixed city name.
				activity.search.transitSearch("深圳", startNode, endNode);
			}

		}
	}
}
