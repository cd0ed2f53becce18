/*
 * Loads one more page of devices by re-querying the service with a page size that grows on each
 * call, then rebinds the owning activity's adapter and ends the list's loading state. Paging is
 * cumulative: each request fetches all rows from pageIndex up to the current page count, not just
 * the new page.
 */
package cc.velleza.core.activity.shoukuxing;

import android.widget.Toast;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocationSet;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

/**
 * 设备列表分页任务
 */
class DeviceListPageTask implements Runnable {
    final DeviceListRefreshListener owner;

    DeviceListPageTask(DeviceListRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadedPages++;
        owner.activity.searchOpt = new DeviceSearchOpt();
        owner.activity.searchOpt.setLoginName((String) VellezaCoreConfig.getFieldValue(
                owner.activity.configClassName, "LoginName"));
        owner.activity.searchOpt.setIncludLow(true);
        owner.activity.searchOpt.setPageIndex(owner.activity.pageIndex);
        // Page size is pageSize times the updated loadedPages, so with pageSize 10 and loadedPages
        // going from 1 to 2 the request asks for 20 rows.
        owner.activity.searchOpt.setPageSize(owner.activity.pageSize * owner.activity.loadedPages);
        owner.activity.deviceList = MobileServiceClient.callWithNamedParamRaw("GetODBDeviceList", "Opt",
                owner.activity.searchOpt, MobileDevicAndLocationSet.class);
        if (owner.activity.deviceList != null) {
            owner.activity.adapter.setDevices(owner.activity.deviceList.getRows());
            owner.activity.adapter.notifyDataSetChanged();
            owner.activity.listView.setAdapter(owner.activity.adapter);

            // The no-more-data toast shows only when the returned row count equals the stored
            // loadCount.
            if ((owner.activity.deviceList.getRows() != null)
                    && (owner.activity.loadCount == owner.activity.deviceList.getRows().size())) {
                owner.activity.loadCount = owner.activity.deviceList.getRows().size();
                String dataEndMsg = owner.activity.getResources().getString(
                        ResourceUtil.getStringId(owner.activity.appContext,
                                "xlistview_footer_hint_no_more_data"));
                Toast.makeText(owner.activity.getApplicationContext(), dataEndMsg,
                        Toast.LENGTH_LONG).show();
            }
        }
        // Runs whether or not the call returned data, so the loading state is ended in both
        // outcomes.
        owner.activity.finishLoading();
    }
}
