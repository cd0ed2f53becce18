/*
 * Device list screen with pull-to-refresh and load-more. onCreate shows a cancelable progress
 * dialog and starts DeviceListFetchTask on a new thread. When a message reaches callbackHandler,
 * ListLoadCallback dismisses the dialog and, if deviceList was filled, wires up the XListView, its
 * listeners and a DeviceListAdapter over the rows. The static isSafeSetting flag switches the
 * title text and must be set before the screen is created.
 */
package cc.velleza.core.activity.shoukuxing;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import cc.velleza.core.adapter.DeviceListAdapter;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocationSet;
import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.view.XListView;

import java.util.Date;

public class OBDDevicelistActivity extends BaseActivity {

	
	ProgressDialog loadingDialog;

	XListView listView;
	DeviceListAdapter adapter;
	static final String TAG = OBDDevicelistActivity.class.getName();

	// 展示成功提示消息
	private String refreshSuccessMessage;

	/**
	 * Read only in onCreate; because it is static, a value set for one launch persists for later
	 * launches until it is reset.
	 */
	public static boolean isSafeSetting = false;

	// 传递的查询参数
	public DeviceSearchOpt searchOpt;

	// complex object to keep business data
	MobileDevicAndLocationSet deviceList = null;

	// handles messages from the loading thread
	Handler callbackHandler = new Handler(new ListLoadCallback());

	/**
	 * Paging state starts at page 1 with 20 rows per page; this class never changes these values.
	 */
	int pageIndex = 1;
	int pageSize = 20;
	int loadedPages = 1;
	int loadCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayout(appContext, "devicelist"));
		if (isSafeSetting) {
			TextView title = (TextView) findViewById(ResourceUtil.getId(
					appContext, "tv_title"));
			title.setText(ResourceUtil.getString(appContext, "safe_setting"));
		}
		// A plain handler on the main thread, separate from callbackHandler, which receives the
		// load result.
		handler = new Handler();
		String message = this.getResources().getString(
				ResourceUtil.getString(appContext, "on_load_data"));
		String title = this.getResources().getString(
				ResourceUtil.getString(appContext, "on_load_data_wait"));
		refreshSuccessMessage = this.getResources().getString(
				ResourceUtil.getString(appContext, "refresh_success"));
		// The dialog stays up until ListLoadCallback dismisses it, though the user may cancel it
		// earlier.
		loadingDialog = ProgressDialog.show(this, message, title, true);
		loadingDialog.setCancelable(true);

		
		new Thread(loadTask).start();
		
		initData();
	}

	void showToast9(String tip) {
		Toast.makeText(this, tip, Toast.LENGTH_LONG).show();
	}

	private AdapterView.OnItemClickListener itemClickListener = new DeviceItemClickListener(this);

	/**
	 * Both listeners are built when the activity object is constructed but attached to the list
	 * only in ListLoadCallback.
	 */
	XListView.IXListViewListener listListener = new DeviceListRefreshListener(this);

	

	// 关闭下拉刷新布局，并显示刷新提示消息
	final void finishLoading() {
		// listView is assigned only in ListLoadCallback, so this may be called only after a
		// successful first load.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刷新时间" + new Date().toLocaleString());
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

	// 设备列表加载任务
	Runnable loadTask = new DeviceListFetchTask(this);
	Handler handler;

	// 设备列表加载回调处理
	class ListLoadCallback implements Handler.Callback {
		@Override
		public boolean handleMessage(Message msg) {
			// Every message dismisses the dialog, whatever its what code; the message fields are
			// not read.
			loadingDialog.dismiss();
			if (deviceList != null) {
				// The list view is looked up only here, so it stays null until the first non-null
				// result arrives.
				listView = (XListView) findViewById(ResourceUtil.getId(appContext,
						"diDeviceList"));
				listView.setXListViewListener(listListener);
				View emptyView = findViewById(ResourceUtil.getId(appContext, "empty"));
				listView.setEmptyView(emptyView);
				listView.setOnItemClickListener(itemClickListener);
				listView.setPullLoadEnable(true);

				adapter = new DeviceListAdapter(
						OBDDevicelistActivity.this);
				// The rows become the adapter's data, and an empty result shows the empty view
				// instead of rows.
				adapter.setDevices(deviceList.getRows());
				listView.setAdapter(adapter);
				String msg2 = getResources().getString(
						ResourceUtil.getString(appContext, "load_complete"));
				showToast9(msg2);
			} else {
				// A null result is only logged, and the user sees no message.
				Log.i(TAG, "Device list is null!");
			}

			return true;

		}
	}
}
