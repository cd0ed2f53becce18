/*
 * Confirms the edit. It starts SceneModeActivity with the whole edited sceneMode under
 * "scenemode", using FLAG_ACTIVITY_NEW_TASK, and finishes this editor so it is not left on the
 * back stack.
 */
package cc.velleza.core.activity.automation;

import android.content.Intent;
import android.view.View;

/**
 * 保存按钮
 */
class SceneModeSaveListener implements View.OnClickListener {
    final UpdateSceneModeActivity activity;

    SceneModeSaveListener(UpdateSceneModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity, SceneModeActivity.class);
        intent.putExtra("scenemode", activity.sceneMode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivityWithZoom(intent);
        activity.finish();
    }
}
