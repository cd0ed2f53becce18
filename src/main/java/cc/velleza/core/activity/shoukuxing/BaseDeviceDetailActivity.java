/*
 * Shows a device's basic details: serial number, name and out date, plus alarm type, electricity
 * and signal from its last location. onCreate binds the views and starts loadTask on a worker
 * thread. showDetails copies the device field into the views and does nothing while device is
 * null; it needs the views bound by findViews, so onCreate must have run first.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.LastLocation;
import cc.velleza.core.util.DateHelper;
import cc.velleza.core.util.ResourceUtil;

public class BaseDeviceDetailActivity extends BaseActivity {

	private TextView serialNumberView;
	private TextView deviceNameView;
	private TextView alarmStateView;
	private TextView electricityView;
	private TextView signalView;
	private TextView outTimeView;
	private TextView titleView;
	

	/**
	 * Created while the activity is constructed on the main thread, so its messages are handled
	 * there.
	 */
	Handler handler = new DeviceDetailHandler(this);
	Device device;
	Runnable loadTask = new DeviceDetailLoader(this);
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(ResourceUtil.getLayoutId(this, "device_info_base"));
		findViews();
		
		// Started after findViews so the views that showDetails writes to are already bound.
		new Thread(loadTask).start();
		this.registerActivity();
	}

	void showAlertMessage(String text) {
		// Uses the application context, so the toast is not tied to this activity's window.
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
	}


	final void showDetails() {

		if (device != null) {
			serialNumberView.setText(device.getSerialNumber());
			deviceNameView.setText(device.getDeviceName());
			// setText with a resource id loads the localized string.
			titleView.setText(ResourceUtil.getStringId(self, "base_info"));
			outTimeView.setText(DateHelper.formatDate(device.getOutDate()));
			LastLocation  lastLocation = device.getLastLocation();
			// Without a last location these three views keep whatever text the layout gives them.
			if(lastLocation != null) {
				// Appending "" turns each value into a String; passing an int to setText would be
				// taken as a resource id instead.
				alarmStateView.setText(lastLocation.getAlarmType() + "");
				electricityView.setText(lastLocation.getElectricity() + "");
				signalView.setText(lastLocation.getSignal() + "");
			} 
		}
	}
	
	
	
	private void findViews() {
		serialNumberView = (TextView) findViewById(ResourceUtil.getViewId(self, "tv_serialnumber"));
		deviceNameView = (TextView) findViewById(ResourceUtil.getViewId(self, "tv_device_name"));
		alarmStateView = (TextView) findViewById(ResourceUtil.getViewId(self, "tv_alarm_state"));
		electricityView = (TextView) findViewById(ResourceUtil.getViewId(self, "tv_electricity"));
		titleView = (TextView) this.findViewById(ResourceUtil.getViewId(self, "title_name"));
		signalView = (TextView) findViewById(ResourceUtil.getViewId(self, "tv_signal"));
		outTimeView = (TextView) findViewById(ResourceUtil.getViewId(self, "tv_out_time"));
	}
}
