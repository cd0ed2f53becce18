/*
 * Copies a row's switch state into that row's SHX007AlarmClockEntity. The change only touches the
 * in-memory entity; nothing is sent from here, and the parent adapter is just held.
 */
package cc.velleza.core.activity.automation;

import android.view.View;

import cc.velleza.core.entity.SHX007AlarmClock;
import cc.velleza.core.view.SwitchView;

/**
 * 闹钟启动开启关闭监听
 */
class AlarmClockSwitchListener implements SwitchView.OnSwitchChangeListener {
    final AlarmClockActivity.AlarmAdapter parent;
    private final SHX007AlarmClock.SHX007AlarmClockEntity entity;

    AlarmClockSwitchListener(AlarmClockActivity.AlarmAdapter parent, SHX007AlarmClock.SHX007AlarmClockEntity entity) {
        this.parent = parent;
        this.entity = entity;
    }

    @Override
    public void onSwitchChanged(View v, boolean status) {
        entity.setIsopen(status);
    }
}
