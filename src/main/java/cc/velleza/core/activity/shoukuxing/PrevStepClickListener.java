/*
 * Steps backward through the route steps held by poiCache and updates the step button images to
 * match.
 */
package cc.velleza.core.activity.shoukuxing;

import android.view.View;

import cc.velleza.core.util.ResourceUtil;

class PrevStepClickListener implements View.OnClickListener {
	final GaodeMapLocationActivity activity;
	
	PrevStepClickListener(GaodeMapLocationActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.poiCache != null) {
			
			// If showPrevStep returns false, prev gets its disabled image; next gets its enabled
			// image either way. Without a poiCache, clicks do nothing.
			boolean b = activity.poiCache.showPrevStep();
			if (b == false) {
				
				activity.prevButton.setBackgroundResource(ResourceUtil
						.getDrawableResId(activity, "prev_disable"));
				activity.nextButton.setBackgroundResource(ResourceUtil
						.getDrawableResId(activity, "btn_route_next"));
			} else {
				
				activity.prevButton.setBackgroundResource(ResourceUtil
						.getDrawableResId(activity, "btn_route_pre"));
				activity.nextButton.setBackgroundResource(ResourceUtil
						.getDrawableResId(activity, "btn_route_next"));
			}
		}

	}

}
