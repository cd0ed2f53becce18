package cc.vset.zixing.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 拉到顶部或底部后还可以继续拖动(半速), 松手后内容弹回原位的ScrollView.
 */
public class ReboundScrollView extends ScrollView {

	private View content;
	private final Rect original = new Rect();
	private float lastY;
	private boolean moved;

	public ReboundScrollView(Context context) {
		super(context);
	}

	public ReboundScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (getChildCount() > 0)
			content = getChildAt(0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (content == null && getChildCount() > 0)
			content = getChildAt(0);
		// The resting bounds are captured only when not dragging, so a layout pass mid-drag does
		// not record the shifted position.
		if (content != null && !moved)
			original.set(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
	}

	/** True when the drag goes past an edge: down at the top, or up at the bottom. */
	private boolean pastEdge(int offset) {
		// At the bottom when scrollY reaches content height minus view height.
		return getScrollY() == 0 && offset > 0 || getScrollY() >= content.getHeight() - getHeight() && offset < 0;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (content == null)
			return super.dispatchTouchEvent(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Half the finger distance, e.g. a 100 px drag moves the content 50 px.
			int offset = (int) ((ev.getY() - lastY) / 2);
			// Once moved, the content keeps following until release; lastY stays at the edge
			// position, so the offset is measured from there.
			if (moved || pastEdge(offset)) {
				moved = true;
				content.layout(original.left, original.top + offset, original.right, original.bottom + offset);
				// Consumed so the ScrollView does not also scroll.
				return true;
			}
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (moved) {
				// Animates from the dragged offset back to 0 while the layout snaps back at once.
				TranslateAnimation back = new TranslateAnimation(0, 0, content.getTop() - original.top, 0);
				back.setDuration(200);
				content.startAnimation(back);
				content.layout(original.left, original.top, original.right, original.bottom);
				moved = false;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
