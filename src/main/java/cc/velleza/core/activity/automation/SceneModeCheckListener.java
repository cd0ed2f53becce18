/*
 * Makes the edited scene mode current in sceneMode's CModel while the box is checked. When the box
 * is unchecked, it puts back the model that loadData read as current.
 */
package cc.velleza.core.activity.automation;

import android.widget.CompoundButton;

/**
 * 启动模式
 */
class SceneModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final UpdateSceneModeActivity activity;

    SceneModeCheckListener(UpdateSceneModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.sceneMode.setCModel(activity.modeCode);
        } else {
            activity.sceneMode.setCModel(activity.currentModel);
        }
    }
}
