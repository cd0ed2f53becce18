// Stand-in for the kit's repackaged PhotoView logger interface (com.yuntongxun.kitsdk.ui.photoview.Logger).
package com.yuntongxun.kitsdk.ui.photoview;

public interface Logger {
    int d(String tag, String msg);

    int e(String tag, String msg);
}
