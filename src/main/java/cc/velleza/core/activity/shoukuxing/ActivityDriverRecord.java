/*
 * Shows trip records in an expandable list made of group titles and per-group record lists.
 * onCreate sets the config field "MainTabhost" to 0, binds the list and its empty view, and shows
 * a cancelable loading dialog. It then starts DriverRecordLoadTask on a new thread. A
 * DriverRecordHandler is built on this activity, and the list fields are package-private, so
 * helpers in the same package can reach them.
 */
package cc.velleza.core.activity.shoukuxing;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;

import cc.velleza.core.adapter.DriverRecordAdapter;
import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.DriverRecord;
import cc.velleza.core.entity.DriverRecordSearchOpt;
import cc.velleza.core.entity.DriverRecordSet;
import cc.velleza.core.util.ResourceUtil;

import java.util.ArrayList;

/**
 * 行程记录界面
 * 
 * 
 */
public class ActivityDriverRecord extends BaseActivity
{

	// 当前的页码。
	int pageIndex = 1;
	
	int startPage = 1;

	int pageSize = 20;
	
	

	
	// 行程的行程组，每组有一个标题，里面是行程信息、
	ArrayList<String> groupTitles = new ArrayList<String>();

	// 详細的行程列表。
	ArrayList<ArrayList<DriverRecord>> childRecords = new ArrayList<ArrayList<DriverRecord>>();

	// 可折叠点行程列表，用于展示的对象。
	ExpandableListView recordList;

	// 行程信息列表的适配器。
	DriverRecordAdapter adapter;

	//转菊花
	ProgressDialog progressDialog;
	
	//查询的对象
	protected DriverRecordSearchOpt searchOpt;
	
	DriverRecordSet recordSet;
	
	//Handler
	@SuppressLint("HandlerLeak")
	Handler handler=new DriverRecordHandler(ActivityDriverRecord.this);


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(appContext,
				"activity_driver_record"));
		// Writes 0 into the "MainTabhost" field of the class named by configClassName, through
		// VellezaCoreConfig.
		VellezaCoreConfig.setField(configClassName, "MainTabhost", 0);
		bindViews();
		bindListener();
		// The dialog is shown before the thread starts, so it is up for the whole load.
		showLoading();
		registerActivity();
		
		// loadRunnable is declared further down, but as a field initializer it is set when the
		// activity is constructed, so it is not null here.
		new Thread(loadRunnable).start();
	}

	/**
	 * 展示转菊花。
	 * 
	 *
	 */
	private void showLoading()
	{
		//显示正在加载的box、
		progressDialog = ProgressDialog
				.show(this,
						getResources().getString(
								ResourceUtil.getStringId(appContext,
										"on_load_data")),
						getResources().getString(
								ResourceUtil.getStringId(appContext,
										"on_load_data_wait")), true);

		// Being cancelable, the dialog can be dismissed with the back key; nothing here stops the
		// loading thread.
		progressDialog.setCancelable(true);

	}

	/**
	 * 绑定事件。
	 * 
	 *
	 */
	private void bindListener()
	{

		// ExpandableListView passes row taps to its group and child click callbacks, not to this
		// item listener, which does nothing either way.
		recordList.setOnItemClickListener(new DriverRecordItemClickListener(ActivityDriverRecord.this));

	}

	/**
	 * 绑定列表。
	 * 
	 *
	 */
	private void bindViews()
	{
		recordList = (ExpandableListView) findViewById(ResourceUtil.getViewId(
				appContext, "lv_driver_record"));
		
		//设置空试图
		View emtpyView=findViewById(ResourceUtil.getViewId(appContext, "empty"));
		
		// The empty view is shown in place of the list while the list has no rows.
		recordList.setEmptyView(emtpyView);
	}
	
	//加载数据
	private Runnable loadRunnable=new DriverRecordLoadTask(ActivityDriverRecord.this);
	
	
}
