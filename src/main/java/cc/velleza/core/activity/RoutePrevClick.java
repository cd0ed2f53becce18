/*
 * Steps the route overlay backward and sets the backgrounds of both navigation buttons according
 * to whether a step was made.
 */
package cc.velleza.core.activity;

import android.view.View;

import cc.velleza.core.util.ResourceUtil;

class RoutePrevClick implements View.OnClickListener {

	final GaodeMapActivity host;
	
	RoutePrevClick(GaodeMapActivity host){
		this.host=host;
	}
	
	public void onClick(View view) {
		if (host.routeOverlay!= null) {
			// When showPrevious returns false, the previous button gets "prev_disable". Otherwise
			// it gets "btn_route_pre". The next button gets "btn_route_next" in both cases.
			if (!host.routeOverlay.showPrevious()) {
				host.preIndexButton.setBackgroundResource(ResourceUtil.getDrawableId(host.self, "prev_disable"));
				host.nextIndexButton.setBackgroundResource(ResourceUtil.getDrawableId(host.self,
						"btn_route_next"));
			} else {
				host.preIndexButton.setBackgroundResource(ResourceUtil.getDrawableId(host.self, "btn_route_pre"));
				host.nextIndexButton.setBackgroundResource(ResourceUtil.getDrawableId(host.self,
						"btn_route_next"));
			}
		}
	}

}
