package cc.vset.zixing.activity;

import android.content.Intent;

import cc.velleza.core.activity.automation.SceneModeActivity;
import cc.velleza.core.activity.automation.UpdateSceneModeActivity;

/**
 * 修改情景模式: the core editor, handing the edited "scenemode" back to this app's scene mode
 * screen instead of the core one.
 */
public class Dev_UpdateSceneModeActivity extends UpdateSceneModeActivity {

	@Override
	public void startActivityWithZoom(Intent intent) {
		// Only intents aimed at the core SceneModeActivity are redirected; all others pass through
		// unchanged.
		if (intent.getComponent() != null
				&& SceneModeActivity.class.getName().equals(intent.getComponent().getClassName())) {
			// setClass replaces only the target; extras such as "scenemode" are kept.
			intent.setClass(this, c1_m1_SceneModeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		}
		super.startActivityWithZoom(intent);
	}
}
