/*
 * Shows a paged, pull-to-refresh list of exams. When an exam is tapped, it asks for that exam's
 * scores for the current user and opens them in c1_ExamScoreActivity. Requests go out through
 * ExamScoreHandler as a command code plus a parameter map, and replies come back as messages to
 * the Handler built in loadData, where the what code picks the branch. The fields pageIndex and
 * loadingMore carry state from a request to its reply: loadingMore decides whether a page replaces
 * or extends examList, and pageIndex is stepped back when a page fails or comes back empty.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cc.velleza.core.adapter.ListDataAdapter;
import cc.velleza.core.view.XListView;
import cc.vset.zixing.R;
import cc.vset.zixing.business.ExamScoreHandler;
import cc.vset.zixing.common.DateUtil;
import cc.velleza.core.entity.EasyUIDataGrid;
import cc.velleza.core.entity.R_Users;
import cc.vset.zixing.entity.SR_Exam;
import cc.vset.zixing.entity.pg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c1_ExamActivity extends a1_Parent implements XListView.IXListViewListener {
	ListDataAdapter adapter;

	/**
	 * Keys of each row map and the item view ids they fill, matched by position in the two arrays.
	 */
	String[] from = new String[]{"examName", "examTime"};
	int[] to = new int[]{R.id.exam_listview_item_examName, R.id.exam_listview_item_examTime};
	// 其他属性
	XListView listView;
	ExamScoreHandler dataService;
	private LinearLayout listContainer;
	/**
	 * Row maps the adapter shows; each one also keeps its SR_Exam under the key SR_Exam so a click
	 * can read the exam id.
	 */
	List<Map<String,Object>> examList;
	private Handler handler;
	private boolean loaded = false;
	/**
	 * Last page requested: loadPage sets it, onLoadMore raises it before asking, and the reply
	 * handler lowers it again when that page fails or is empty.
	 */
	int pageIndex = 0;

	/**
	 * True while a load-more reply is awaited, so the rows are appended; false makes the next
	 * reply replace examList.
	 */
	boolean loadingMore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 加载第一页数据
		loadingMore = false;
		// Uses dataService, so initViews must already have assigned it when this runs.
		loadPage(1, 10);
		onSetTag(null);
	}

	/**
	 * Sets page count and total to the page size as well, then sends the page under the key pg
	 * with command 7; the reply arrives on the handler from loadData.
	 */
	private void loadPage(int pageIndex, int pageSize) {
		this.pageIndex = pageIndex;
		pg pg = new pg();
		pg.setPageIndex(pageIndex);
		pg.setPageCount(pageSize);
		pg.setPageSize(pageSize);
		pg.setTotal(pageSize);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("pg", pg);
		dataService.execute(7, map, true);
	}

	@Override
	protected void initViews() {
		super.initViews();

		setElastic(false);
		// 放入子视图
		listContainer = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.c1_template_exam, null);
		bodyContent.addView(listContainer);
		listView = (XListView) listContainer.findViewById(R.id.template_exam_listview);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		// Sends a pull-down to onRefreshRequested and a pull-up to this activity's onLoadMore.
		listView.setXListViewListener(new XListView.IXListViewListener() {
			public void onRefresh() { onRefreshRequested(); }
			public void onLoadMore() { c1_ExamActivity.this.onLoadMore(); }
		});
		// 设置标题
		headerTitle.setText("考试列表");
		// 其他属性
		dataService = ExamScoreHandler.getInstance(this);

		examList = new ArrayList<Map<String,Object>>();
		
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		// listview绑定
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The clicked position is reduced by one before indexing examList, so the row at
				// position 1 opens the first exam.
				SR_Exam exam = (SR_Exam)examList.get(position - 1).get("SR_Exam");
				Map<String, Object> paramters = new HashMap<String, Object>();
				// getValue("user") must return an R_Users here, or reading its id fails.
				R_Users user = (R_Users) getValue("user");
				paramters.put("SR_ExamId", exam.getId());
				paramters.put("R_StudentId", user.getId());
				paramters.put("R_SubjectId", -1);
				paramters.put("minScore", 0);
				paramters.put("maxScore", 100);
				onSetTag(null);
				dataService.execute(8, paramters, true);
			}
		});
	}

	@Override
	protected void loadData() {
		handler = new Handler() {

			@SuppressWarnings("unchecked")
			@Override
			public void handleMessage(Message msg) {
				// 129 carries score rows, 113 carries exam rows, and 128 and 112 only report a
				// failure.
				switch (msg.what) {
				case 129:
					onRefresh();
					Toast.makeText(c1_ExamActivity.this, "数据加载完成",
							Toast.LENGTH_SHORT).show();
					EasyUIDataGrid data = (EasyUIDataGrid) msg.obj;
					Intent intent = new Intent(c1_ExamActivity.this, c1_ExamScoreActivity.class);
					// The rows travel as a Serializable extra, so the list from getRows must be
					// serializable; c1_ExamScoreActivity reads it back under scores.
					intent.putExtra("scores", (Serializable)data.getRows());
					startActivityWithZoom(intent);
					break;
				case 128:
					onRefresh();
					Toast.makeText(c1_ExamActivity.this, "数据加载失败!", Toast.LENGTH_SHORT)
							.show();
					break;
				case 113:
					applyBodyBackground(true);
					EasyUIDataGrid dataGrid = (EasyUIDataGrid)msg.obj;
					List<SR_Exam> exams = dataGrid.getRows();
					// An empty page means nothing more to load, so pageIndex is stepped back and
					// the next load-more asks for the same page again; the return also skips the
					// background update at the end of the handler.
					if(exams == null || exams.isEmpty()) {
						applyBodyBackground(loadingMore);
						loadingMore = false;
						pageIndex--;
						refreshUnreadBadge();
						showResultToast(true,"所有数据已经加载完毕!");
						onRefresh();
						return;
					}
					// A refresh reply replaces the list, while a load-more reply is added after
					// the rows already shown.
					if(!loadingMore) {
						examList.clear();
						if(adapter!=null)
							adapter.notifyDataSetChanged();
					}
					for (SR_Exam exam : exams) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("examName", exam.getName());
						map.put("examTime", DateUtil.format("yyyy-MM-dd HH:mm:ss", exam.getExamTime()));
						map.put("SR_Exam", exam);
						examList.add(map);
					}
					// 裁剪列表并结束刷新状态
					refreshUnreadBadge();
					// 初始化adpater
					if(!loadingMore || adapter == null) {
						// The first reply creates and attaches the adapter; every later reply
						// hands it the same examList and notifies it.
						if(adapter == null) {
							adapter = new ListDataAdapter(c1_ExamActivity.this, examList, R.layout.c1_exam_listview_item, from, to);
							listView.setAdapter(adapter);
						}else {
							adapter.setData(examList);
							adapter.notifyDataSetChanged();
						}
					}else {
						adapter.setData(examList);
						adapter.notifyDataSetChanged();
					}
					onRefresh();
					
					Toast.makeText(c1_ExamActivity.this, "数据加载完成", Toast.LENGTH_SHORT).show();
					if(examList.size() == 0) {
						listView.setVisibility(View.GONE);
						applyBodyBackground(loadingMore);
					}
					break;
				case 112:
					// Undoes the increment from onLoadMore so that a retry asks for the same page.
					pageIndex--;
					listView.stopRefresh();
					listView.stopLoadMore();
					onRefresh();
					Toast.makeText(c1_ExamActivity.this, "数据加载失败!", Toast.LENGTH_SHORT)
							.show();
					break;
				}
				if(examList.size() == 0)
					applyBodyBackground(false);
				else
					applyBodyBackground(true);
			}
		};
		dataService.setHandler(handler);
	}
	
	/**
	 * Keeps examList from growing past 80 rows by dropping the first 80, so 95 rows become 15. It
	 * then ends both pull animations and stamps the current time as the last refresh.
	 */
	final void refreshUnreadBadge() {
		// 如果集合的大小大于 80
		if(examList!=null&&examList.size() > 80) {
			// 移除前面的80个
			for(int i = 0;i<80;i++)
				examList.remove(0);
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtil.format("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis())));
	}

	public void onRefreshRequested() {
		// Posted on the reply handler with a 2000 ms delay, so loadData must already have created
		// that handler.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				loadingMore = false;
				// Refresh reloads page 1 with as many rows as are now shown, with at least 20,
				// rounded up to whole pages of 10. For example, 35 rows reload as one page of 40.
				int pageSize = examList.size();
				if(pageSize <= 20)
					pageSize = 20;
				pageSize = (pageSize + 9) / 10 * 10;
				loadPage(1, pageSize);
				// Set after loadPage has stored 1, so the next load-more continues after the
				// reloaded rows: a 40-row reload leaves pageIndex at 4, and the next pull-up asks
				// for page 5 of 10.
				pageIndex = pageSize / 10;
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		// Also delayed 2000 ms; pageIndex is raised before the request and lowered again by the
		// reply handler on a failure or an empty page.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				loadingMore = true;
				pageIndex ++;
				loadPage(pageIndex, 10);
			}
		}, 2000);
	}

}
