package cc.velleza.core.activity;

import android.view.animation.Animation;

/**
 * When the finished-playback text has moved down by offsetY, slides it back into place.
 */
class AnimationEndListener implements Animation.AnimationListener {

	final PlaybackStepRunnable host;
	private final int offsetY;

	AnimationEndListener(PlaybackStepRunnable host, int offsetY) {
		this.host = host;
		this.offsetY = offsetY;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Posted to the view's queue, so the slide-in runs after this end callback has returned
		// rather than inside it.
		host.host.activity.playFinishedText.post(new SlideInAnimator(this, offsetY));
	}
}
