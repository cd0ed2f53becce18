/*
 * Queries GetSHX913SHX913Resp for the activity's odbCode through its shared queryParams map,
 * stores the list in odbInfos and notifies callbackHandler.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Message;

import cc.velleza.core.entity.SHX913Response;
import cc.velleza.core.util.MobileServiceClient;

/**
 * 字符获取任务
 */
class SHX913FetchTask implements Runnable {
    final SHX913SHX913ODBActivity owner;

    SHX913FetchTask(SHX913SHX913ODBActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.queryParams.clear();
        owner.queryParams.put("Serialnumber", owner.odbCode);

        owner.odbInfos = MobileServiceClient.callForList("GetSHX913SHX913Resp",
                owner.queryParams, SHX913Response.class);

        // The same empty message is sent whether or not a list came back, so the handler can see a
        // null odbInfos.
        if (owner.odbInfos != null) {
            Message m = new Message();
            owner.callbackHandler.sendMessage(m);
        } else {
            Message m = new Message();
            owner.callbackHandler.sendMessage(m);
        }
    }
}
