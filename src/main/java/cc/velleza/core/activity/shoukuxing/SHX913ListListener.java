/*
 * Answers the OBD list's pull-to-refresh and load-more gestures by posting a SHX913RefreshTask or
 * a SHX913LoadMoreTask to the activity's handler with a 2000 ms delay. Each task then runs on that
 * handler's thread after two seconds.
 */
package cc.velleza.core.activity.shoukuxing;

import cc.velleza.core.view.XListView;

/**
 * 字符列表刷新和更多事件
 */
class SHX913ListListener implements XListView.IXListViewListener {
    final SHX913SHX913ODBActivity owner;

    SHX913ListListener(SHX913SHX913ODBActivity owner) {
        this.owner = owner;
    }

    /* (non-Javadoc)
     * @see cc.velleza.core.view.XListView.IXListViewListener#onRefresh()
     */
    @Override
    public void onRefresh() {
        owner.handler.postDelayed(new SHX913RefreshTask(this), 2000);
    }

    /* (non-Javadoc)
     * @see cc.velleza.core.view.XListView.IXListViewListener#onLoadMore()
     */
    @Override
    public void onLoadMore() {
        owner.handler.postDelayed(new SHX913LoadMoreTask(this), 2000);

    }
}
