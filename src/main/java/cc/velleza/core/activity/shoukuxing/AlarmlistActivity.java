/*
 * Shows the stored alarm records in a list with a delete action on each row. onCreate puts up a
 * cancelable progress dialog, closes any open alarm database and starts loadTask on a worker
 * thread. The result reaches handler, whose AlarmCallback runs on the UI thread, reopens the
 * database, queries all rows and binds them through AlarmListAdapter. A long press offers one
 * delete item, which removes the row by the id shown in it and then starts the app's main activity
 * with MainTabhost set to 3.
 */
package cc.velleza.core.activity.shoukuxing;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cc.velleza.core.activity.VellezaBaseActivity;
import cc.velleza.core.adapter.AlarmDao;
import cc.velleza.core.adapter.AlarmListAdapter;
import cc.velleza.core.config.VellezaCoreApplication;
import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.MobileDevicAndLocationSet;
import cc.velleza.core.util.ResourceUtil;

public class AlarmlistActivity extends ListActivity {
	static final String TAG = AlarmlistActivity.class.getName();
	ProgressDialog progressDialog;
	int[] columnIds; 
	private Cursor cursor;
	MobileDevicAndLocationSet deviceSet = null;
	/**
	 * Built with the Looper of the thread constructing the activity, which is the main thread, so
	 * AlarmCallback runs there and may touch views.
	 */
	Handler handler = new Handler(new AlarmCallback());
	private AlarmDao alarmDao = new AlarmDao(this);
	/**
	 * Paired by index with columnIds: column i is shown in view i, so "_id" lands in alert_id,
	 * which onContextItemSelected later parses back into the row id.
	 */
	String[] columns = new String[] { "_id", "serial_number", "title",
         "receive_date", "context"};
	Runnable loadTask = new DeviceListLoader(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView; requesting a window feature after content is set
		// throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(this, "alarmlist"));
		TextView title = (TextView) this.findViewById(ResourceUtil.getViewId(this, "title_name"));
		title.setText(this.getString(ResourceUtil.getStringId(this, "alarm_list")));	
		// 弹出数据加载对话框
		progressDialog = ProgressDialog
				.show(this,
						this.getResources().getString(
								ResourceUtil.getStringId(this, "on_load_data")),
						this.getResources().getString(
								ResourceUtil.getStringId(this, "on_load_data_wait")),
						true);

		// Cancelable, so the user can close it by hand; AlarmCallback dismisses it only when
		// deviceSet is non-null.
		progressDialog.setCancelable(true);
		
		// 关闭已打开的报警数据库
		if (alarmDao.isOpen())
			alarmDao.close();
		
		columnIds = new int[] { 
		        ResourceUtil.getViewId(this, "alert_id"),
				 ResourceUtil.getViewId(this, "alert_serial_number"),
				 ResourceUtil.getViewId(this, "alert_title"),
				 ResourceUtil.getViewId(this, "alert_recv_date"),
				 ResourceUtil.getViewId(this, "alert_context") };
		
		
		
		// Started only after columnIds is filled, because AlarmCallback reads columnIds when it
		// builds the adapter.
		new Thread(loadTask).start();		
		VellezaCoreApplication.activityList.add(this);
	}
	
	public void btn_rentun(View view) {		
		this.finish();
	}

	public void btn_logout(View view) {	
		this.showLogoutDialog();
	}
    protected void showLogoutDialog()
    {   	
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage(ResourceUtil.getStringId(this, "msg_back_to_login"));    
   
    	builder.setTitle(ResourceUtil.getStringId(this, "tip"));   
    	builder.setPositiveButton(ResourceUtil.getStringId(this, "ok"), new LoginRedirectListener(this));   
    	builder.setNegativeButton(ResourceUtil.getStringId(this, "cancel"), new DismissClickListener(this));   
    	builder.create().show();    	
    }
	// 显示提示信息
	void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
	{
		super.onCreateContextMenu(menu, view, menuInfo);
		
		String selectOperation = this.getResources().getString(ResourceUtil.getStringId(this, "select_operation"));
		String delete = this.getResources().getString(ResourceUtil.getStringId(this, "delete"));
		menu.setHeaderTitle(selectOperation);
		// The single item takes the long-pressed view's id and the localized delete string as
		// title; onContextItemSelected tells it apart by title, not by id.
		menu.add(0, view.getId(), 0, delete);		
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		TextView textView = (TextView) menuInfo.targetView.findViewById(ResourceUtil.getViewId(this, "alert_id"));
		// Throws NumberFormatException if the row's alert_id text is empty or not an integer.
		int alertId = Integer.parseInt(textView.getText().toString());
		String delete = this.getResources().getString(ResourceUtil.getStringId(this, "delete"));
		// Any other item skips the delete and still returns true, so it counts as handled.
		if (delete.equals(item.getTitle())) {
			Log.i(TAG, "Delete alert id : " + alertId);
			
			// The list shown here is not requeried; the screen moves on to the main activity
			// instead.
			alarmDao.deleteAlarm(alertId);

			String configName = VellezaCoreConfig.getVellezaConfigClassName();
			Class clazz = null;
			try {
				clazz = Class.forName(VellezaBaseActivity.appActivityName(this, "MainActivity"));// the app's home screen
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(this, clazz);
			VellezaCoreConfig.setField(configName, "MainTabhost", 3); // 设置第3号选项卡
			startActivity(intent);
		}
		return true;
	}
	
	public void btn_return(View view) {
		this.finish();
	}

	class AlarmCallback implements Handler.Callback {

		@Override
		public boolean handleMessage(Message message) {
			// deviceSet is the only gate: when it is null the database stays closed, no adapter is
			// set and the progress dialog stays up until the user cancels it.
			if (deviceSet != null) {
				// Reopened here because onCreate closed it; the cursor needs it open while the
				// adapter reads rows, and onDestroy closes it again.
				alarmDao.open();
				cursor = alarmDao.queryAll();
				ListView listView = (ListView) findViewById((android.R.id.list));
				listView.setEmptyView(findViewById(ResourceUtil.getViewId(
						AlarmlistActivity.this, "empty")));
				// Registering the ListView makes a long press on a row call onCreateContextMenu
				// with an AdapterContextMenuInfo, which onContextItemSelected casts to.
				registerForContextMenu(listView);
				AlarmListAdapter adapter = new AlarmListAdapter(
						AlarmlistActivity.this, ResourceUtil.getLayoutId(AlarmlistActivity.this, "alarmlistitem"), cursor,
						columns, columnIds);
				// AlarmlistActivity为当前Activity名称
				setListAdapter(adapter);
				progressDialog.dismiss();
				String msg = AlarmlistActivity.this.getResources().getString(
						ResourceUtil.getStringId(
								AlarmlistActivity.this, "load_complete"));
				showToast(msg);
			} else {
				Log.i(TAG, "Alarm List is null!");
			}

			return true;
		}

	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Closes the database opened in AlarmCallback, which the cursor bound to the list reads
		// from.
		alarmDao.close();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {		
		super.onResume();		
	}
	
}
