/*
 * Steps the route overlay forward and sets the backgrounds of both navigation buttons according to
 * whether a step was made.
 */
package cc.velleza.core.activity;

import android.view.View;

import cc.velleza.core.util.ResourceUtil;

class RouteNextClick implements View.OnClickListener {

	final GaodeMapActivity host;

	RouteNextClick(GaodeMapActivity host) {
		this.host = host;
	}

	public void onClick(View view) {
		if (host.routeOverlay != null) {
			// When showNext returns false, the next button gets the "prev_disable" drawable.
			// Otherwise it gets "btn_route_next". The previous button gets "btn_route_pre" in both
			// cases.
			if (!host.routeOverlay.showNext()) {
				host.preIndexButton.setBackgroundResource(ResourceUtil.getDrawableId(host.self,
						"btn_route_pre"));
				host.nextIndexButton.setBackgroundResource(ResourceUtil.getDrawableId(host.self,
						"prev_disable"));
			} else {
				host.preIndexButton.setBackgroundResource(ResourceUtil.getDrawableId(host.self, "btn_route_pre"));
				host.nextIndexButton.setBackgroundResource(ResourceUtil.getDrawableId(host.self,
						"btn_route_next"));
			}
		}
	}

}
