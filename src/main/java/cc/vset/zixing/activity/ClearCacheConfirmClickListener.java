/*
 * Positive button handler of the clear cache dialog. It calls activity.clearCache and then
 * confirms with a toast.
 */
package cc.vset.zixing.activity;

import android.content.DialogInterface;
import android.widget.Toast;

class ClearCacheConfirmClickListener implements DialogInterface.OnClickListener {
    final ClearCacheClickListener listener;

    ClearCacheConfirmClickListener(ClearCacheClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The success toast is shown after clearCache returns, without checking whether every
        // deletion succeeded.
        listener.activity.clearCache();
        // The toast is tied to the activity reached through the listener.
        Toast.makeText(listener.activity, "删除成功!",
                Toast.LENGTH_SHORT).show();

    }
}
