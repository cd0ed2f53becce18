/*
 * Auto-advancing image pager. startScroll creates a Timer that runs AutoScrollTimerTask on this
 * pager after interval milliseconds and then every interval milliseconds, and stopScroll cancels
 * and drops it; both report to the optional OnTimerListener. The adapter reuses the views in
 * images for every page position, reporting one page for a single image and Integer.MAX_VALUE
 * otherwise so paging seems endless.
 */
package cc.vset.zixing.view;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.List;
import java.util.Timer;

public class MyImgScroll extends ViewPager {
	Activity activity;
	List<View> images;
	int interval = 0;
	int lastIndex = 0;
	int curIndex = 0;
	Timer timer;
	OnTimerListener timerListener;
	public int getCurIndex()
	{
		return curIndex;
	}

	public MyImgScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	


	public void stopScroll()
	{
		if (timer != null)
		{
			timer.cancel();
			timer = null;
		}
		if (timerListener != null)
			timerListener.onScrollStopped();
	}
	public void startScroll() {
		// The field keeps only the latest Timer, so one started earlier without stopScroll can no
		// longer be cancelled here.
		timer = new Timer();
		timer.schedule(new AutoScrollTimerTask(this), interval, interval);
		if (timerListener != null)
			timerListener.onScrollStarted();
	}






	private class MyPagerAdapter extends PagerAdapter {

		MyImgScroll scroll;

		@Override
		public int getCount() {
			return (scroll.images.size() == 1 ? scroll.images.size()
					: Integer.MAX_VALUE);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		/**
		 * Left empty: views stay in the pager until instantiateItem detaches them for reuse.
		 */
		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			ViewPager pager = ((ViewPager) arg0);

			// Page position maps to an image by modulo: with 3 images, position 7 shows image 1.
			ImageView item = ((ImageView) scroll.images.get(arg1 % scroll.images.size()));
			if (pager.getChildCount() == scroll.images.size()) {
				pager.removeView(item);
			}
			// The same ImageView serves many positions and a view can have only one parent, so it
			// is detached before being added again.
			if (pager.indexOfChild(item) != -1) {
				pager.removeView(item);
			}
			scroll.timerListener.onItemBound(item);
			pager.addView(item, 0);
			return item;
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}

	}


	public static interface OnTimerListener
	{
		void onScrollStarted();
		void onItemBound(ImageView item);
		void onScrollStopped();
	}
}
