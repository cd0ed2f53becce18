/*
 * Handles the save button of the fence dialog. If both the name field and the type spinner exist,
 * it sets the title to "保存" and mode to 2. It then runs initViews2, looks both fields up again
 * inside the dialog, and dismisses it.
 */
package cc.velleza.core.activity.automation;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import cc.velleza.core.util.ResourceUtil;

/**
 * 电子围栏Dialog保存点击
 */
class FenceSaveClickListener implements View.OnClickListener {
    final GaoDeElectronicFenceActivity activity;

    FenceSaveClickListener(GaoDeElectronicFenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.nameEditText != null && activity.typeSpinner != null) {
            //保存电子围栏信息
            activity.titleText.setText("保存");
            // mode is assigned before initViews2 runs, so initViews2 already sees the new value.
            activity.mode = 2;
            activity.initViews2();
            activity.nameEditText = (EditText) activity.dialog.findViewById(ResourceUtil.getId(activity.appContext, "txt_name"));
            activity.typeSpinner = (Spinner) activity.dialog.findViewById(ResourceUtil.getId(activity.appContext, "txt_type"));
            activity.dialog.dismiss();
        }
    }
}
