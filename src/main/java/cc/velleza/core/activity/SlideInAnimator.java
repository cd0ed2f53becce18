/*
 * Slides playFinishedText vertically from offsetY pixels away back to its layout position over 500
 * ms.
 */
package cc.velleza.core.activity;

import android.view.animation.TranslateAnimation;

class SlideInAnimator implements Runnable {

	final AnimationEndListener host;
	private final int offsetY;
	
	SlideInAnimator(AnimationEndListener host,int offsetY){
		this.host=host;
		this.offsetY=offsetY;
	}

	@Override
	public void run() {
		// The arguments are fromX 0, toX 0, fromY offsetY and toY 0. For example, offsetY 100
		// starts the text 100 px below its place.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				0, 0, offsetY, 0);
		translateAnimation.setDuration(500);							
		host.host.host.activity.playFinishedText
				.startAnimation(translateAnimation);
	}

}
