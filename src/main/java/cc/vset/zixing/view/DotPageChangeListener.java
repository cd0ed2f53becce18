/*
 * Keeps a row of indicator dots in step with the MyImgScroll pager. On each page selection it sets
 * the dot at the scroll's lastIndex back to the normal drawable and the dot at the new curIndex to
 * the selected one. It shares both indexes with the scroll, so every field must be set before the
 * listener is attached.
 */
package cc.vset.zixing.view;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class DotPageChangeListener implements ViewPager.OnPageChangeListener {

	
	int normalDotRes;
	int selectedDotRes;
	LinearLayout dotsLayout;
	int dotViewId;
	MyImgScroll scroll;

	/**
	 * Scroll progress and state changes are ignored; only a finished selection moves the dots.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// The page index is mapped back to an image index: with 4 images, page 9 gives index 1.
		// dotsLayout needs one child per image.
		scroll.curIndex = arg0 % scroll.images.size();

		dotsLayout.getChildAt(scroll.lastIndex).findViewById(dotViewId)
				.setBackgroundResource(normalDotRes);
		dotsLayout.getChildAt(scroll.curIndex).findViewById(dotViewId)
				.setBackgroundResource(selectedDotRes);
		// Remembered so the next selection can reset this dot.
		scroll.lastIndex = scroll.curIndex;
	}

}
