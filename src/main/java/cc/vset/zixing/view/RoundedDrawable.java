/*
 * Draws one bitmap stretched to the drawable's bounds and clipped to a rounded rectangle, with an
 * optional stroked border on top. The constructor attaches a BitmapShader to the fill paint. Each
 * draw call recomputes the shader's local matrix from the current bounds, so the image follows any
 * later bounds change. The setters store their values, invalidate and return this, so they can be
 * chained. fromDrawable turns any other drawable into this kind.
 */
package cc.vset.zixing.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import cc.vset.zixing.common.ImageUtil;

/**
 * 圆角(可带边框)显示一张位图的Drawable.
 */
public class RoundedDrawable extends Drawable {

	private final Bitmap bitmap;
	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private float cornerRadius;
	private float borderWidth;

	public RoundedDrawable(Bitmap bitmap) {
		this.bitmap = bitmap;
		bitmapPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	/** 已是RoundedDrawable或为null时原样返回, 否则把内容转成位图后包装 */
	public static Drawable fromDrawable(Drawable drawable) {
		// Returning an existing RoundedDrawable unchanged keeps it from being wrapped twice.
		if (drawable == null || drawable instanceof RoundedDrawable)
			return drawable;
		Bitmap bm = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap()
				: ImageUtil.drawableToBitmap(drawable, 0, 0);
		// When no bitmap can be had, the caller gets its own drawable back, drawn without
		// rounding.
		return bm == null ? drawable : new RoundedDrawable(bm);
	}

	public RoundedDrawable setCornerRadius(float radius) {
		cornerRadius = radius;
		invalidateSelf();
		return this;
	}

	public RoundedDrawable setBorder(float width, int color) {
		borderWidth = width;
		borderPaint.setStrokeWidth(width);
		borderPaint.setColor(color);
		invalidateSelf();
		return this;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public void draw(Canvas canvas) {
		// The reused rect is reset from the bounds on every draw because the border step below
		// shrinks it in place.
		rect.set(getBounds());
		// An empty bitmap would divide by zero in the scale, so its matrix is left as it was.
		if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
			android.graphics.Matrix m = new android.graphics.Matrix();
			// Width and height scale separately, so the aspect ratio is not kept. For a 100x50
			// bitmap in 200x200 bounds at (10,20), the scales are 2 and 4 and the image starts at
			// (10,20).
			m.setScale(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
			m.postTranslate(rect.left, rect.top);
			bitmapPaint.getShader().setLocalMatrix(m);
		}
		canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bitmapPaint);
		if (borderWidth > 0) {
			// The stroke is centred on its path, so insetting by half the width keeps it inside
			// the bounds. A width of 4 insets each side by 2.
			rect.inset(borderWidth / 2, borderWidth / 2);
			canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
		}
	}

	@Override
	public int getIntrinsicWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		return bitmap.getHeight();
	}

	@Override
	public void setAlpha(int alpha) {
		bitmapPaint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		bitmapPaint.setColorFilter(cf);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		// Rounded corners leave transparent pixels, so the drawable is never reported as opaque.
		return PixelFormat.TRANSLUCENT;
	}
}
