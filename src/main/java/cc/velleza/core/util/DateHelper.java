/*
 * Formats dates as full timestamps or as today/yesterday labels, with a new formatter on each
 * call.
 */
package cc.velleza.core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期显示
 */
public class DateHelper {

	public static Date now() {
		return new Date();
	}

	public static String nowString() {
		return formatDate(now());
	}

	/** yyyy-MM-dd HH:mm:ss；null 显示为空串 */
	public static String formatDate(Date date) {
		return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	/** 今天、昨天的时间显示为 "今天 HH:mm" / "昨天 HH:mm"，其余为 yyyy-MM-dd HH:mm */
	public static String formatYesterday(Date date) {
		if (date == null)
			return "";
		Calendar day = Calendar.getInstance();
		// Clearing the time fields gives today's midnight; any date from then on, even a future
		// one, is labelled today.
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		String time = new SimpleDateFormat("HH:mm").format(date);
		if (!date.before(day.getTime()))
			return "今天 " + time;
		// One day back gives yesterday's midnight; older dates fall through to the full pattern.
		day.add(Calendar.DAY_OF_MONTH, -1);
		if (!date.before(day.getTime()))
			return "昨天 " + time;
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
	}
}
