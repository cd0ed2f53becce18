/*
 * Shows a two-tab leave screen: the left tab is a form for a new leave request, the right tab a
 * pull-to-refresh, paged list of past requests. initViews builds both panels and opens the left
 * tab, bindListeners wires the form, tab and list clicks, and loadData installs the Handler that
 * LeaveHandler reports back to. Each request goes out through dataManager.execute, and its result
 * comes back as a Message whose what code picks the branch in handleMessage. leaveList, pageIndex
 * and isLoadingMore are shared by these callbacks and decide whether a result replaces the list or
 * is appended to it.
 */
package cc.vset.zixing.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.velleza.core.adapter.ListDataAdapter;
import cc.velleza.core.view.XListView1;
import cc.velleza.core.view.date.JudgeDate;
import cc.velleza.core.view.date.ScreenInfo;
import cc.velleza.core.view.date.WheelMain1;
import cc.vset.zixing.R;
import cc.vset.zixing.business.LeaveHandler;
import cc.vset.zixing.common.DateUtil;
import cc.velleza.core.entity.EasyUIDataGrid;
import cc.velleza.core.entity.R_Users;
import cc.vset.zixing.entity.Sleave;
import cc.vset.zixing.entity.pg;
import cc.vset.zixing.view.ElasticTouchListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c1_LeaveActivity extends a1_Parent implements XListView1.IXListViewListener {

	private LinearLayout templateView;
	private LinearLayout rootLayout;
	private LinearLayout optionsLayout;
	private LinearLayout leftPanel;
	private LinearLayout rightPanel;
	private LinearLayout targetLayout;

	private TextView leftTab;
	private TextView rightTab;
	
	private ImageButton addButton;//添加新的请假申请
	EditText startTimeEdit, endTimeEdit, reasonEdit;//请假的开始、结束时间，请假原因
	
	XListView1 listView; //显示请假记录
	ListDataAdapter adapter;//显示请假记录的适配器

	int currentTab;//当前左右选项卡
	boolean isLoadingMore = false;//当前是否加载更多
	/**
	 * True when onLayoutReady must resize the left panel; it is set again on every switch to the
	 * left tab.
	 */
	private boolean needLayout = true;
	/**
	 * Last page requested; onLoadMore asks for the page after it, and an empty or failed page
	 * steps it back.
	 */
	int pageIndex;//显示第几页
	private Handler handler;

	LayoutInflater inflater;
	/**
	 * Parses the text already in a time field so the picker opens on that time.
	 */
	DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * Rows shown by the adapter; each map holds display strings under "date" and "reason" and the
	 * Sleave itself under "Sleave".
	 */
	List<Map<String,Object>> leaveList;
	LeaveHandler dataManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		super.initViews();
		this.setElastic(false); //禁止无限拉伸
		inflater = LayoutInflater.from(this);
		// 创建请假模板
		templateView = (LinearLayout) inflater.inflate(
				R.layout.c1_d2_template_leave, null);
		bodyContent.addView(templateView);

		// 添加右边listView相关的内容
		targetLayout = (LinearLayout) templateView
				.findViewById(R.id.template_leave_target);

		// 添加左边TextView
		optionsLayout = (LinearLayout) templateView
				.findViewById(R.id.template_leave_options);
		rootLayout = (LinearLayout) templateView
				.findViewById(R.id.template_leave_root);
		leftTab = (TextView) templateView.findViewById(R.id.template_leave_left);
		rightTab = (TextView) templateView
				.findViewById(R.id.template_leave_right);

		// 右边
		rightPanel = (LinearLayout) inflater.inflate(R.layout.c1_leave_right,
				null);
		listView = (XListView1) rightPanel.findViewById(R.id.leave_right_lisw);
		listView.setPullLoadEnable(true);//上拉加载更多
		listView.setPullRefreshEnable(true);//下拉刷新
		listView.setXListViewListener(new XListView1.IXListViewListener() {
			// Pull-down runs refreshUnreadBadge rather than this class's own onRefresh.
			public void onRefresh() { refreshUnreadBadge(); }
			public void onLoadMore() { c1_LeaveActivity.this.onLoadMore(); }
		});


		headerTitle.setText("我要请假");
		dataManager = LeaveHandler.getInstance(this);
		leaveList = new ArrayList<Map<String,Object>>();
		// Must come after rightPanel is inflated: the left branch calls
		// rightPanel.removeAllViews(), which detaches listView from its inflated parent so the
		// right branch can add it again without it already having a parent.
		navigateTo(R.id.template_leave_left);
	}


	@Override
	protected void onLayoutReady() {

		if(needLayout){
			// The left panel fills the root minus the tab bar; this runs once per switch to the
			// left tab, because needLayout is cleared here.
			int leftHeight = rootLayout.getMeasuredHeight() - optionsLayout.getMeasuredHeight();
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) leftPanel.getLayoutParams();
			layoutParams.height = leftHeight;
			leftPanel.setLayoutParams(layoutParams);
			needLayout = false;
		}
	}

	// 点击右边时的处理
	public void option(View v) {
		int id = v.getId();
		navigateTo(id);
	}

	@Override
	protected void applyBodyBackground(boolean flag) {
		// true means data is present and gives a plain background colour; false shows the
		// load-failure image.
		if (flag) {
			rightPanel.setBackgroundDrawable(null);
			rightPanel.setBackgroundColor(getResources().getColor(R.color.bgcolor));
		} else
			rightPanel.setBackgroundResource(R.drawable.loaddata_fail);
	}

	private void navigateTo(int id) {
		switch (id) {
		case R.id.template_leave_left:
			needLayout = true;
			leftTab.setBackgroundResource(R.drawable.rest_tab_1);
			leftTab.setTextColor(Color.WHITE);
			rightTab.setBackgroundResource(R.drawable.rest_tab_0);
			rightTab.setTextColor(0xff666666);

			// Created on the first visit only; later visits reuse the same panel and the text
			// already typed in it.
			if (leftPanel == null) {
				leftPanel = (LinearLayout) inflater.inflate(
						R.layout.c1_leave_left, null);
				addButton=(ImageButton)leftPanel.findViewById(R.id.leave_left_add);
				startTimeEdit=(EditText)leftPanel.findViewById(R.id.leave_left_startTime);
				endTimeEdit=(EditText)leftPanel.findViewById(R.id.leave_left_endTime);
				reasonEdit=(EditText)leftPanel.findViewById(R.id.leave_left_reason);
				// TYPE_NULL keeps the keyboard away, so times are entered only through the picker
				// in TimeSelectListener.
				startTimeEdit.setInputType(InputType.TYPE_NULL);
				endTimeEdit.setInputType(InputType.TYPE_NULL);
			}
			// Removing before adding keeps the panel from being added twice, because addView
			// refuses a view that already has a parent.
			targetLayout.removeView(leftPanel);
			targetLayout.addView(leftPanel);

			if (rightPanel != null) {
				if (adapter != null)
					adapter.notifyDataSetInvalidated();
				rightPanel.setVisibility(View.GONE);
				// Emptying rightPanel detaches listView, which the right branch adds back.
				rightPanel.removeAllViews();
			}
			leftPanel.setVisibility(View.VISIBLE);
			break;
		// 右边
		case R.id.template_leave_right:
			needLayout = false;
			// adapter stays null until the first successful load.
			listView.setAdapter(adapter);
			rightPanel.addView(listView);
			updateTabStyles();
			break;
		}
		currentTab = id;
	}

	/**
	 * Marks the right tab as selected, hides the left panel and re-attaches rightPanel as the last
	 * child of targetLayout.
	 */
	private void updateTabStyles() {
		leftTab.setTextColor(0xff666666);
		rightTab.setTextColor(Color.WHITE);
		leftTab.setBackgroundResource(R.drawable.rest_tab_0);
		rightTab.setBackgroundResource(R.drawable.rest_tab_1);
		if (leftPanel != null)
			leftPanel.setVisibility(View.GONE);
		rightPanel.setVisibility(View.VISIBLE);
		targetLayout.removeView(rightPanel);
		targetLayout.addView(rightPanel);
	}

	@Override
	protected void loadData() {
		// The refresh and load-more callbacks post onto this Handler, so they need loadData to
		// have run first.
		handler = new Handler() {

			@SuppressWarnings("unchecked")
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// A page of results arrived; msg.obj is an EasyUIDataGrid whose rows are Sleave
				// objects.
				case 513:
					// 请假记录加载成功
					applyBodyBackground(true);
					onRefresh();
					EasyUIDataGrid easyUIDataGrid=(EasyUIDataGrid)msg.obj;
					@SuppressWarnings("rawtypes")
					List lists=easyUIDataGrid.getRows();

					if (lists != null && !lists.isEmpty()) {
						Toast.makeText(c1_LeaveActivity.this, "数据加载成功!", Toast.LENGTH_SHORT).show();
						// A refresh replaces the list, while a load-more keeps it and appends.
						if (!isLoadingMore) {
							leaveList.clear();
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}
						}
						for(Sleave sleave:(List<Sleave>)lists){
							Map<String, Object> map=new HashMap<String, Object>();
							// The date line shows start and end to the day only.
							map.put("date", "请假日期:"+DateUtil.formatDate("yyyy-MM-dd", sleave.getStartTime())+"至"+DateUtil.formatDate("yyyy-MM-dd", sleave.getEndTime()));
							map.put("reason", "请假原因:"+sleave.getReason());
							map.put("Sleave", sleave);
							leaveList.add(map);
						}
						finishLoading();
						// A refresh, or the first successful load, builds a new adapter, and
						// load-more reuses the one already set.
						if (!isLoadingMore || adapter == null) {
							adapter = new ListDataAdapter(c1_LeaveActivity.this,
									leaveList, R.layout.c1_leave_right_listview_item,
									new String[] { "date", "reason" }, new int[] {
											R.id.leave_right_item_date, R.id.leave_right_item_reason }) {

								@Override
								public View getView(int position, View convertView,
										ViewGroup parent) {
									ImageView shenhe;//请假审核中或者已审核或者审核未通过
									// The status image is cached in the row's tag, so recycled
									// rows skip findViewById.
									if (convertView == null) {
										LayoutInflater inflater = c1_LeaveActivity.this.inflater;
										convertView = inflater
												.inflate(
														R.layout.c1_leave_right_listview_item,
														parent, false);
										shenhe = (ImageView) convertView
												.findViewById(R.id.shenhe);
										convertView.setTag(shenhe);
									} else {
										shenhe = (ImageView) convertView.getTag();
									}
									
									Sleave sleave=(Sleave)leaveList.get(position).get("Sleave");
									int state=sleave.getState();
									// The status picks the badge: 0 is under review, 1 rejected, 2
									// approved.
									switch (state) {
									case 0://审核中
										shenhe.setBackgroundResource(R.drawable.shing);
										break;
									case 1://审核未通过
										shenhe.setBackgroundResource(R.drawable.no_over);
										break;
									case 2://已审核
										shenhe.setBackgroundResource(R.drawable.over);
										break;
									}
									// The parent adapter then fills date and reason into the same
									// convertView from the key and id arrays.
									return super.getView(position, convertView,
											parent);

								}

							};
							// 设置适配器
							listView.setAdapter(adapter);
						} else {
							adapter.setData(leaveList);
							adapter.notifyDataSetChanged();
						}
						if (leaveList.size() == 0)
							applyBodyBackground(isLoadingMore);
					} else {
						// No rows came back.
						showResultToast(true, "所有数据已经加载完毕!");
						// Undoes the increment from onLoadMore, so the next load-more asks for the
						// same page again.
						pageIndex--;
						applyBodyBackground(isLoadingMore);
						isLoadingMore = false;
						finishLoading();
					}
					break;
				case 512:
					// On failure a load-more moves the page number back, so a retry asks for the
					// same page; a failed reload has emptied the list, so paging starts over.
					pageIndex = isLoadingMore ? pageIndex - 1 : 0;
					onRefresh();
					listView.stopRefresh();
					listView.stopLoadMore();
					applyBodyBackground(false);
					Toast.makeText(c1_LeaveActivity.this, "数据加载失败!", Toast.LENGTH_SHORT).show();
					break;
				// Submission succeeded: the screen switches to the list tab and reloads its first
				// 20 rows from scratch.
				case 321:
					Toast.makeText(c1_LeaveActivity.this, "数据提交成功!", Toast.LENGTH_SHORT).show();
					thisActivity.onRefresh();// 数据刷新完毕
					navigateTo(R.id.template_leave_right);
					leaveList.clear();
					isLoadingMore = false;
					// 刷新当前界面
					loadLeaveList(1, 20);
					// Clears the tip that was set when the request was sent.
					thisActivity.onSetTag(null);
					break;
				case 320:
					Toast.makeText(c1_LeaveActivity.this, "数据提交失败!", Toast.LENGTH_SHORT).show();
					thisActivity.onRefresh();// 数据刷新完毕
					break;
				}
			};

		};
		dataManager.setHandler(handler);
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		// Relies on initViews having opened the left tab, which creates leftPanel, addButton and
		// the edit fields.
		leftPanel.setOnTouchListener(new ElasticTouchListener());
		startTimeEdit.setOnClickListener(new TimeSelectListener());
		endTimeEdit.setOnClickListener(new TimeSelectListener());
		addButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String startTime=startTimeEdit.getText().toString();
				String endTime=endTimeEdit.getText().toString();
				String reason=reasonEdit.getText().toString();
				// All three fields must be non-blank after trimming; otherwise a dialog explains
				// the problem and nothing is sent.
				if(startTime==null||"".equals(startTime.trim())
						||endTime==null||"".equals(endTime.trim())
						||reason==null||"".equals(reason.trim())){
					new AlertDialog.Builder(c1_LeaveActivity.this)
					.setTitle("请假信息验证错误").setMessage("请提交完整的请假信息！")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					}).show();
					return;
				}
				Sleave sleave=new Sleave();
				// The value stored under "user" is cast to R_Users; its id and user name fill in
				// the request.
				R_Users user=(R_Users)c1_LeaveActivity.this.getValue("user");
				sleave.setR_StudentId(user.getId());
				// Parsed with the same yyyy-MM-dd HH:mm pattern that TimeSelectListener writes.
				sleave.setStartTime(DateUtil.parseDate("yyyy-MM-dd HH:mm", startTime));
				sleave.setEndTime(DateUtil.parseDate("yyyy-MM-dd HH:mm", endTime));
				sleave.setReason(reason);
				sleave.setTitle(user.getUserName()+"要请假");
				// New requests start in state 0, which the list shows as under review.
				sleave.setState(0);
				
				Map<String,Object> map=new HashMap<String, Object>();
				map.put("entity", sleave);
				// The result comes back to handleMessage as 321 or 320.
				dataManager.execute(20, map, true);
				thisActivity.onSetTag(thisActivity.getResources()
						.getString(R.string.tips_data_commit));
				// The fields are cleared right after sending, before the outcome is known.
				startTimeEdit.setText("");
				endTimeEdit.setText("");
				reasonEdit.setText("");
			}
		});
		rightTab.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Taps on the tab already showing are ignored.
				if (v.getId() != currentTab) {
					// 切换视图
					option(v);
					// 刷新数据
					leaveList.clear();
					loadLeaveList(1, 20);
					thisActivity.onSetTag(null);
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position is shifted down by one, so list position 1 maps to the first entry of
				// leaveList.
				Sleave sleave=(Sleave)leaveList.get(position-1).get("Sleave");
				Intent intent=new Intent(c1_LeaveActivity.this,c1_LeaveDetailActivity.class);
				intent.putExtra("Sleave", sleave);
				c1_LeaveActivity.this.startActivityWithZoom(intent);
			}
		});
	}
	
	/**
	 * Stores pageIndex as the current page, then sends one paged request; pageSize is used for the
	 * page count, page size and total alike.
	 */
	private void loadLeaveList(int pageIndex, int pageSize) {
		this.pageIndex = pageIndex;
		pg pi = new pg();
		pi.setPageIndex(pageIndex);
		pi.setPageCount(pageSize);
		pi.setPageSize(pageSize);
		pi.setTotal(pageSize);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pg", pi);
		
		dataManager.execute(32, params, true);
	}
	
	/**
	 * Once leaveList holds more than 80 rows, its first 80 are dropped, so 100 rows leave 20; it
	 * then stops both list indicators and stamps the refresh time.
	 */
	final void finishLoading() {
		if (leaveList.size() > 80) {
			// 移除最前面的80条记录
			for (int i = 0; i < 80; i++) {
				leaveList.remove(0);
			}
		}
		// ListVIew停止加载数据
		listView.stopRefresh();
		listView.stopLoadMore();
		// 更新刷新时间
		listView.setRefreshTime(DateUtil.formatDate(
				"yyyy-MM-dd HH:mm:ss", new Date(System
						.currentTimeMillis())));
	}

	/**
	 * 下拉刷新的时候
	 */
	public void refreshUnreadBadge() {
		// Runs after a 2 s delay. It reloads everything already shown in one request: with 47 rows
		// on screen, page 1 is asked for with size 60 (whole 20-row pages), so the list does not shrink.
		handler.postDelayed(new Runnable() {
			public void run() {
				isLoadingMore = false;
				int count = 20;
				if (leaveList.size() > count)
					count = (leaveList.size() + 19) / 20 * 20;
				if (leaveList != null)
					leaveList.clear();
				if (adapter != null)
					adapter.notifyDataSetChanged();
				loadLeaveList(1, count);
				// pageIndex now counts the 20-row pages loaded, so with count 60 the next
				// load-more asks for page 4; this overwrites the 1 that loadLeaveList set.
				pageIndex = count / 20;
			}
		}, 2000);

	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoadMore() {
		// After a 2 s delay, marks the load as append-only and asks for the page after pageIndex,
		// with 20 rows.
		handler.postDelayed(new Runnable() {
			public void run() {
				isLoadingMore = true;
				loadLeaveList(pageIndex + 1, 20);
			}

		}, 2000);

	}
	
	/**
	 * Opens a date-time wheel in a dialog for the tapped EditText and writes the chosen time back
	 * to it.
	 */
	class TimeSelectListener implements View.OnClickListener{

		private TimeSelectListener() {
		}

		@Override
		public void onClick(View v) {
			if (v instanceof EditText) {
				final EditText editText = (EditText) v;
				View view = inflater.inflate(R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(c1_LeaveActivity.this);
				final WheelMain1 wheel = new WheelMain1(view, true);
				wheel.screenHeight = screenInfo.getHeight();

				String vals= editText.getText().toString();
				Calendar c = Calendar.getInstance();
				// A field that already holds a valid yyyy-MM-dd HH:mm time opens the wheel at that
				// time; otherwise the wheel starts at the current time.
				if (JudgeDate.isDate(vals, "yyyy-MM-dd HH:mm")) {
					try {
						c.setTime(timeFormat.parse(vals));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				int year = c.get(Calendar.YEAR);
				// The month is passed 0-based, as Calendar returns it.
				int month = c.get(Calendar.MONTH);
				int day = c.get(Calendar.DATE);
				int hour=c.get(Calendar.HOUR_OF_DAY);
				int minutes=c.get(Calendar.MINUTE);

				wheel.initDateTimePicker(year, month, day,hour,minutes);

				new AlertDialog.Builder(c1_LeaveActivity.this)
						.setTitle("选择时间").setView(view)
						.setPositiveButton("确定",
								 new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										String val = wheel.getTime();
										// The wheel's text is split into a date part and a time
										// part on the space, then on "-" and ":".
										String[] temp = val.split(" ");
										String[] chars = temp[0].split("-");
										String[] hms = temp[1].split(":");

										String time = "";
										for (int i = 0; i < chars.length; i++) {
											int a = Integer.valueOf(chars[i]);
											// Single digits get a leading zero, so month 5 becomes
											// "05" and minute 3 becomes "03", matching the pattern
											// parsed on submit.
											chars[i] = (a >= 0 && a <= 9) ? ("0" + a)
													: String.valueOf(a);
											time += chars[i] + "-";
										}
										// Drops the trailing "-" and adds the space before the
										// time; the later substring drops the trailing ":".
										time = time.substring(0,
												time.length() - 1)
												+ " ";
										for (int i = 0; i < hms.length; i++) {
											int a = Integer.valueOf(hms[i]);
											hms[i] = (a >= 0 && a <= 9) ? ("0" + a)
													: String.valueOf(a);
											time += hms[i] + ":";
										}
										time = time.substring(0,
												time.length() - 1);
										editText.setText(time);
									}
								})
						.setNegativeButton("取消",
								 new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									}
								}).show();
			}
			
		}

	}
}
