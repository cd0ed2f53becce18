/*
 * Text watcher for the map search input that requests input tips for the current text on every
 * change. Results go to a RouteInputTipsListener built on this watcher.
 */
package cc.velleza.core.activity.shoukuxing;

import android.text.Editable;
import android.text.TextWatcher;

import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.Inputtips;

class InputTipsWatcher implements TextWatcher {
	final ActivityAMapSearchInput activity;
	
	InputTipsWatcher(ActivityAMapSearchInput activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String newText = s.toString();
		// A new Inputtips object is created for each text change.
		Inputtips inputTips = new Inputtips(activity, new RouteInputTipsListener(this));
		try {
			// An AMapException from the request is only logged.
			inputTips.requestInputtips(newText, "");
		} catch (AMapException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
