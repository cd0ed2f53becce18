/*
 * Dialog confirm handler that reads the picker's time string, keeps its second space-separated
 * part, zero-pads each colon-separated number and writes the hours and minutes into the edited
 * field.
 */
package cc.velleza.core.activity.automation;

import android.content.DialogInterface;
import android.widget.EditText;

import cc.velleza.core.view.date.WheelMain1;

class TimePickerConfirmListener implements DialogInterface.OnClickListener {

	private final WheelMain1 picker;
	private final EditText textView;
	final AlarmTimePickerClickListener listener;
	
	TimePickerConfirmListener(AlarmTimePickerClickListener l, WheelMain1 p, final EditText t){
		listener = l;
		picker = p;
		textView = t;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String pickerTime = picker.getTime();
		String[] weeks = pickerTime.split(" ");
		// getTime's result must contain a space, because index 1 is taken as the time part.
		String timeString = weeks[1];
		String[] times = timeString.split(":");
		for (int i = 0; i < times.length; i++) {
			int temp = Integer.valueOf(times[i]);
			// Single digits are padded, so "7:5" becomes "07:05"; only the first two parts are
			// written.
			times[i] = temp >= 0 && temp <= 9 ? "0" + temp : String.valueOf(temp);
		}
		timeString = times[0] + ":" + times[1];
		textView.setText(timeString);
	}

}
