/*
 * Builds a DatePicker and a 24-hour TimePicker inside the given view when it is a ViewGroup,
 * starts them at the current time, and formats their values as text on request.
 */
package cc.velleza.core.view.date;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * 日期时间选择：在给定的布局（ViewGroup）中放入日期与时间选择控件。
 * setShowTime(true) 时只显示时间控件；getTime 总是返回 "yyyy-MM-dd HH:mm"（调用方取空格后的时间部分）。
 */
public class WheelMain1 {
	public int screenHeight;
	private final View view;
	private final boolean hasSelectTime;
	private final DatePicker datePicker;
	private final TimePicker timePicker;
	private boolean showTimeOnly;

	public WheelMain1(View view, boolean hasSelectTime) {
		this.view = view;
		this.hasSelectTime = hasSelectTime;
		datePicker = new DatePicker(view.getContext());
		timePicker = new TimePicker(view.getContext());
		timePicker.setIs24HourView(true);
		// With hasSelectTime false, the time picker is hidden and getTime returns only the date
		// part.
		timePicker.setVisibility(hasSelectTime ? View.VISIBLE : View.GONE);
		if (view instanceof ViewGroup) {
			((ViewGroup) view).addView(datePicker);
			((ViewGroup) view).addView(timePicker);
		}
		Calendar c = Calendar.getInstance();
		initDateTimePicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
	}

	public View getView() {
		return view;
	}

	public void setShowTime(boolean showTimeOnly) {
		this.showTimeOnly = showTimeOnly;
		// Only hides the date picker; getTime still includes the date.
		datePicker.setVisibility(showTimeOnly ? View.GONE : View.VISIBLE);
	}

	/** month 从 0 开始；只选时间时日期可为 0 */
	public void initDateTimePicker(int year, int month, int day, int hour, int minute) {
		// A year of zero or less leaves the date picker unchanged; hour and minute are always
		// applied.
		if (year > 0)
			datePicker.updateDate(year, month, day);
		timePicker.setCurrentHour(hour);
		timePicker.setCurrentMinute(minute);
	}

	public String getTime() {
		String time = String.format("%02d:%02d", timePicker.getCurrentHour(), timePicker.getCurrentMinute());
		// The picker's month is zero-based, so month index 0 is written as 01.
		String date = String.format("%04d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1,
				datePicker.getDayOfMonth());
		return hasSelectTime ? date + " " + time : date;
	}
}
