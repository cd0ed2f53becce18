// Stand-in for the jingchen pull-to-refresh content contract (com.jingchen.pulltorefresh.pullableview.Pullable).
package com.jingchen.pulltorefresh.pullableview;

public interface Pullable {
    /** True when the content is at its top, so pulling down refreshes. */
    boolean canPullDown();

    /** True when the content is at its bottom, so pulling up loads more. */
    boolean canPullUp();
}
