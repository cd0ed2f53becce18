/*
 * Negative button handler of the clear cache confirmation dialog.
 */
package cc.vset.zixing.activity;

import android.content.DialogInterface;

/**
 * Cancel button of the clear cache dialog; it only closes the dialog and clears nothing.
 */
class ClearCacheCancelClickListener implements DialogInterface.OnClickListener {
    final ClearCacheClickListener listener;

    ClearCacheCancelClickListener(ClearCacheClickListener listener) {
        this.listener = listener;
    }

    /**
     * The dialog closes on its own after the button is pressed, so nothing is needed here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
