/*
 * Touch listener that pauses the shared MyImgScroll's auto scrolling while a finger is on the
 * pager and restarts it when the gesture ends.
 */
package cc.vset.zixing.view;

import android.view.MotionEvent;
import android.view.View;

class ScrollPauseTouchListener implements View.OnTouchListener {

	MyImgScroll scroll;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any touch other than release or cancel pauses scrolling, and release or cancel restarts it. Returning false
		// leaves the touch to the pager.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
    		scroll.startScroll();
    	else
    		scroll.stopScroll();
    	return false;
	}

}
