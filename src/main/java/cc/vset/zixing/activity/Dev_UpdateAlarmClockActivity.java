/*
 * Screen for editing one alarm clock. initViews builds a time picker and an on/off checkbox, and
 * reads the "position" and "alarmClock" extras. It then loads the chosen entity into those views
 * by device type. The confirm button writes the views back into that entity and returns to
 * Dev_AlarmClockActivity. Only one of clock007 and clock520 is set, and both stay null for other
 * device types.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import cc.vset.zixing.common.VellezaConfig;
import cc.velleza.core.entity.SHX007AlarmClock;
import cc.vset.zixing.entity.SHX520Alarmclock;

import java.io.Serializable;

/**
 * 闹钟设置: edits the clock at "position" of the "alarmClock" extra (SHX007 for device type 22,
 * SHX520 for 27) and hands the whole clock back to the alarm list, which saves it.
 */
public class Dev_UpdateAlarmClockActivity extends a1_Parent {

	/**
	 * The views are created in code and added to a1_Parent's bodyContent and headerMore after
	 * super.initViews().
	 */
	private TimePicker timePicker;
	private CheckBox openCheck;
	private Button confirmButton;
	private SHX007AlarmClock.SHX007AlarmClockEntity clock007;
	private SHX520Alarmclock.SHX520AlarmClockEntity clock520;
	/**
	 * The whole list object from the extra. It is sent back as is, so the receiving screen gets
	 * every clock and not only the edited one.
	 */
	private Serializable alarmClock;

	@Override
	protected void initViews() {
		super.initViews();
		timePicker = new TimePicker(this);
		timePicker.setIs24HourView(true);
		openCheck = new CheckBox(this);
		openCheck.setText("开启");
		bodyContent.addView(timePicker);
		bodyContent.addView(openCheck);
		confirmButton = new Button(this);
		confirmButton.setText("确定");
		headerMore.addView(confirmButton, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		headerTitle.setText("闹钟设置");

		// Callers must pass position. The default of -1 would make the get below throw
		// IndexOutOfBoundsException.
		int position = getIntent().getIntExtra("position", -1);
		alarmClock = getIntent().getSerializableExtra("alarmClock");
		if (VellezaConfig.CurDeviceType == 22) {
			clock007 = ((SHX007AlarmClock) alarmClock).getSHX007AlarmClockEntity().get(position);
			timePicker.setCurrentHour(clock007.getH());
			// S holds the minute value.
			timePicker.setCurrentMinute(clock007.getS());
			openCheck.setChecked(clock007.getIsopen());
		} else if (VellezaConfig.CurDeviceType == 27) {
			clock520 = ((SHX520Alarmclock) alarmClock).getSHX520AlarmClockEntity().get(position);
			timePicker.setCurrentHour(clock520.getH());
			timePicker.setCurrentMinute(clock520.getS());
			// For SHX520, mode 1 means on. Any other mode leaves the box unchecked.
			openCheck.setChecked(clock520.getMode() == 1);
		}
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int hour = timePicker.getCurrentHour();
				int minute = timePicker.getCurrentMinute();
				// When both are null, the unchanged alarmClock is sent back.
				if (clock007 != null) {
					clock007.setH(hour);
					clock007.setS(minute);
					clock007.setIsopen(openCheck.isChecked());
				} else if (clock520 != null) {
					clock520.setH(hour);
					clock520.setS(minute);
					// Unchecked writes mode 0, so a mode other than 0 or 1 read in initViews is
					// not kept.
					clock520.setMode(openCheck.isChecked() ? 1 : 0);
				}
				Intent intent = new Intent(thisActivity, Dev_AlarmClockActivity.class);
				// CLEAR_TOP with SINGLE_TOP reuses the existing Dev_AlarmClockActivity below this
				// screen. That activity gets the intent through onNewIntent instead of being
				// created again.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("alarmClock", alarmClock);
				startActivity(intent);
				// This screen is closed explicitly as well, in case no earlier instance existed to
				// clear back to.
				finish();
			}
		});
	}
}
