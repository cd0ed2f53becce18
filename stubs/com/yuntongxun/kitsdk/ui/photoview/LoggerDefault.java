// Stand-in for the kit's repackaged PhotoView default logger (com.yuntongxun.kitsdk.ui.photoview.LoggerDefault).
package com.yuntongxun.kitsdk.ui.photoview;

import android.util.Log;

public class LoggerDefault implements Logger {

    @Override
    public int d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    @Override
    public int e(String tag, String msg) {
        return Log.e(tag, msg);
    }
}
