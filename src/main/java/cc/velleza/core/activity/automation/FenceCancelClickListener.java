/*
 * Closes the electronic-fence dialog held by GaoDeElectronicFenceActivity when the cancel view is
 * clicked, without saving any field.
 */
package cc.velleza.core.activity.automation;

import android.view.View;

/**
 * 电子围栏Dialog取消点击
 */
class FenceCancelClickListener implements View.OnClickListener {
    final GaoDeElectronicFenceActivity activity;

    FenceCancelClickListener(GaoDeElectronicFenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
