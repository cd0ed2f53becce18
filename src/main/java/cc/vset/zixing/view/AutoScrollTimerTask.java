/*
 * Timer task that moves the shared MyImgScroll pager on by one page per tick, posting the page
 * change to the UI thread.
 */
package cc.vset.zixing.view;

import java.util.TimerTask;

class AutoScrollTimerTask extends TimerTask {

	final MyImgScroll scroll;

	AutoScrollTimerTask(MyImgScroll scroll) {
		this.scroll = scroll;
	}

	/**
	 * Runs on the timer thread, so the page change is posted to the UI thread. activity must be
	 * set before scrolling starts.
	 */
	@Override
	public void run() {
		// 在UI线程中切换到下一张图片
		scroll.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The page index only grows here; DotPageChangeListener maps it back to an image
				// index by remainder.
				scroll.setCurrentItem(scroll.getCurrentItem() + 1);
			}
		});
	}

}
