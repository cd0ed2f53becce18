/*
 * Lists the current device's geofences in a pull-to-refresh list and routes add, update and delete
 * actions. Each resume clears the rows and requests the first page of 20 through GeographyTask,
 * whose replies go to FenceListHandler. Refresh and load-more gestures post runnables after a
 * delay. Choosing update stores the picked fence in VellezaCoreConfig.CurGeography before opening
 * the drawing screen, which reads it to enter edit mode.
 */
package cc.velleza.core.activity.automation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.data.GeographyTask;
import cc.velleza.core.entity.Device_Geography;
import cc.velleza.core.entity.Device_GeographySearchOpt;
import cc.velleza.core.util.DateFormatter;
import cc.velleza.core.util.LogHelper;
import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.view.XListView1;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GaoDeElectronicFenceListActivity extends TemplateActivity implements XListView1.IXListViewListener {
			
	LayoutInflater inflater;
	private LinearLayout listContainer;
	XListView1 listView;
	List<Map<String, Object>> rowData;
	private Button addButton;
	/**
	 * Page most recently requested by requestPage.
	 */
	int currentPage;
	private Handler handler;		
 	BaseAdapter adapter;
	GeographyTask requestSender;
	protected List<Device_Geography> geographies;
	protected LogHelper.TagLogger fenceListLogger = LogHelper.getLogger(this);
	boolean refreshing=false;
	boolean loadingMore;// set while a load-more page is awaited, so the handler appends to the adapter
	/**
	 * Position of the row picked from the list. It is one more than the matching rowData index,
	 * hence the - 1 wherever it is used.
	 */
	int selectedPosition = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		this.context.onSetTag(null);
	}
	@Override
	protected void onResume(){
		super.onResume();	
		// Rows are cleared on every resume, so returning from the drawing screen reloads from page
		// 1.
		this.rowData.clear();
		this.requestPage(1,20);	
	}
	
	@Override
	protected void initViews() {	
		super.initViews();		
		inflater = LayoutInflater.from(this);
		listContainer = (LinearLayout) inflater.inflate(ResourceUtil.getLayoutId(appContext,"leave_right"), null);
		listView = (XListView1) listContainer.findViewById(ResourceUtil.getId(appContext,"leave_right_lisw"));
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		this.bodyContent.addView(listContainer);		
		this.titleView.setText("电子围栏");
		
		this.addButton = new Button(this);
		this.addButton.setBackgroundResource(ResourceUtil.getDrawableId(appContext,"btn_ok_selector"));
		this.addButton.setClickable(true);
		this.addButton.setText("添加");
		this.addButton.setTextSize(12);
		this.addButton.setTextColor(Color.WHITE);
		LinearLayout.LayoutParams lpm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		this.addButton.setLayoutParams(lpm);	
		this.moreButtonLayout.addView(this.addButton);
		
		this.rowData = new ArrayList<Map<String,Object>>();
		this.requestSender = GeographyTask.getInstance(this);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {	
		Intent intent = new Intent(this.getApplicationContext(),
				GaoDeElectronicFenceActivity.class);		
		switch (item.getItemId()) {
		// Opens the drawing screen without setting CurGeography, so it starts a new fence.
		case 0:	// 点击了对列表项的条目的添加菜单
						
			this.startActivityWithZoom(intent);			
			break;
		case 1:// 点击了对列表项的条目的删除菜单
			// Request code 88 carries the fence id for deletion; the reply goes to the handler set
			// in loadData.
			String id = (String) rowData.get(this.selectedPosition - 1).get("id");
			Map<String, Object> data = new HashMap<>();	
			data.put("Id", id);
			if(data!= null){
				this.requestSender.start2(88, data,true);
			}
			break;
		case 2:// 点击了对列表项的条目的更新菜单
			if (this.geographies != null) {
				// The drawing screen reads this value to load the fence for editing, and clears it
				// again in its onDestroy.
				VellezaCoreConfig.CurGeography = this.geographies.get(this.selectedPosition - 1);
				this.startActivityWithZoom(intent);
			}
			break;
		default:
			break;
		}
		return super.onContextItemSelected(item);
	}
	
	@Override
	protected void bindListeners() {
		super.bindListeners();		
		this.listView.setOnCreateContextMenuListener(new FenceListContextMenuListener(this));

		this.listView.setOnItemClickListener(this.itemClickListener);
		this.listView.setOnItemLongClickListener(this.longClickListener);

		this.addButton.setOnClickListener(new AddFenceClickListener(this));		
	}
	
	@Override
	protected void loadData() {
		// Replies to every requestSender call go to this handler.
		this.handler = new FenceListHandler(this);
		this.requestSender.setHandler(this.handler);
	}
	
	void requestPage(int pageIndex,int pageSize) {

		this.currentPage = pageIndex;
		String sn = this.getSerialNumber();
		if (sn != null) {
			Device_GeographySearchOpt  opt = new Device_GeographySearchOpt();
			opt.setSerialnumber(sn);
			opt.setPageIndex(pageIndex);			
			opt.setPageSize(pageSize);		
			Map<String, Object> data = new HashMap<>();	
			data.put("opt", opt);	
			// Request code 25 asks for one page of fences for this device. With no serial number
			// nothing is requested.
			this.requestSender.start2(25, data,true);
		}
	}

	final void finishRefresh() {
		// Past 80 rows, the oldest 80 are removed from rowData and geographies together so their
		// indexes stay aligned. For example, 100 rows leave 20.
		if (this.rowData.size()>80) {
			for (int i = 0; i < 80; i++) {
				this.rowData.remove(0);
				this.geographies.remove(0);
			}
		}
		
		this.listView.stopRefresh();
		this.listView.stopLoadMore();
		this.listView.setRefreshTime(DateFormatter.format2("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis())));
	}
	@Override
	public void onRefresh() {
		 // The reload is delayed 1.5 s on the handler and then runs on the UI thread.
		 handler.postDelayed(new RefreshFenceRunnable(this), 1500);

	}
	@Override
	public void onLoadMore() {
		handler.postDelayed(new LoadMoreFenceRunnable(this), 1500);		
	}
			
		
	/**
	 * Created during construction with this activity, before any view exists.
	 */
	private AdapterView.OnItemLongClickListener longClickListener =new FenceLongClickListener(this);
			
			
	private AdapterView.OnItemClickListener itemClickListener =new FenceItemClickListener(this);
}
