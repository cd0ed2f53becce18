/*
 * Routes clicks on the mileage list screen. Each of the two date buttons records its id in
 * selectedPosition and opens a date picker for it; the query button starts a report load.
 */
package cc.velleza.core.activity.shoukuxing;

import android.view.View;

import cc.velleza.core.util.ResourceUtil;

/**
 * 里程列表点击事件处理器
 */
class OBDMilListClickListener implements View.OnClickListener {
    final ActivityOBDMilList owner;

    OBDMilListClickListener(ActivityOBDMilList owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceUtil.getViewId(owner.appContext, "btn_select_start_time")) {

            owner.selectedPosition = id;
            owner.showDatePicker(id);

        } else if (id == ResourceUtil.getViewId(owner.appContext, "btn_select_end_time")) {

            owner.selectedPosition = id;
            owner.showDatePicker(id);

        } else if (id == ResourceUtil.getViewId(owner.appContext, "btn_query")) {
            queryIfReady();
        }
    }

    private void queryIfReady() {
        // The report is loaded only once both a start and an end date are set; otherwise the click
        // is ignored.
        if (owner.endDate == null || owner.startDate == null) {
            return;
        }
        owner.new ReportLoadTask().execute();
    }
}
