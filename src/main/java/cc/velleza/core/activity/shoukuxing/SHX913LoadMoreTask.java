/*
 * Reloads the OBD data list for the activity's odbCode, rebinds its adapter, shows a no-more-data
 * toast when the row count equals mode, and ends the list's loading state. It sends the same query
 * as SHX913RefreshTask, with no page parameters.
 */
package cc.velleza.core.activity.shoukuxing;

import android.widget.Toast;

import cc.velleza.core.entity.SHX913Response;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

/**
 * 字符列表加载更多
 */
class SHX913LoadMoreTask implements Runnable {
    final SHX913ListListener owner;

    SHX913LoadMoreTask(SHX913ListListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // queryParams is shared with the other fetch tasks, so it is cleared before the serial
        // number is put.
        owner.owner.queryParams.clear();
        owner.owner.queryParams.put("Serialnumber", owner.owner.odbCode);
        owner.owner.odbInfos = MobileServiceClient.callForList("GetSHX913SHX913Resp",
                owner.owner.queryParams, SHX913Response.class);

        if (owner.owner.odbInfos != null) {
            owner.owner.odbAdapter.setData(owner.owner.odbInfos);
            owner.owner.odbAdapter.notifyDataSetChanged();
            owner.owner.odbList.setAdapter(owner.owner.odbAdapter);
            if ((owner.owner.odbInfos != null) && (owner.owner.mode == owner.owner.odbInfos.size())) {
                owner.owner.mode = owner.owner.odbInfos.size();
                String dataEndMsg = owner.owner.getResources().getString(
                        ResourceUtil.getStringId(owner.owner.appContext,
                                "xlistview_footer_hint_no_more_data"));
                Toast.makeText(owner.owner.getApplicationContext(), dataEndMsg,
                        Toast.LENGTH_LONG).show();
            }
        }

        // Reached in both outcomes, so the loading footer stops even when the call returns null.
        owner.owner.finishLoading();
    }
}
