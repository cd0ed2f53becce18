package cc.vset.zixing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cc.vset.zixing.R;

/**
 * 转圈的进度指示: 一圈底环上旋转的一段弧. 属性barColor、rimColor、barWidth、rimWidth、barLength(度)、
 * spinSpeed(每帧度数)、delayMillis(帧间隔).
 */
public class ProgressWheel extends View {

	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private int barLength = 60;
	private int spinSpeed = 2;
	private int delayMillis = 10;
	private int progress;

	public ProgressWheel(Context context) {
		this(context, null);
	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
		barPaint.setColor(a.getColor(R.styleable.ProgressWheel_barColor, Color.DKGRAY));
		barPaint.setStrokeWidth(a.getDimension(R.styleable.ProgressWheel_barWidth, 10));
		rimPaint.setColor(a.getColor(R.styleable.ProgressWheel_rimColor, Color.LTGRAY));
		rimPaint.setStrokeWidth(a.getDimension(R.styleable.ProgressWheel_rimWidth, 10));
		barLength = a.getInt(R.styleable.ProgressWheel_barLength, barLength);
		spinSpeed = a.getInt(R.styleable.ProgressWheel_spinSpeed, spinSpeed);
		delayMillis = a.getInt(R.styleable.ProgressWheel_delayMillis, delayMillis);
		// The TypedArray must be recycled after reading.
		a.recycle();
		barPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Inset by half the thicker stroke so neither ring is clipped at the edge, e.g. 10 px
		// strokes give a 5 px inset.
		float inset = Math.max(barPaint.getStrokeWidth(), rimPaint.getStrokeWidth()) / 2;
		bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset, getWidth() - getPaddingRight() - inset,
				getHeight() - getPaddingBottom() - inset);
		canvas.drawArc(bounds, 0, 360, false, rimPaint);
		// Subtracting 90 starts at twelve o'clock; barLength is the sweep in degrees.
		canvas.drawArc(bounds, progress - 90, barLength, false, barPaint);
		// Wraps at 360, e.g. 358 + 2 gives 0.
		progress = (progress + spinSpeed) % 360;
		// Each frame schedules the next; the loop stops while the view is not visible.
		if (getVisibility() == VISIBLE)
			postInvalidateDelayed(delayMillis);
	}
}
