/*
 * Formats a date with the caller's SimpleDateFormat pattern, using a new formatter on each call.
 */
package cc.velleza.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {

	public static String format2(String pattern, Date date) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
