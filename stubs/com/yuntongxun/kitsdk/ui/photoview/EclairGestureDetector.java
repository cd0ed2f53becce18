// Stand-in for the kit's repackaged PhotoView multi-touch drag detector (com.yuntongxun.kitsdk.ui.photoview.EclairGestureDetector).
package com.yuntongxun.kitsdk.ui.photoview;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Reports drags of the active pointer; when that pointer lifts, another one takes over.
 */
public class EclairGestureDetector {

    protected OnGestureListener mListener;
    private int activePointerId = -1;
    private float lastX;
    private float lastY;

    public EclairGestureDetector(Context context) {
    }

    public void setOnGestureListener(OnGestureListener listener) {
        mListener = listener;
    }

    public boolean isScaling() {
        return false;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            track(ev, 0);
            break;
        case MotionEvent.ACTION_MOVE:
            int index = ev.findPointerIndex(activePointerId);
            if (index >= 0) {
                float x = ev.getX(index);
                float y = ev.getY(index);
                if (!isScaling() && mListener != null) {
                    // Each move is reported at once; PhotoView's detector waits for the touch slop
                    // first and also reports flings on lift, which this stub never does.
                    mListener.onDrag(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
            }
            break;
        case MotionEvent.ACTION_POINTER_UP:
            if (ev.getPointerId(ev.getActionIndex()) == activePointerId) {
                track(ev, ev.getActionIndex() == 0 ? 1 : 0);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            activePointerId = -1;
            break;
        }
        return true;
    }

    private void track(MotionEvent ev, int index) {
        activePointerId = ev.getPointerId(index);
        lastX = ev.getX(index);
        lastY = ev.getY(index);
    }
}
