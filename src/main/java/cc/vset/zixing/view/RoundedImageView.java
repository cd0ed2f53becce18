/*
 * Image view that wraps every drawable it is given in a RoundedDrawable, set to the view's corner
 * radius and border. The values come from the XML attributes or the setters. Each change re-sets
 * the current drawable through setImageDrawable, so the wrapper is rebuilt with the new values.
 */
package cc.vset.zixing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import cc.vset.zixing.R;

/**
 * 圆角图片: 设置的图片都包装成RoundedDrawable. 属性corner_radius、border_width、border_color.
 */
public class RoundedImageView extends ImageView {

	private float cornerRadius;
	private float borderWidth;
	private int borderColor = Color.BLACK;

	public RoundedImageView(Context context) {
		super(context);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
		cornerRadius = a.getDimension(R.styleable.RoundedImageView_corner_radius, 0);
		borderWidth = a.getDimension(R.styleable.RoundedImageView_border_width, 0);
		borderColor = a.getColor(R.styleable.RoundedImageView_border_color, Color.BLACK);
		a.recycle();
		// The superclass constructor may already have set the XML drawable before these fields
		// were read, so it is set again here to get the attribute values.
		setImageDrawable(getDrawable());
	}

	public void setCornerRadius(float radius) {
		cornerRadius = radius;
		setImageDrawable(getDrawable());
	}

	public void setBorderWidth(float width) {
		borderWidth = width;
		setImageDrawable(getDrawable());
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		Drawable d = RoundedDrawable.fromDrawable(drawable);
		// A result that is not a RoundedDrawable is passed on unchanged, with no radius or border.
		if (d instanceof RoundedDrawable)
			((RoundedDrawable) d).setCornerRadius(cornerRadius).setBorder(borderWidth, borderColor);
		super.setImageDrawable(d);
	}

	@Override
	public void setImageResource(int resId) {
		// The superclass loads the resource without going through this class's setImageDrawable,
		// so the loaded drawable is set again here to get it wrapped.
		super.setImageResource(resId);
		setImageDrawable(getDrawable());
	}
}
