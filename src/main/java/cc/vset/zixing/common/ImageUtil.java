package cc.vset.zixing.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 图片工具.
 */
public class ImageUtil {

	/** width/height不大于0时用drawable自身的尺寸 */
	public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
		// Drawables without an intrinsic size report -1; the minimum of 1 keeps createBitmap from
		// getting zero or less.
		int w = width > 0 ? width : Math.max(drawable.getIntrinsicWidth(), 1);
		int h = height > 0 ? height : Math.max(drawable.getIntrinsicHeight(), 1);
		// Only when neither size is given is the drawable's own bitmap returned; otherwise a new
		// bitmap is drawn.
		if (drawable instanceof BitmapDrawable && width <= 0 && height <= 0)
			return ((BitmapDrawable) drawable).getBitmap();
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
}
