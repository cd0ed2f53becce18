/*
 * Holds a corner radius, border size and bitmap for an ImageView, read from styled attributes in
 * the constructor or set later through setters. setDrawable converts a drawable to a bitmap and
 * stores it through setRoundedParams.
 */
package cc.vset.zixing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import cc.vset.zixing.R;
import cc.vset.zixing.common.ImageUtil;

/**
 * 可配置 形状,图片 的ImageView 可配置所显示的图片边比和内容
 */
public class CustomImageView extends ImageView {

	private Bitmap bitmap;
	/**
	 * Defaults, kept when the matching attribute is absent.
	 */
	private int borderSize = 30;
	private int cornerRadius = 2;
	
	/**
	 * Set only by the one- and two-argument constructors, after the three-argument one returns.
	 */
	private Context context;
	private int viewWidth;
	private int viewHeight;

	public CustomImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray attr = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.CustomImageView, defStyle, 0);

		int n = attr.getIndexCount();

		for (int i = 0; i < n; i++) {

			int attrId = attr.getIndex(i);

			// Attributes are handled in the order getIndex returns them, so when both are present,
			// whichever of index 0 and 2 comes later decides cornerRadius.
			switch (attrId) {
			case 0:
				cornerRadius = attr.getDimensionPixelSize(attrId,
						(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						10, getResources().getDisplayMetrics()));
				// 同时读取边框宽度
				borderSize = attr.getDimensionPixelOffset(1,
						50);
				break;
				
			// Index 2 reads the radius as a plain int, not a dimension.
			case 2:
				cornerRadius= attr.getInt(attrId, 0);
				break;

			// Index 3 is a drawable resource decoded to a bitmap; an absent id gives 0.
			case 3:
				int resId = attr.getResourceId(attrId, 0);
				bitmap = BitmapFactory.decodeResource(getResources(), resId);
				break;
			}
		}
		attr.recycle();
	}

	public CustomImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context=context;

	}

	public CustomImageView(Context context) {
		this(context, null);
		this.context=context;
	}

	public void setRoundedParams(int cornerRadius, Bitmap border, int borderSize) {
		// Zero or negative radius and border keep the current values; the bitmap is always
		// replaced, even by null.
		if (cornerRadius > 0) {
			this.cornerRadius = cornerRadius;
		}

		this.bitmap = border;
		
		if(borderSize>0){
			this.borderSize=borderSize;
		}
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
	public void setDrawable(Drawable drawable){
		// Drawables with no positive intrinsic height are ignored; others are drawn into a
		// viewWidth by viewHeight bitmap, stored without changing radius or border.
		if(drawable !=null && drawable.getIntrinsicHeight()>0){
			
		Bitmap bm=	ImageUtil.drawableToBitmap(drawable, viewWidth, viewHeight);
	
		setRoundedParams(0, bm, 0);
		}
	}

}
