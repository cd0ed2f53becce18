/*
 * ODB data list screen built like the device list screen. It shows a cancelable progress dialog,
 * runs SHX913FetchTask on a new thread, and lets OdbLoadCallback on callbackHandler bind odbInfos
 * to an OdbListAdapter in the pull-to-refresh list. odbCode starts as "606" but is replaced by
 * getSerialNumber in onCreate before the fetch thread starts. mode and queryParams are
 * package-visible state that this class does not change.
 */
package cc.velleza.core.activity.shoukuxing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import cc.velleza.core.adapter.OdbListAdapter;
import cc.velleza.core.entity.SHX913Response;
import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.view.XListView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SHX913SHX913ODBActivity extends BaseActivity {

	private static final String TAG = SHX913SHX913ODBActivity.class.getName();

	ProgressDialog loadingDialog;

	XListView odbList;
	OdbListAdapter odbAdapter;

	// 展示成功提示消息
	private String refreshSuccessMessage;

	// odb集合
	List<SHX913Response> odbInfos = null;

	// handles messages from the loading thread
	Handler callbackHandler = new Handler(new OdbLoadCallback());

	private int pageIndex = 1;
	private int pageSize = 20;
	private int startPage = 1;
	int mode = 0;
	/**
	 * Overwritten in onCreate before loading starts, so the fetch thread sees the serial number,
	 * not this initial value.
	 */
	String odbCode = "606";
	Map<String, String> queryParams = new HashMap<String, String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayout(appContext, "odblist"));
		handler = new Handler();
		String message = this.getResources().getString(
				ResourceUtil.getString(appContext, "on_load_data"));
		String title = this.getResources().getString(
				ResourceUtil.getString(appContext, "on_load_data_wait"));
		refreshSuccessMessage = this.getResources().getString(
				ResourceUtil.getString(appContext, "refresh_success"));
		loadingDialog = ProgressDialog.show(this, message, title, true);

		// Must stay ahead of the thread start below so the task reads the serial number.
		odbCode = this.getSerialNumber();
		loadingDialog.setCancelable(true);
		new Thread(loadTask).start();
		initData();
	}


	/** 添加设备处理 */
	public void btn_add(View v) {
		// Opens the device type selection screen through the base class's animated start.
		startActivityWithAnim(new Intent(getApplicationContext(),
				DRS_SelectTypeActivity.class));
	}

	void showToast10(String tip) {
		Toast.makeText(this, tip, Toast.LENGTH_LONG).show();
	}

	/**
	 * Built at construction and attached to the list only once OdbLoadCallback gets a non-null
	 * result.
	 */
	XListView.IXListViewListener listListener = new SHX913ListListener(this);

	// 关闭下拉刷新布局，并显示刷新提示消息
	final void finishLoading() {
		// odbList is assigned only in OdbLoadCallback, so this may be called only after a
		// successful load.
		odbList.stopRefresh();
		odbList.stopLoadMore();
		odbList.setRefreshTime("刷新时间" + new Date().toLocaleString());
		Toast toast = Toast
				.makeText(getApplicationContext(), "加载成功", Toast.LENGTH_LONG);
		toast.show();
	}

	@Override
	public void btn_return(View v) {
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// ODB数据加载任务
	Runnable loadTask = new SHX913FetchTask(this);
	Handler handler;

	// ODB列表加载回调处理
	class OdbLoadCallback implements Handler.Callback {
		@Override
		public boolean handleMessage(Message msg) {
			// Every message dismisses the dialog; a null list then shows a toast and writes a log
			// line instead of building the list.
			loadingDialog.dismiss();
			if (odbInfos != null) {
				odbList = (XListView) findViewById(ResourceUtil.getId(appContext,
						"odb_list"));
				View emptyView = findViewById(ResourceUtil.getId(appContext, "empty"));
				// The empty view replaces the rows when odbInfos holds no items.
				odbList.setEmptyView(emptyView);
				odbList.setXListViewListener(listListener);
				odbList.setPullLoadEnable(true);

				odbAdapter = new OdbListAdapter(SHX913SHX913ODBActivity.this);
				odbAdapter.setOdbInfos(odbInfos);
				odbList.setAdapter(odbAdapter);
				String msg2 = getResources().getString(
						ResourceUtil.getString(appContext, "load_complete"));
				showToast10(msg2);
			} else {
				Toast.makeText(getApplicationContext(), "未能获取到ODB信息",
						Toast.LENGTH_LONG).show();
				Log.i(TAG, "Device list is null!");
			}

			return true;
		}
	}

}
