package cc.vset.zixing.activity;

import android.content.DialogInterface;

/**
 * Cancel button of the clear cache dialog; it only closes the dialog and clears nothing.
 */
class a2_3_SystemSetActivity$9$1 implements DialogInterface.OnClickListener {
    final a2_3_SystemSetActivity$9 listener;

    a2_3_SystemSetActivity$9$1(a2_3_SystemSetActivity$9 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
