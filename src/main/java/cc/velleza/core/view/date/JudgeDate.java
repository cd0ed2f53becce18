/*
 * Strict check: leniency is off, so a month of 13 fails, and the parse must consume the whole
 * text, so trailing characters fail too.
 */
package cc.velleza.core.view.date;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

public class JudgeDate {

	/** 文本是否完全符合给定的日期格式 */
	public static boolean isDate(String text, String pattern) {
		if (text == null)
			return false;
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		return format.parse(text, pos) != null && pos.getIndex() == text.length();
	}
}
