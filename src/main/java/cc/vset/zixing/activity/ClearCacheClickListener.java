/*
 * Click handler for the clear cache row of system settings. It opens a confirmation dialog whose
 * buttons are ClearCacheConfirmClickListener and ClearCacheCancelClickListener.
 */
package cc.vset.zixing.activity;

import android.app.AlertDialog;
import android.view.View;

class ClearCacheClickListener implements View.OnClickListener {
    final a2_3_SystemSetActivity activity;

    ClearCacheClickListener(a2_3_SystemSetActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks for confirmation first because clearing also deletes user configuration; only the
     * positive button runs clearCache.
     */
    @Override
    public void onClick(View v) {
        // Both button listeners get this listener, so they can reach the activity through it.
        new AlertDialog.Builder(activity)
                .setTitle("你确定要删除缓存数据吗?")
                .setMessage("缓存数据包括页面缓存与用户配置数据")
                .setPositiveButton("确定",
                        new ClearCacheConfirmClickListener(this))
                .setNegativeButton("取消",
                        new ClearCacheCancelClickListener(this)).create().show();
    }
}
