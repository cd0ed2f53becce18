/*
 * Thin wrapper that forwards to FormatUtil.format unchanged.
 */
package cc.velleza.core.util;

public class MileageUtil {

	/** 里程显示，规则同 FormatUtil.format */
	public static String formatMileage(String mileage, int length) {
		return FormatUtil.format(mileage, length);
	}
}
