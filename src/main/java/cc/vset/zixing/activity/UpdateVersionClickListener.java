/*
 * Click handler for the version row; every click shows the success toast with the fixed 已是最新版本
 * text, without contacting anything.
 */
package cc.vset.zixing.activity;

import android.view.View;

class UpdateVersionClickListener implements View.OnClickListener {
    final a2_3_SystemSetActivity activity;

    UpdateVersionClickListener(a2_3_SystemSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TODO : 检测版本更新
        activity.showResultToast(true, "已是最新版本");
    }
}
