/*
 * Steps forward through the route steps held by poiCache and updates the step button images to
 * match.
 */
package cc.velleza.core.activity.shoukuxing;

import android.view.View;

import cc.velleza.core.util.ResourceUtil;

class NextStepClickListener implements View.OnClickListener{

	final GaodeMapLocationActivity activity;
	
	NextStepClickListener(GaodeMapLocationActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	

		if (activity.poiCache != null) {
			// If showNextStep returns false, the next button gets its disabled image; prev gets
			// its enabled image either way. Until a route has built poiCache, clicks do nothing.
			boolean b = activity.poiCache.showNextStep();
			if (b == false) {
				
				activity.prevButton.setBackgroundResource(ResourceUtil
						.getDrawableResId(activity, "btn_route_pre"));
				activity.nextButton.setBackgroundResource(ResourceUtil
						.getDrawableResId(activity, "next_disable"));
			} else {
				
				activity.prevButton.setBackgroundResource(ResourceUtil
						.getDrawableResId(activity, "btn_route_pre"));
				activity.nextButton.setBackgroundResource(ResourceUtil
						.getDrawableResId(activity, "btn_route_next"));
			}
		}

	}

}
