/*
 * Sends the activity's current sceneMode under the "SHX007Scenemode" key as request 49 through
 * requestSender.start2. Nothing is sent while sceneMode is null.
 */
package cc.velleza.core.activity.automation;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存情景模式监听器
 */
class SceneModeSaveClickListener implements View.OnClickListener {

	final SceneModeActivity activity;
	
	SceneModeSaveClickListener(SceneModeActivity activity){ 
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.sceneMode != null) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("SHX007Scenemode", activity.sceneMode);
			activity.requestSender.start2(49, params, true);
		}
	}
}
