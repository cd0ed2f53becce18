/*
 * Adds pinch-zoom detection on top of the parent detector. Each touch event goes first to a
 * platform ScaleGestureDetector and then to the parent's own handling. Each valid scale step is
 * passed to the inherited mListener with the step's factor and focus point. isScaling reports
 * whether a pinch is still in progress.
 */
package com.yuntongxun.kitsdk.ui.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The <code>FroyoGestureDetector</code> class detects various gestures and events using the supplied {@link MotionEvent}. The {@link OnGestureListener} callback will notify users when a particular
 * motion event has occurred.
 * 
 */
@TargetApi(8)
public class FroyoGestureDetector extends EclairGestureDetector {
    /**
     * Platform scale detector that sees every event before the parent does; its in-progress state
     * backs isScaling.
     */
    protected final ScaleGestureDetector mDetector;

    public FroyoGestureDetector(Context context) {

        super(context);
        mDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();

                // A NaN or infinite factor is dropped; returning false makes the platform detector
                // keep gathering movement until a step is handled.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;

                mListener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the gesture start; false would stop onScale from being
                // called for this pinch.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // NO-OP
            }
        });
    }

    @Override
    public boolean isScaling() {
        return mDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector's result is ignored; the value returned comes from the parent's
        // handling.
        mDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
