/*
 * Hides the map's info popup on click by setting it to GONE, which also frees its layout space.
 */
package cc.velleza.core.activity.shoukuxing;

import android.view.View;

class HideInfoClickListener implements View.OnClickListener {

	final FaXianDitu activity;
	
	HideInfoClickListener(FaXianDitu activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
	

		activity.popupView.setVisibility(View.GONE);
	
	}

}
