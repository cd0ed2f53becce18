// Stand-in for the jingchen pull-to-refresh layout (com.jingchen.pulltorefresh.PullToRefreshLayout).
package com.jingchen.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jingchen.pulltorefresh.pullableview.Pullable;

/**
 * Holds a Pullable view. Pulling it down from its top far enough calls onRefresh, pulling it up
 * from its bottom calls onLoadMore; no further pull is taken until refreshFinish/loadmoreFinish.
 */
public class PullToRefreshLayout extends RelativeLayout {

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private static final int INIT = 0, REFRESHING = 1, LOADING = 2;

    private OnRefreshListener listener;
    private int state = INIT;
    private float downY;
    private final float pullDistance;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pullDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * The library shows refreshResult in its header before hiding it; this stub ignores it and
     * only resets the state.
     */
    public void refreshFinish(int refreshResult) {
        state = INIT;
    }

    public void loadmoreFinish(int refreshResult) {
        state = INIT;
    }

    /**
     * The library drags the content with the finger; this stub moves nothing and only compares
     * release and press heights.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && state == INIT && listener != null) {
            Pullable content = getPullable();
            float dy = ev.getY() - downY;
            if (dy > pullDistance && content != null && content.canPullDown()) {
                state = REFRESHING;
                listener.onRefresh(this);
            } else if (dy < -pullDistance && content != null && content.canPullUp()) {
                state = LOADING;
                listener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private Pullable getPullable() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Pullable) {
                return (Pullable) child;
            }
        }
        return null;
    }
}
