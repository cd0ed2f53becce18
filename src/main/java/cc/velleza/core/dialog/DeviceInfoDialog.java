/*
 * Read-only popup that shows the currently selected device, read from VellezaCoreConfig, in a set
 * of text views. onCreate inflates the layout, binds the views by resource name, then fills them
 * once. Nothing refreshes the views afterwards, so the popup shows the device as it was when it
 * was created, and a tap outside closes it.
 */
package cc.velleza.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.util.ResourceUtil;

/**
 * 用于显示设备的信息的对话框。
 *
 */
public class DeviceInfoDialog extends Dialog{
	
	public DeviceInfoDialog(Context context, int defStyle) {
		super(context, defStyle);
		this.context = context;
		// A tap outside the popup dismisses it.
		setCanceledOnTouchOutside(true);
	}

	private Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(context, "pop_view_device_info"));
		initViews();
		// Must follow initViews, because it writes into the views that initViews binds.
		fillDeviceInfo();
	}

	/**
	 * Shows the current device from VellezaCoreConfig. When there is none, every field keeps its
	 * layout default.
	 */
	private void fillDeviceInfo() {
		
		MobileDevicAndLocation device = VellezaCoreConfig.getCurDevice();
		if(device != null){
			deviceNameView.setText(device.getDeviecName());
			
			// Location type 1 is shown as "GPS"; every other value, 0 included, is shown as "LBS".
			if (1== device.getLty()) {
				locationView.setText("GPS");
			}else{
				locationView.setText("LBS");
			}
			// Battery is shown as a percentage, e.g. 85 becomes "85%".
			batteryView.setText(device.getElectricity()+"%");
			gpsTimeView.setText(device.getGpsTime());
			lastOnlineView.setText(device.getLastAcitivtyTime());
			// Coordinates and speed are turned into text by string concatenation, so they appear
			// in their default string form.
			latView.setText(device.getOffsetLat()+"");
			lngView.setText(device.getOffsetLng()+"");
			speedView.setText(device.getSpeed()+"");
			outTimeView.setText(device.getOutTime());
		}
	}
	
	/**
	 * Each id is resolved by name at runtime through ResourceUtil, so renaming a view in the
	 * layout needs the matching string changed here.
	 */
	private void initViews() {
		deviceNameView = (TextView)findViewById(ResourceUtil.getId(context, "tv_device_name"));
		batteryView = (TextView)findViewById(ResourceUtil.getId(context, "tv_devive_battery"));
		gpsTimeView = (TextView)findViewById(ResourceUtil.getId(context, "tv_devive_gps_time"));
		lastOnlineView = (TextView)findViewById(ResourceUtil.getId(context, "tv_device_last_online_time"));
		latView = (TextView)findViewById(ResourceUtil.getId(context, "tv_devive_lat"));
		lngView = (TextView)findViewById(ResourceUtil.getId(context, "tv_devive_lng"));
		speedView = (TextView)findViewById(ResourceUtil.getId(context, "tv_devive_speed"));
		outTimeView = (TextView)findViewById(ResourceUtil.getId(context, "tv_devive_out_time"));
		locationView = (TextView)findViewById(ResourceUtil.getId(context, "tv_device_location"));
	}
	
	private TextView deviceNameView;
	private TextView batteryView;
	private TextView gpsTimeView;
	private TextView lastOnlineView;
	private TextView latView;
	private TextView lngView;
	private TextView speedView;
	private TextView outTimeView;
	private TextView locationView;
}
