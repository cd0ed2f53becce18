/*
 * Re-fetches the OBD data list for the activity's odbCode, binds the new rows to the existing
 * adapter and list, and ends the refresh state.
 */
package cc.velleza.core.activity.shoukuxing;

import cc.velleza.core.entity.SHX913Response;
import cc.velleza.core.util.MobileServiceClient;

/**
 * 字符列表刷新
 */
class SHX913RefreshTask implements Runnable {
    final SHX913ListListener owner;

    SHX913RefreshTask(SHX913ListListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        owner.owner.queryParams.clear();
        owner.owner.queryParams.put("Serialnumber", owner.owner.odbCode);

        owner.owner.odbInfos = MobileServiceClient.callForList("GetSHX913SHX913Resp",
                owner.owner.queryParams, SHX913Response.class);

        if (owner.owner.odbInfos != null) {
            owner.owner.odbAdapter.setData(owner.owner.odbInfos);
            owner.owner.odbList.setAdapter(owner.owner.odbAdapter);
        }
        // Runs even when the call returns null; in that case the previous rows stay shown.
        owner.owner.finishLoading();
    }
}
