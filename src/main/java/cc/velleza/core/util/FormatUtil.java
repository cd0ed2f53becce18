/*
 * Truncates the text: "12.345" with length 3 gives "12.", which then becomes "12"; with length 4
 * it gives "12.3".
 */
package cc.velleza.core.util;

public class FormatUtil {

	/** 数值文本最多保留 length 个字符（不以小数点结尾）；null 显示为 "0" */
	public static String format(String value, int length) {
		if (value == null)
			return "0";
		String result = value.length() > length ? value.substring(0, length) : value;
		return result.endsWith(".") ? result.substring(0, result.length() - 1) : result;
	}
}
