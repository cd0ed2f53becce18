/*
 * Handles route search results on its looper thread by message code. Code 2002 takes the first
 * route from the activity's list, replaces any existing overlay with one for that route, fits the
 * camera to it and shows the bottom step bar. Code 2004 shows a route failure toast, and other
 * codes are ignored.
 */
package cc.velleza.core.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cc.velleza.core.helper.LocationCache;
import cc.velleza.core.state.ToastUtil2;
import cc.velleza.core.util.ResourceUtil;

/**
 * 路线查询消息处理器
 */
class RouteHandler extends Handler {
	final GaodeMapActivity activity;
	
	RouteHandler(GaodeMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(msg.what==2002) {
			if(activity.routes!=null && activity.routes.size()>0) {
				activity.route = activity.routes.get(0);
				if(activity.route!=null) {
					// The old overlay is removed first, so only one route is drawn at a time.
					if(activity.routeOverlay!=null) activity.routeOverlay.removeFromMap();
					activity.routeOverlay = new LocationCache(activity, activity.aMap, activity.route);
					activity.routeOverlay.addToMap();
					activity.routeOverlay.zoomToRoute();
					activity.bottomLayout.setVisibility(View.VISIBLE);
					// A freshly shown route gets the disabled previous image and the active next
					// image.
					activity.preIndexButton.setBackgroundResource(ResourceUtil.getDrawableId(activity.appContext, "prev_disable"));
					activity.nextIndexButton.setBackgroundResource(ResourceUtil.getDrawableId(activity.appContext, "btn_route_next"));
				}
			}
		} else if(msg.what==2004) {
			ToastUtil2.showToast(activity.getApplicationContext(), "获取路线失败，暂不支持跨市路线获取");
		}
	}
}
