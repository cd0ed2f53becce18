/*
 * Detail screen for a device's last known location. onCreate binds the text views before it starts
 * DeviceDetailTask on a new thread, so the views exist by the time results are shown.
 * DeviceDetailHandler2 is bound to this activity. device is not assigned in this class, and while
 * it is null, updateViews leaves every view unchanged.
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

public class LocationDeviceDetailActivity extends BaseActivity {

	private TextView lastOnlineView;
	private TextView gpsTimeView;
	private TextView lngView;
	private TextView latView;
	private TextView speedView;
	private TextView titleView;

	Device device;

	Handler uiHandler = new DeviceDetailHandler2(this);
	Runnable loadTask = new DeviceDetailTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayout(self, "device_detail_location_info"));
		bindViews();
		new Thread(loadTask).start();
		initData();
	}

	/**
	 * Shows the given text in a long toast.
	 */
	void showAlertMessage(String toastTip) {

		Toast.makeText(getApplicationContext(), toastTip, Toast.LENGTH_LONG)
				.show();

	}

	final void updateViews() {
		// With no device or no last location, the views keep their layout text.
		if (device != null) {
			LastLocation lastLocation = device.getLastLocation();
			if (lastLocation != null) {

				// Both timestamps go through DateHelper.formatDate, while coordinates and speed
				// are shown as their raw values turned into strings.
				lastOnlineView.setText(DateHelper
						.formatDate(lastLocation.getLastActivityTime()));
				gpsTimeView.setText(DateHelper.formatDate(lastLocation.getGpsTime()));
				titleView.setText(ResourceUtil.getString(self,"location_info"));
				lngView.setText(lastLocation.getLng() + "");
				latView.setText(lastLocation.getLat() + "");
				// the speed row shows the last location's speed
				speedView.setText(lastLocation.getSpeed() + "");
			}
		}
	}

	private void bindViews() {
		lastOnlineView = (TextView) this.findViewById(ResourceUtil.getId(self,"tv_last_onlinet_ime"));
		gpsTimeView = (TextView) this.findViewById(ResourceUtil.getId(self,"tv_gps_time"));
		lngView = (TextView) this.findViewById(ResourceUtil.getId(self,"tv_lng"));
		latView = (TextView) this.findViewById(ResourceUtil.getId(self,"tv_lat"));
		speedView = (TextView) this.findViewById(ResourceUtil.getId(self,"tv_speed"));
		titleView = (TextView) this.findViewById(ResourceUtil.getId(self,"title_name"));

	}

}
