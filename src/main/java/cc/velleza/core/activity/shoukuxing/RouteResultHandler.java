/*
 * Applies a route search outcome: what 2002 shows the first route in activity.routes on the map,
 * what 2004 shows a failure toast, and other codes are ignored.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.amap.api.search.route.Route;

import cc.velleza.core.helper.LocationCache;
import cc.velleza.core.state.ToastUtil2;
import cc.velleza.core.util.ResourceUtil;

class RouteResultHandler extends Handler{

	final GaodeMapLocationActivity activity;
	
	RouteResultHandler(GaodeMapLocationActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		
		if(msg.what == 2002)
		{
			if(activity.routes != null && activity.routes.size() > 0){
				activity.route = (Route) activity.routes.get(0);
				if(activity.route != null)
				{
					// The previous cache is taken off the map before it is replaced, because its
					// reference is lost after this step.
					if (activity.poiCache != null) {
						activity.poiCache.removeFromMap();
					}
					activity.poiCache = new LocationCache(activity, activity.map, activity.route);
					activity.poiCache.addToMap();

					// A new route starts at its first step, so prev shows disabled and next shows
					// enabled.
					activity.bottomLayout.setVisibility(View.VISIBLE);
					activity.prevButton.setBackgroundResource(ResourceUtil.getDrawableResId(activity.self, "prev_disable"));
					activity.nextButton.setBackgroundResource(ResourceUtil.getDrawableResId(activity.self, "btn_route_next"));

				}
			}
			
		}
		else if(msg.what == 2004)
		{
			ToastUtil2.showToast(activity.getApplicationContext(), "获取路线失败，暂不支持跨市路线获取");
			
		}		
	};
	
}
