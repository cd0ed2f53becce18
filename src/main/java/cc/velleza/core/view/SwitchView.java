/*
 * A self-drawn toggle: each click flips the stored status, redraws, then notifies the listener
 * with the new value.
 */
package cc.velleza.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关控件：点击切换开/关，并通知 OnSwitchChangeListener。
 */
public class SwitchView extends View implements View.OnClickListener {

	public interface OnSwitchChangeListener {
		void onSwitchChanged(View view, boolean isChecked);
	}

	private boolean switchStatus;
	private OnSwitchChangeListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SwitchView(Context context) {
		this(context, null);
	}

	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public boolean getSwitchStatus() {
		return switchStatus;
	}

	/**
	 * Redraws but does not notify the listener, so setting the status in code raises no callback.
	 */
	public void setSwitchStatus(boolean status) {
		switchStatus = status;
		invalidate();
	}

	public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		setSwitchStatus(!switchStatus);
		if (listener != null)
			listener.onSwitchChanged(this, switchStatus);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Asks for 64×40 dp unless the parent constrains it; at density 2 that is 128×80 px.
		setMeasuredDimension(resolveSize((int) (64 * density), widthMeasureSpec),
				resolveSize((int) (40 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The track's corner radius is half the height: at 128×80, r = 40, and the thumb of radius
		// 38 is centred at x = 88 when on and at x = 40 when off.
		float w = getWidth(), h = getHeight(), r = h / 2;
		paint.setColor(switchStatus ? Color.rgb(76, 217, 100) : Color.LTGRAY);
		canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(switchStatus ? w - r : r, r, r - 2, paint);
	}
}
