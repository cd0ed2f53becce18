package cc.vset.zixing.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析. 空日期格式化为空串.
 */
public class DateUtil {

	public static String format(String pattern, Date date) {
		// A new formatter per call, since SimpleDateFormat is not thread-safe.
		return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}

	public static String formatDate(String pattern, Date date) {
		return format(pattern, date);
	}

	public static String formatDate(Date date) {
		return format("yyyy-MM-dd HH:mm:ss", date);
	}

	/** 解析失败返回null */
	public static Date parseDate(String pattern, String text) {
		try {
			return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	/** 今天/昨天, 否则 yyyy-MM-dd */
	public static String formatDay(Date date) {
		if (date == null)
			return "";
		String day = format("yyyy-MM-dd", date);
		Calendar c = Calendar.getInstance();
		if (day.equals(format("yyyy-MM-dd", c.getTime())))
			return "今天";
		// Calendar.add handles month and year ends, so on the first of a month yesterday is the
		// last day of the month before.
		c.add(Calendar.DAY_OF_MONTH, -1);
		if (day.equals(format("yyyy-MM-dd", c.getTime())))
			return "昨天";
		return day;
	}

	/** 按生日计算的周岁年龄; 生日为空或晚于今天时返回-1 */
	public static int c(Date birthday) {
		if (birthday == null)
			return -1;
		Calendar now = Calendar.getInstance();
		Calendar birth = Calendar.getInstance();
		birth.setTime(birthday);
		if (birth.after(now))
			return -1;
		int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		// Takes off one year if the birthday has not come yet this year. Example: born on day 200,
		// today is day 150 ten years later, so the age is 9.
		if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR))
			age--;
		return age;
	}
}
