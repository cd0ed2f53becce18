/*
 * Half of the finger's travel at the top of the list sets the header's height, and releasing past
 * 60 dp starts a refresh. Reaching the last row when scrolling stops, or clicking the footer,
 * starts a load. Each stays active until stopRefresh or stopLoadMore is called.
 */
package cc.velleza.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉（或点击底部）加载更多的列表。刷新头占第 0 行。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * Measured in dp and converted with dp(): 120 px at density 2.
	 */
	private static final int PULL_DISTANCE = 60; // dp

	private IXListViewListener listener;
	private final LinearLayout header;
	private final TextView headerHint;
	private final TextView headerTime;
	private final TextView footer;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = false;
	/**
	 * While this is true, pulls are ignored and scrolling to the end does not start a load.
	 */
	private boolean refreshing;
	private boolean loading;
	/**
	 * Raw Y of the last down event; -1 means no gesture is being tracked.
	 */
	private float lastY = -1;
	/**
	 * Header height set by the latest move of the current gesture; 0 if the gesture did not pull.
	 */
	private int pulled;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		header.setGravity(Gravity.CENTER);
		headerHint = new TextView(context);
		headerTime = new TextView(context);
		header.addView(headerHint);
		header.addView(headerTime);
		setHeaderHeight(0);
		// Not selectable, and shown above every adapter row.
		addHeaderView(header, null, false);

		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		int pad = dp(12);
		footer.setPadding(pad, pad, pad, pad);
		footer.setText("查看更多");
		footer.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startLoadMore();
			}
		});
		footer.setVisibility(View.GONE);
		// 外层布局在底部文字隐藏时高度为 0
		LinearLayout footerBox = new LinearLayout(context);
		footerBox.addView(footer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addFooterView(footerBox, null, false);
		// Set through super; a later setOnScrollListener call replaces this listener and stops
		// scroll-triggered loading.
		super.setOnScrollListener(this);
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density);
	}

	private void setHeaderHeight(int height) {
		// 高度为 0 时列表会按内容测量，所以隐藏时留 1 像素
		header.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, Math.max(height, 1)));
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footer.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	public void stopRefresh() {
		refreshing = false;
		// Collapses the header but leaves the hint text, which the next pull rewrites.
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footer.setText("查看更多");
	}

	private void startRefresh() {
		refreshing = true;
		headerHint.setText("正在刷新...");
		// Holds the header open at the full pull distance while the refresh runs.
		setHeaderHeight(dp(PULL_DISTANCE));
		if (listener != null)
			listener.onRefresh();
	}

	private void startLoadMore() {
		// Ignored when loading is off or a load is already running, so repeated scrolls or clicks
		// send only one onLoadMore.
		if (!pullLoadEnable || loading)
			return;
		loading = true;
		footer.setText("正在加载...");
		if (listener != null)
			listener.onLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			pulled = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY < 0)
				lastY = ev.getRawY();
			// Half of the finger's travel: a 300 px drag gives 150, which passes 120 px at density
			// 2, so the hint becomes 松开刷新.
			int delta = (int) ((ev.getRawY() - lastY) / 2);
			if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && delta > 0) {
				pulled = delta;
				headerHint.setText(delta >= dp(PULL_DISTANCE) ? "松开刷新" : "下拉刷新");
				setHeaderHeight(delta);
			}
			break;
		// Any other action, such as up or cancel, ends the gesture: a pull of at least
		// PULL_DISTANCE refreshes, and a shorter one collapses the header.
		default:
			if (!refreshing && pulled > 0) {
				if (pulled >= dp(PULL_DISTANCE))
					startRefresh();
				else
					setHeaderHeight(0);
			}
			lastY = -1;
			pulled = 0;
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer, so the last check requires at least one data
		// row.
		if (scrollState == SCROLL_STATE_IDLE && !refreshing && getLastVisiblePosition() == getCount() - 1
				&& getCount() > getHeaderViewsCount() + getFooterViewsCount())
			startLoadMore();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
