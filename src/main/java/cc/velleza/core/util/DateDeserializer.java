/*
 * Turns a JSON string into a Date by trying a .NET Date(ms) token first, then a bare millisecond
 * count, then three text patterns in order.
 */
package cc.velleza.core.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 读取 .NET 日期 "\/Date(ms)\/"，也接受毫秒数和 "yyyy-MM-dd HH:mm:ss" 形式。
 */
public class DateDeserializer implements JsonDeserializer<Date> {
	/**
	 * find() locates the token anywhere in the string; only its leading digits are read, so any
	 * trailing offset is ignored.
	 */
	private static final Pattern DOTNET_DATE = Pattern.compile("Date\\((-?\\d+)");

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		String value = json.getAsString().trim();
		if (value.length() == 0)
			return null;
		Matcher m = DOTNET_DATE.matcher(value);
		if (m.find())
			return new Date(Long.parseLong(m.group(1)));
		if (value.matches("-?\\d+"))
			return new Date(Long.parseLong(value));
		// A date-only string fails both timed patterns and is read by the last one; a 'T'
		// separator is turned into a space first.
		for (String pattern : new String[] { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" }) {
			try {
				return new SimpleDateFormat(pattern).parse(value.replace('T', ' '));
			} catch (ParseException e) {
			}
		}
		throw new JsonParseException("Unparseable date: " + value);
	}
}
