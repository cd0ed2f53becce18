/*
 * Maps the checked radio button of the scene-mode group to a model number on the activity's
 * sceneMode. The buttons with view ids template_scenemode_m0 to m3 give setCModel values 0 to 3.
 */
package cc.velleza.core.activity.automation;

import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.view.SuperRadioGroup;

/**
 * 情景模式改变监听器
 */
class SceneModeCheckedChangeListener implements SuperRadioGroup.OnCheckedChangeListener {

	final SceneModeActivity activity;
	
	SceneModeCheckedChangeListener(SceneModeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(SuperRadioGroup group, int checkedId) {
		// Ids are looked up by name through ResourceUtil on each change, and a checked id that
		// matches none of the four leaves the model unchanged.
		if (checkedId == ResourceUtil.getViewId(activity.appContext,"template_scenemode_m0")) {
			activity.sceneMode.setCModel(0);
		} else if (checkedId == ResourceUtil.getViewId(activity.appContext,"template_scenemode_m1")) {
			activity.sceneMode.setCModel(1);
		} else if (checkedId == ResourceUtil.getViewId(activity.appContext,"template_scenemode_m2")) {
			activity.sceneMode.setCModel(2);
		} else if (checkedId == ResourceUtil.getViewId(activity.appContext,"template_scenemode_m3")) {
			activity.sceneMode.setCModel(3);
		}
	}

}
