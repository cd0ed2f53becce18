/*
 * Click handler for the suggestions row; each click shows the settings activity's result toast
 * marked as success.
 */
package cc.vset.zixing.activity;

import android.view.View;

class SuggestionsClickListener implements View.OnClickListener {
    final a2_3_SystemSetActivity activity;

    SuggestionsClickListener(a2_3_SystemSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TODO : 意见与反馈
        activity.showResultToast(true, "");
    }
}
