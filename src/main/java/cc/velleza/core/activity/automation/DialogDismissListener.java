/*
 * Button handler for a dialog shown from AlarmTimePickerClickListener. Its body has no statements,
 * so a click changes neither the dialog's data nor the owner.
 */
package cc.velleza.core.activity.automation;

import android.content.DialogInterface;

/**
 * Dialog的消失点击事件
 */
class DialogDismissListener implements DialogInterface.OnClickListener {
    final AlarmTimePickerClickListener owner;

    DialogDismissListener(AlarmTimePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
