// Stand-in for the kit's repackaged PhotoView gesture callbacks (com.yuntongxun.kitsdk.ui.photoview.OnGestureListener).
package com.yuntongxun.kitsdk.ui.photoview;

public interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onScale(float scaleFactor, float focusX, float focusY);
}
