/*
 * Opens the alarm detail screen when a row in the safety settings list is tapped. The tapped
 * Repo_Alarm is passed as the serializable extra "detail".
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cc.velleza.core.entity.Repo_Alarm;

import java.util.ArrayList;

class AlarmItemClickListener implements AdapterView.OnItemClickListener {

    final ActivitySafeSetting activity;

    AlarmItemClickListener(ActivitySafeSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<Repo_Alarm> alarms = activity.alarmSet.getRows();
        // A null or empty list is ignored. Position indexes the rows directly, so the list must be
        // in the same order as the shown rows.
        if (alarms != null && alarms.size() > 0) {
            final Repo_Alarm detail = alarms.get(position);

            Intent intent = new Intent(activity.appContext, ActivityAlarmDetail.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("detail", detail);

            intent.putExtras(bundle);
            activity.startActivityWithAnim(intent);
        }
    }
}
