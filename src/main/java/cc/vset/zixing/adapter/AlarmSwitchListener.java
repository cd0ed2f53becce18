/*
 * Writes an alarm switch's state back into the alarm entity carried as the switch view's tag: on
 * sets mode 1, off sets mode 0.
 */
package cc.vset.zixing.adapter;

import android.view.View;

import cc.velleza.core.view.SwitchView;
import cc.vset.zixing.entity.SHX520Alarmclock;

/**
 * 描述   ${闹钟开关监听器}
 */
class AlarmSwitchListener implements SwitchView.OnSwitchChangeListener {
    final AlarmClockAdapter adapter;

    AlarmSwitchListener(AlarmClockAdapter alarmClockAdapter) {
        this.adapter = alarmClockAdapter;
    }

    @Override
    public void onSwitchChanged(View view, boolean status) {
        Object tag = view.getTag();
        // The cast relies on AlarmClockAdapter.getView having set the entity as this view's tag.
        SHX520Alarmclock.SHX520AlarmClockEntity o = (SHX520Alarmclock.SHX520AlarmClockEntity) tag;
        if(status){
            o.setMode(1);
        }else{
            o.setMode(0);
        }
    }
}
