/*
 * Fetches driver records for the current device through the SearchDriverRecord service and, when a
 * set comes back, signals the activity's handler to build the list.
 */
package cc.velleza.core.activity.shoukuxing;

import cc.velleza.core.entity.DriverRecordSearchOpt;
import cc.velleza.core.entity.DriverRecordSet;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.util.MobileServiceClient;

class DriverRecordLoadTask implements Runnable {
    final ActivityDriverRecord owner;

    DriverRecordLoadTask(ActivityDriverRecord owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        MobileDevicAndLocation cDevic = owner.getCurDevice();

        // Without a current device, nothing is queried and no message is sent.
        if (cDevic != null) {
            owner.searchOpt = new DriverRecordSearchOpt();

            owner.searchOpt.setPageIndex(owner.startPage);
            // Page size scales with pageIndex, so pageSize 10 and pageIndex 3 request 30 records
            // starting at startPage.
            owner.searchOpt.setPageSize(owner.pageSize * owner.pageIndex);
            owner.searchOpt.setSerialnumber(cDevic.getSerialnumber());

            owner.recordSet = MobileServiceClient.callWithNamedParam(
                    "SearchDriverRecord", "opt", owner.searchOpt, DriverRecordSet.class);

            if (owner.recordSet != null) {
                owner.handler.sendEmptyMessage(0);
            }
        }

    }
}
