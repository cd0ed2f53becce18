package cc.vset.zixing.activity;

import android.content.DialogInterface;
import android.widget.Toast;

class a2_3_SystemSetActivity$9$2 implements DialogInterface.OnClickListener {
    final a2_3_SystemSetActivity$9 listener;

    a2_3_SystemSetActivity$9$2(a2_3_SystemSetActivity$9 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The success toast is shown after clearCache returns, without checking whether every
        // deletion succeeded.
        listener.activity.clearCache();
        Toast.makeText(listener.activity, "删除成功!",
                Toast.LENGTH_SHORT).show();

    }
}
