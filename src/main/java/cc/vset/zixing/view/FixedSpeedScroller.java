package cc.vset.zixing.view;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller that runs every scroll for its own duration field, whatever duration the caller asks
 * for.
 */
public class FixedSpeedScroller extends Scroller {
	private int duration;
	/**
	 * The duration argument is dropped so all scrolls take the same time.
	 */
	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, duration);
    }

    public FixedSpeedScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }
}
