/*
 * Switches between the device tab and the record tab. Both tab buttons go back to their normal
 * images, the clicked one gets its pressed image, and the activity shows the matching list; the
 * clicked view's id is kept in selectedTabId.
 */
package cc.velleza.core.activity.shoukuxing;

import android.view.View;

import cc.velleza.core.util.ResourceUtil;

class TabClickListener implements View.OnClickListener {

	final EDogMainActivity activity;
	
	TabClickListener(EDogMainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Resetting both buttons first leaves only the clicked tab looking pressed.
		activity.deviceListButton.setBackgroundResource(ResourceUtil
				.getDrawableResId(activity.self, "common_button_white_left_normal"));
		activity.edogListButton.setBackgroundResource(ResourceUtil
				.getDrawableResId(activity.self, "common_button_white_right_normal"));
		activity.selectedTabId = v.getId();
		
		int id = v.getId();
		
		// Ids are resolved by resource name at run time; a view matching neither id only resets
		// the images.
		if(id == ResourceUtil.getIdResId(activity.self, "btn_device_list")){
			activity.deviceListButton.setBackgroundResource(ResourceUtil
					.getDrawableResId(activity.self, "common_button_white_left_press"));
			activity.showListById(ResourceUtil.getIdResId(activity.self, "btn_device_list"));
		}
		else if(id == ResourceUtil.getIdResId(activity.self, "btn_edog_list")){
			activity.edogListButton.setBackgroundResource(ResourceUtil
					.getDrawableResId(activity.self, "common_button_white_right_press"));
			activity.showListById(ResourceUtil.getIdResId(activity.self, "btn_edog_list"));
		}
		
	}

}
