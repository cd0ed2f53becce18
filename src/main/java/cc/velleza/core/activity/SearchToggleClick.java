/*
 * Toggles playback on each click. Pausing clears active and shows the start icon. Resuming sets
 * active, runs one load step at once and shows the stop icon.
 */
package cc.velleza.core.activity;

import android.view.View;

import cc.velleza.core.util.ResourceUtil;

class SearchToggleClick implements View.OnClickListener {

	final SearchPanelInit host;
	
	SearchToggleClick(SearchPanelInit host){
		this.host=host;
	}

	public void onClick(View arg0) {
		if (host.host.activity.active) {// 点击后变成停止,图标应该为播放图标
			host.host.activity.active = false;
			host.host.activity.playButton.setBackgroundResource(ResourceUtil.getDrawableId(host.host.activity.self,
					"start_search"));
		} else {// 点击后变成播放，图标应该停止图标
			// active is set before the step runs, so the step sees playback switched on.
			host.host.activity.active = true;
			host.host.activity.loadRunnable.run();
			host.host.activity.playButton.setBackgroundResource(ResourceUtil.getDrawableId(host.host.activity.self,
					"stop"));
		}	
	}

}
