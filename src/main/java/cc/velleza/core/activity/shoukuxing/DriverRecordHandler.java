/*
 * Turns the driver records loaded by the background task into an expandable list. Each record
 * becomes one group, titled with its start and end dates, and one child list holding just that
 * record.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.adapter.DriverRecordAdapter;
import cc.velleza.core.entity.DriverRecord;
import cc.velleza.core.util.DateHelper;

import java.util.ArrayList;
import java.util.List;

class DriverRecordHandler extends Handler {
    final ActivityDriverRecord owner;

    DriverRecordHandler(ActivityDriverRecord owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {

        // The progress dialog is dismissed before the emptiness check, so it closes even when
        // there is nothing to show.
        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }
        if (owner.recordSet == null || owner.recordSet.getRows() == null
                || owner.recordSet.getRows().size() <= 0) {
            return;
        }

        // Titles and children are appended to the activity's existing lists without clearing them
        // first.
        for (DriverRecord r : owner.recordSet.getRows()) {
            owner.groupTitles.add(DateHelper.formatDate(r.getStartTime()) + "至\r\n"
                    + DateHelper.formatDate(r.getEndTime()));

            ArrayList<DriverRecord> rowDrivers = new ArrayList<DriverRecord>();

            rowDrivers.add(r);
            owner.childRecords.add(rowDrivers);
        }
        owner.adapter = new DriverRecordAdapter(owner, owner.groupTitles, owner.childRecords);
        owner.recordList.setAdapter(owner.adapter);
    }
}
