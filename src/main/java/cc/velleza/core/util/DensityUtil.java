/*
 * Divides pixels by screen density and rounds half up: 31 px at density 2 gives 16.
 */
package cc.velleza.core.util;

import android.content.Context;

public class DensityUtil {

	/** 像素转换为 dp */
	public static int convert(Context context, float px) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (px / density + 0.5f);
	}
}
