/*
 * Shows a paged, pull-to-refresh list of homework and opens a detail screen when a row's look
 * button is pressed. Opening the screen also sets the count stored in the WORKICON preferences to
 * zero and notifies WorkObservable observers. Page requests go through HomeworkHandler with
 * command 16, and replies return to the Handler made in loadData. There, loadingMore decides
 * whether the rows replace or extend the homeworks Vector that HomeworkAdapter renders.
 */
package cc.vset.zixing.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.vset.zixing.business.HomeworkHandler;
import cc.vset.zixing.common.DateUtil;
import cc.velleza.core.entity.EasyUIDataGrid;
import cc.vset.zixing.entity.Hw_Homework;
import cc.vset.zixing.entity.pg;
import cc.velleza.core.view.XListView;

import com.yuntongxun.kitsdk.db.WorkObservable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class c1_HomeworkActivity extends a1_Parent implements
		XListView.IXListViewListener {

	// 布局控件
	private FrameLayout container;
	XListView listView;
	// 业务处理类
	private HomeworkHandler dataService;
	// 成员变量
	Vector<Hw_Homework> homeworks;

	/** 当前页码 */
	int pageIndex;

	private Handler handler;
	HomeworkAdapter adapter;

	/**
	 * True while an appended page is awaited; false makes the next reply clear homeworks first.
	 */
	boolean loadingMore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadPage(1, 20);
		thisActivity.onSetTag(null);
		// Sets the stored count to 0 with commit, which writes synchronously, and then tells
		// observers that it changed.
		SharedPreferences sp = thisActivity.getSharedPreferences("WORKICON",
				appContext.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("count", 0);
		editor.commit();
		WorkObservable.getInstance().notifyChanged("变化");
	}

	private void loadPage(int pageIndex, int pageSize) {
		this.pageIndex = pageIndex;
		pg pg = new pg();
		pg.setPageIndex(pageIndex);
		pg.setPageCount(pageSize);
		pg.setPageSize(pageSize);
		pg.setTotal(pageSize);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("pg", pg);
		dataService.execute(16, map, true);
	}

	public void onPullRefresh() {
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				loadingMore = false;
				// Reloads from page 1 enough rows to cover those shown, at least 20 and rounded up
				// to a multiple of 20. For example, 45 rows give a page of 60, after which
				// pageIndex becomes 3, so the next load-more asks for page 4.
				int pageSize = homeworks.size();
				if (pageSize <= 20)
					pageSize = 20;
				pageSize = (pageSize + 19) / 20 * 20;
				loadPage(1, pageSize);
				pageIndex = pageSize / 20;
			}
		}, 2000);
	}

	/**
	 * Caps homeworks by removing the first 80 entries once it holds more than 80, so 100 become
	 * 20. It then stops both pull animations and records the current time as the last refresh.
	 */
	final void refreshList() {
		// 如果集合的大小大于 80
		if (homeworks.size() > 80) {
			// 移除前面的80个
			for (int i = 0; i < 80; i++)
				homeworks.remove(0);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtil.format("yyyy-MM-dd HH:mm:ss",
				new Date(System.currentTimeMillis())));
	}

	@Override
	public void onLoadMore() {
		// Delayed 2000 ms on the reply handler, so loadData must have run first; each load-more
		// asks for the next page of 20.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				loadingMore = true;
				pageIndex++;
				loadPage(pageIndex, 20);
			}
		}, 2000);
	}

	@Override
	protected void initViews() {
		super.initViews();

		setElastic(false);

		// 放入子视图
		container = (FrameLayout) LayoutInflater.from(this).inflate(
				R.layout.c1_template_homework, null);
		bodyContent.addView(container);
		listView = (XListView) container.findViewById(R.id.homework_listview);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new XListView.IXListViewListener() {
			public void onRefresh() { onPullRefresh(); }
			public void onLoadMore() { c1_HomeworkActivity.this.onLoadMore(); }
		});
		headerTitle.setText("作业列表");
		// 业务类
		dataService = HomeworkHandler.getInstance(this);
		// 成员变量
		homeworks = new Vector<Hw_Homework>();
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
	}

	@Override
	protected void loadData() {
		handler = new Handler() {

			@SuppressWarnings("unchecked")
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case 256:
					// A failed page undoes the pageIndex increment so that the next pull-up asks
					// for it again.
					pageIndex--;
					listView.stopLoadMore();
					listView.stopRefresh();
					onRefresh();
					break;
				case 257:
					// 重置界面
					onRefresh();
					EasyUIDataGrid dataGrid = (EasyUIDataGrid) msg.obj;
					// A refresh clears the list before the new rows go in; a load-more keeps the
					// rows already there.
					if (!loadingMore) {
						homeworks.clear();
						if (adapter != null)
							adapter.notifyDataSetChanged();
					}
					// Rows are added before the emptiness check, so an empty refresh reply still
					// leaves the list cleared.
					if (dataGrid.getRows() != null)
						homeworks.addAll(dataGrid.getRows());
					// 判断数据是否已经为空
					if (dataGrid.getRows() == null || dataGrid.getRows().isEmpty()) {
						// No rows means everything is loaded, so the page number is stepped back
						// and a later pull-up asks for the same page again.
						pageIndex--;
						refreshList();
						loadingMore = false;
						onRefresh();
						showResultToast(true, "所有数据已经加载完毕!");
						break;
					}
					LayoutInflater.from(c1_HomeworkActivity.this);
					refreshList();
					// 初始化adapter
					if (!loadingMore || adapter == null) {
						// The first reply builds and attaches the adapter over homeworks; later
						// replies pass that same Vector and notify it.
						if (adapter == null) {
							adapter = new HomeworkAdapter(
									c1_HomeworkActivity.this, homeworks);
							listView.setAdapter(adapter);
						} else {
							adapter.setHomeworks(homeworks);
							adapter.notifyDataSetChanged();
						}
					} else {
						adapter.setHomeworks(homeworks);
						adapter.notifyDataSetChanged();
					}
					onRefresh();
					thisActivity.showResultToast(true, (String) null);
					break;
				}
			}
		};
		dataService.setHandler(handler);
	}

	/**
	 * Renders each Hw_Homework as a row with its send time, title and a look button, and acts as
	 * the one click listener for every look button.
	 */
	public class HomeworkAdapter extends BaseAdapter implements View.OnClickListener {
		private Context context;
		private LayoutInflater inflater;
		private int textColor;
		private int backgroundColor;
		private Vector<Hw_Homework> homeworks;

		public HomeworkAdapter(Context context, Vector<Hw_Homework> homeworks) {
			super();
			this.context = context;
			this.homeworks = homeworks;
			// The context must be a BaseActivity, or this cast throws ClassCastException.
			BaseActivity ba = (BaseActivity) context;
			textColor = ba.getThemeColor();
			backgroundColor = ba.getThemeColor();
			this.inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return homeworks.size();
		}

		public Object getItem(int position) {
			return homeworks.get(position);
		}

		public long getItemId(int position) {
			return Long.valueOf(position);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflates the row and looks up its child views only for a new row; a recycled row
			// reuses the ViewHolder kept in its tag.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.c1_homework_listview_item, null);
				holder = new ViewHolder();
				holder.sendTime = (TextView) convertView
						.findViewById(R.id.homework_listview_item_sendTime);
				holder.lastIcon = (ImageView) convertView
						.findViewById(R.id.homework_listview_item_last);
				holder.text = (TextView) convertView
						.findViewById(R.id.homework_listview_item_text);
				holder.lookButton = (ImageButton) convertView
						.findViewById(R.id.homework_listview_item_look);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The icon is set on every call because a recycled view keeps the image from its
			// previous position; only the top row gets the first icon.
			if(position == 0)
				holder.lastIcon.setImageResource(R.drawable.first);
			else
				holder.lastIcon.setImageResource(R.drawable.xsk_next);
			Hw_Homework homework = homeworks.get(position);
			holder.sendTime.setText(DateUtil.format("yyyy-MM-dd HH:mm:ss", homework.getAddDate()));
			if(homework.getContext()==null);
			holder.text.setText(homework.getTitle());

			holder.lookButton.setOnClickListener(this);
			// The tag records which row owns the button, since one listener serves all of the
			// buttons.
			holder.lookButton.setTag(position);

			return convertView;
		}

		public void setHomeworks(Vector<Hw_Homework> homeworks) {
			this.homeworks = homeworks;
		}

		public void onClick(View arg0) {
			// Reads the row position back from the button tag; putExtra needs Hw_Homework to be
			// Serializable or Parcelable.
			int position = (Integer) arg0.getTag();
			Hw_Homework homework = homeworks.get(position);
			Intent intent = new Intent(c1_HomeworkActivity.this, c1_HomeWorkDetailActivity.class);
			intent.putExtra("homework", homework);
			startActivity(intent);
		}
	}

	/**
	 * Holds one row's child views so that getView need not look them up again.
	 */
	static class ViewHolder {
		TextView sendTime;
		ImageView lastIcon;
		TextView text;
		ImageButton lookButton;
	}
}
