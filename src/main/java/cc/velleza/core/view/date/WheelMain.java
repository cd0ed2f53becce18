/*
 * Creates its own vertical layout for the pickers and turns the chosen text back into a Date.
 */
package cc.velleza.core.view.date;

import android.content.Context;
import android.widget.LinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自带布局的日期时间选择（getView 放入对话框）。
 */
public class WheelMain extends WheelMain1 {

	public WheelMain(Context context, boolean hasSelectTime) {
		super(newLayout(context), hasSelectTime);
	}

	private static LinearLayout newLayout(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		return layout;
	}

	public String getSelectedTime() {
		return getTime();
	}

	public Date getDate() {
		String time = getTime();
		try {
			// Text longer than ten characters carries a time, as in "yyyy-MM-dd HH:mm"; a parse
			// failure gives null.
			return new SimpleDateFormat(time.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(time);
		} catch (ParseException e) {
			return null;
		}
	}
}
