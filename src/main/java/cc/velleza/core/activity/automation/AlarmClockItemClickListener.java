/*
 * Opens UpdateAlarmClockActivity for the tapped row. It passes the whole loaded alarmClock plus
 * the row position, and the editor uses that position to pick its entry by index.
 */
package cc.velleza.core.activity.automation;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 设置闹钟
 */
class AlarmClockItemClickListener implements AdapterView.OnItemClickListener {
    final AlarmClockActivity activity;

    AlarmClockItemClickListener(AlarmClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(activity, UpdateAlarmClockActivity.class);
        intent.putExtra("alarmClock", activity.alarmClock);
        intent.putExtra("position", position);
        activity.startActivityWithZoom(intent);
    }
}
