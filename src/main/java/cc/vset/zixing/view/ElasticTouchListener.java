/*
 * Makes a view stretch vertically under a drag and spring back when released. On the first touch
 * it takes the touched view as target and, if it is a ViewGroup with children, records each
 * child's top and bottom so the children move instead of the view. Moves shift the views by half
 * the finger's travel; release or cancel animates them back over 200 ms, and touches are refused
 * while that runs.
 */
package cc.vset.zixing.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class ElasticTouchListener implements View.OnTouchListener {

	View target;

	// 弹簧的原始位置
	Rect originalRect = new Rect();

	/**
	 * Hook a subclass can override to block dragging; here dragging is always allowed.
	 */
	public boolean canPull() {
		return true;
	};

	private float touchY;

	public void springBack() {
		if(children==null){
		TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
				originalRect.top - target.getTop());
		animation.setDuration(200);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				enabled = false;
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {

				target.clearAnimation();
				target.layout(originalRect.left, originalRect.top,
						originalRect.right, originalRect.bottom);

				// An empty rect is what hasMoved reads as not displaced, so clearing it ends the
				// drag state.
				originalRect.setEmpty();
				enabled = true;
			}
		});
		target.startAnimation(animation);
		}else {
			int i=0;
			for (final View child : children) {
				final int index=i;
				if(child.getVisibility()==View.VISIBLE){
				TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
						originalTops[i] - child.getTop());
				animation.setDuration(200);
				animation.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation arg0) {
						enabled = false;
					}

					@Override
					public void onAnimationRepeat(Animation arg0) {

					}

					@Override
					public void onAnimationEnd(Animation arg0) {

						child.clearAnimation();
						child.layout(child.getLeft(), originalTops[index],
								child.getRight(), originalBottoms[index]);

						originalRect.setEmpty();
						enabled = true;
					}
				});
				child.startAnimation(animation);
				}
				i++;
			}
		}
	}

	boolean enabled = true;
	View[] children;
	int[] originalTops;
	int[] originalBottoms;

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Done once: the first touched view becomes target and its children's positions are frozen
		// as the resting layout.
		if (target == null &&children==null) {
			if(v instanceof ViewGroup){
				ViewGroup vg=(ViewGroup) v;
				int count=vg.getChildCount();
				if(count>0){
					children=new View[count];
					originalTops=new int[count];
					originalBottoms=new int[count];
					for (int i=0;i<children.length;i++) {
						children[i]=vg.getChildAt(i);
						originalTops[i]=children[i].getTop();
						originalBottoms[i]=children[i].getBottom();
					}
				}
			}
			target = v;
		}
		if (!enabled||(target == null&&children==null))
			return false;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			touchY=event.getY();
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			// touchY is 0 after a release, so the first move then measures from itself and shifts
			// nothing.
			float lastY=touchY==0?event.getY():touchY;
			float currentY=event.getY();

				// Integer halving: a finger going from y=100 to y=140 gives offset -40 and moves
				// the views down 20 pixels, while a 1-pixel step gives 0.
				int offset=(int) (lastY-currentY);
				touchY=currentY;
				if (canPull()) {
					// The bounds before the first shift are kept as the spring-back target.
					if (originalRect.isEmpty()) {
						originalRect.set(target.getLeft(), target.getTop(),
								target.getRight(), target.getBottom());
					}
					// follow the finger at half the distance
					if(children!=null){
						for (int i=0;i<children.length;i++) {
							final View child=children[i];
							child.layout(child.getLeft(), child.getTop() - offset / 2, 
									child.getRight(),child.getBottom() - offset / 2		);
						}
						
					}else{
						target.layout(target.getLeft(), target.getTop() - offset / 2, target
								.getRight(), target.getBottom() - offset / 2);
					}
				}

				target.invalidate();

			break;
		}
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: {
			touchY=0;
			if (hasMoved())
				this.springBack();
			target.invalidate();
			break;
		}

		}

			return true;
	}

	public boolean hasMoved() {
		
		return !this.originalRect.isEmpty();
	}

}
