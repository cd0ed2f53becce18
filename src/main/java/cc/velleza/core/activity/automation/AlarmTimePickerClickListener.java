/*
 * When the alarm editor's time field is clicked, inflates the "timepicker" layout, sets up a
 * WheelMain1 wheel from alarmEntity's hour and S value, and shows it in a dialog. Confirming hands
 * the picker and the field to TimePickerConfirmListener, which writes the picked time back into
 * the field. Cancelling goes to DialogDismissListener.
 */
package cc.velleza.core.activity.automation;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.view.date.JudgeDate;
import cc.velleza.core.view.date.ScreenInfo;
import cc.velleza.core.view.date.WheelMain1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 闹钟时间模块点击事件监听器.
 */
class AlarmTimePickerClickListener implements View.OnClickListener {
	
	final UpdateAlarmClockActivity activity;
	
	AlarmTimePickerClickListener(UpdateAlarmClockActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only EditText views are handled, and a click on any other view does nothing.
		if (v instanceof EditText) {
			final EditText textView = (EditText) v;
			// 加载日期选择布局
			View view = activity.inflater.inflate(ResourceUtil.getLayoutId(activity.appContext, "timepicker"), null); 
			// 获取屏幕信息
			ScreenInfo screenInfo = new ScreenInfo(activity);
			// 时间选择器
			final WheelMain1 picker = new WheelMain1(view, true);
			picker.setShowTime(true); 
			// The screen height is set on the picker before initDateTimePicker runs.
			picker.screenHeight = screenInfo.getHeight();
			String dateTime = textView.getText().toString();
			Calendar c = Calendar.getInstance();
			if (JudgeDate.isDate(dateTime, "HH:mm")) {
				SimpleDateFormat format = new SimpleDateFormat("HH:mm");
				try {
					Date date = format.parse(dateTime);
					c.setTime(date);
				} catch (ParseException e3) {
					e3.printStackTrace();
				}
			}
			// The wheel starts from alarmEntity's getH() and S field, and the first three
			// arguments are zero.
			picker.initDateTimePicker(0, 0, 0, activity.alarmEntity.getH(), activity.alarmEntity.S);
			new AlertDialog.Builder(activity).setTitle("选择时间")
					.setView(view).setPositiveButton("确定",
							new TimePickerConfirmListener(this,picker,textView))
							.setNegativeButton("取消", new DialogDismissListener(this))
							.show();
		}
	}

}
