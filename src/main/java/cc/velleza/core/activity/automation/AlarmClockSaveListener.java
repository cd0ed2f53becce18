/*
 * Sends the activity's current alarmClock to alarmApi.start2 under the key "SHX007AlarmClock" when
 * clicked. Nothing is sent while alarmClock is still null, that is, before any load has filled it.
 */
package cc.velleza.core.activity.automation;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存闹钟
 */
class AlarmClockSaveListener implements View.OnClickListener {
    final AlarmClockActivity activity;

    AlarmClockSaveListener(AlarmClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.alarmClock!=null){
            Map<String,Object> params=new HashMap<String,Object>();
            params.put("SHX007AlarmClock", activity.alarmClock);
            activity.alarmApi.start2(41, params, true);
        }
    }
}
