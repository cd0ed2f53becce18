package cc.vset.zixing.common;

import android.content.Context;

import cc.velleza.core.util.DensityUtil;

/**
 * 屏幕单位换算.
 */
public class ScreenUtils {

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 rounds to the nearest pixel: 3dip at density 1.5 is 4.5, giving 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dip2px(Context context, float dip) {
		return dipToPx(context, dip);
	}

	public static int pxToDip(Context context, float px) {
		return DensityUtil.convert(context, px);
	}

	/** 像素转为sp, 用于setTextSize */
	public static int convertSize(Context context, float px) {
		// Rounded the same way: 30px at scaledDensity 2 gives 15.
		return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}
}
