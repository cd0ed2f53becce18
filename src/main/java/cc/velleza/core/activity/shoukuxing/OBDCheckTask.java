/*
 * Fetches check results for the current device from the GetSHX913SHX913Resp service, keyed by the
 * device's serial number. It stores them in the activity's states and sends code 0 to its handler
 * to start the progress display.
 */
package cc.velleza.core.activity.shoukuxing;

import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.SHX913Response;
import cc.velleza.core.util.MobileServiceClient;

import java.util.HashMap;

class OBDCheckTask implements Runnable {
    final ActivityOBDCheck owner;

    OBDCheckTask(ActivityOBDCheck owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MobileDevicAndLocation cDevic = owner.getCurDevice();
        if (cDevic != null) {
            HashMap<String, Object> queryParams = new HashMap<String, Object>();
            queryParams.clear();
            queryParams.put("Serialnumber", cDevic.getSerialnumber());

            owner.states = MobileServiceClient.callForList("GetSHX913SHX913Resp", queryParams,
                    SHX913Response.class);

            // On a null result, or with no current device, no message is sent.
            if (owner.states != null) {
                owner.handler.sendEmptyMessage(0);
            }
        }
    }
}
