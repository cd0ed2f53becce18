/*
 * Loads the first page of devices for the logged-in user from the GetODBDeviceList service, stores
 * the result in the owning activity's deviceList and notifies its callbackHandler.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Message;
import android.util.Log;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocationSet;
import cc.velleza.core.util.MobileServiceClient;

/**
 * 设备列表加载任务
 */
class DeviceListFetchTask implements Runnable {
    final OBDDevicelistActivity owner;

    DeviceListFetchTask(OBDDevicelistActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Log.i(OBDDevicelistActivity.TAG, "Getting Device List....");
        // Called only for its side effects; the returned instance is not kept.
        MobileServiceClient.getInstance();
        DeviceSearchOpt opt = new DeviceSearchOpt();
        opt.setLoginName((String) VellezaCoreConfig.getFieldValue(owner.configClassName, "LoginName"));
        opt.setIncludLow(true);
        opt.setPageIndex(owner.pageIndex);
        opt.setPageSize(owner.pageSize);
        owner.deviceList = MobileServiceClient.callWithNamedParamRaw("GetODBDeviceList", "Opt", opt,
                MobileDevicAndLocationSet.class);
        if (owner.deviceList != null) {
            Message m = new Message();
            // An empty message is sent only when the call returned a set; on null, no callback is
            // posted at all.
            owner.callbackHandler.sendMessage(m);
        }
    }
}
