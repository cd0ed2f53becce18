package cc.vset.zixing.activity;

import android.view.View;

class a2_3_SystemSetActivity$7 implements View.OnClickListener {
    final a2_3_SystemSetActivity activity;

    a2_3_SystemSetActivity$7(a2_3_SystemSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TODO : 意见与反馈
        activity.showResultToast(true, "");
    }
}
