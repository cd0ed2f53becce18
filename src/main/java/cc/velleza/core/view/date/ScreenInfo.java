/*
 * Captures the default display's size in pixels once, at construction; later changes such as
 * rotation are not reflected.
 */
package cc.velleza.core.view.date;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenInfo {
	private final DisplayMetrics metrics = new DisplayMetrics();

	public ScreenInfo(Activity activity) {
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}

	public int getWidth() {
		return metrics.widthPixels;
	}

	public int getHeight() {
		return metrics.heightPixels;
	}
}
