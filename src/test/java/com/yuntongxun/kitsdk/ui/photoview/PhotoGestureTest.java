/*
 * Feeds FroyoGestureDetector a made-up pinch and checks that it reports a zoom-in. One finger goes
 * down at x=500, then a second goes down with the two fingers 200 px apart, and five moves widen
 * the gap by 120 px each, up to 800 px. The listener multiplies every scale factor into scale[0],
 * so the spread from 200 to 800 px should give about 4, and the test needs more than 2.
 */
package com.yuntongxun.kitsdk.ui.photoview;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import cc.vset.zixing.TestApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** M3: a two-finger spread on the photo view's gesture detector reaches the listener as a zoom-in. */
public class PhotoGestureTest extends TestApp {

	@Test
	public void pinchScales() {
		FroyoGestureDetector detector = new FroyoGestureDetector(RuntimeEnvironment.getApplication());
		// A one-element array, so that the anonymous listener can update it.
		float[] scale = { 1 };
		detector.setOnGestureListener(new OnGestureListener() {
			public void onDrag(float dx, float dy) {
			}

			public void onScale(float factor, float x, float y) {
				scale[0] *= factor;
			}
		});
		detector.onTouchEvent(event(0, MotionEvent.ACTION_DOWN, 1, 0));
		// The pointer index 1 is packed into the action with ACTION_POINTER_INDEX_SHIFT, which
		// marks the second finger as the one going down.
		detector.onTouchEvent(event(10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100));
		for (int i = 1; i <= 5; i++)
			detector.onTouchEvent(event(10 + i * 20, MotionEvent.ACTION_MOVE, 2, 100 + i * 60));
		assertTrue(detector.isScaling());
		assertTrue(scale[0] > 2);
	}

	/** Fingers on a horizontal line around x=500, the given half-distance apart. */
	static MotionEvent event(long t, int action, int pointers, float half) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
		for (int i = 0; i < pointers; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			// Finger 0 is placed left of 500 and any other finger right of it: half 100 gives
			// x=400 and x=600.
			coords[i].x = 500 + (i == 0 ? -half : half);
			coords[i].y = 500;
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		// The event has down time 0, both precisions 1, and no meta state, button state, device,
		// edge flags, source or flags.
		return MotionEvent.obtain(0, t, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
