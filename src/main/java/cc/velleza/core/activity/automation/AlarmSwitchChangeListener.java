/*
 * Copies each on/off change of the alarm switch into the editing activity's alarmEntity through
 * setIsopen; nothing else is updated.
 */
package cc.velleza.core.activity.automation;

import android.view.View;

import cc.velleza.core.view.SwitchView;

/**
 * 闹钟开关改变监听器.
 */
class AlarmSwitchChangeListener implements SwitchView.OnSwitchChangeListener {

	final UpdateAlarmClockActivity activity;
	
	AlarmSwitchChangeListener(UpdateAlarmClockActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onSwitchChanged(View view, boolean isChecked) {
		activity.alarmEntity.setIsopen(isChecked);
	}

}
