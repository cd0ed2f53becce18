/*
 * Save click for the alarm editor: splits the activity's time field at colons into alarmEntity's H
 * and S values, then opens the alarm-clock screen as a new task and finishes the editor.
 */
package cc.velleza.core.activity.automation;

import android.content.Intent;
import android.view.View;

/**
 * 闹钟保存设置监听器.
 */
class AlarmClockSaveClickListener implements View.OnClickListener {

	final UpdateAlarmClockActivity activity;
	
	AlarmClockSaveClickListener(UpdateAlarmClockActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String string = activity.timeEdit.getText().toString();
		String[] split = string.split(":");
		for (int i = 0; i < split.length; i++) {
			// Drops one leading zero, so "07" becomes "7"; a lone "0" is kept as it is.
			if (split[i].startsWith("0") && !"0".equals(split[i])) {
				split[i] = split[i].substring(1);
			}
		}
		// The first part goes to setH and the second to setS; text without a colon gives a
		// single-element array, so split[1] throws.
		activity.alarmEntity.setH(Integer.valueOf(split[0]));
		activity.alarmEntity.setS(Integer.valueOf(split[1]));
		
		Intent intent = new Intent(activity,AlarmClockActivity.class);
		intent.putExtra("alarmClock", activity.alarmClock);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivityWithZoom(intent);
		activity.finish();
	}

}
