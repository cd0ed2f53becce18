/*
 * Shows the basic details of the current device. onCreate requests command 41 with the serial
 * number of the user cached under "user". The handler installed in loadData receives the reply,
 * and showDevice writes it into text views inflated in initViews. A reply whose what is 657
 * carries a Device, and any other value is reported as a load failure. The positioning type is
 * read separately from the "CurDevice" preferences file.
 */
package cc.vset.zixing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.vset.zixing.business.DeviceBusiness;
import cc.vset.zixing.common.DateUtil;
import cc.vset.zixing.common.MyApplication;
import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.LastLocation;
import cc.velleza.core.entity.R_Users;

import java.util.HashMap;
import java.util.Map;

public class BaseDeviceDetailActivity extends a1_Parent{

	private LinearLayout infoLayout;// 设备基本信息的视图控件
	private LayoutInflater inflater;// 根据布局生成控件
	private DeviceBusiness deviceHelper;
	private TextView serialNumberView,deviceNameView,alarmStateView,electricityView,outTimeView,signalView,locationView;

	Device device;

	
	/**
	 * Returns the logged-in user object kept in MyApplication.chache under "user", or null if
	 * nothing is cached.
	 */
	public R_Users refreshUnreadBadge() {
		return (R_Users) MyApplication.chache.get("user");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Map<String, Object> map = new HashMap<>();
		map.put("SerialNumber", this.refreshUnreadBadge().getSerialnumber());
		// The boolean argument and command number 41 are passed as DeviceBusiness expects them;
		// the loading dialog opened next is closed by onRefresh in the handler.
		deviceHelper.execute(41, map, true);
		this.onSetTag(null);
	}
	
	@Override
	protected void initViews(){
		super.initViews();
		// Obtains the shared DeviceBusiness bound to this page; onCreate and loadData both rely on
		// this field being set.
		deviceHelper = deviceHelper.getInstance(this);
		inflater = LayoutInflater.from(this);
		// The info layout is appended to bodyContent from the parent class rather than replacing
		// its content.
		infoLayout = (LinearLayout) inflater.inflate(R.layout.device_info_base1, null);
		this.bodyContent.addView(infoLayout);
		this.serialNumberView =(TextView) infoLayout.findViewById(R.id.tv_serialnumber);
		this.deviceNameView =(TextView) infoLayout.findViewById(R.id.tv_device_name);
		this.alarmStateView =(TextView) infoLayout.findViewById(R.id.tv_alarm_state);
		this.electricityView =(TextView) infoLayout.findViewById(R.id.tv_electricity);
		this.locationView =(TextView) infoLayout.findViewById(R.id.tv_device_location);
		this.signalView =(TextView) infoLayout.findViewById(R.id.tv_signal);
		this.outTimeView =(TextView) infoLayout.findViewById(R.id.tv_out_time);
		this.headerTitle.setText("设备信息");
	}
	
	@Override
	protected void loadData() {
		deviceHelper.setHandler(new Handler() {
			@SuppressWarnings("unchecked")
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Both branches dismiss the loading dialog first, so it never outlives the reply.
				case 657:
					onRefresh();
					showResultToast(true, null);
					device = (Device) msg.obj;
					showDevice(device);
					break;
				default:
					onRefresh();
					showResultToast(false, null);
					break;
				}
			}
		});
	}
	
	private void showDevice(Device device){
		if (device!=null) {
			serialNumberView.setText(device.getSerialNumber());
			deviceNameView.setText(device.getDeviceName());
			outTimeView.setText(DateUtil.format("yyyy-MM-dd", device.getOutDatetime()));
			LastLocation lastLocation= device.getLastLocation();
			if (lastLocation!=null) {//设备警告类型
				this.alarmStateView.setText(String.valueOf(lastLocation.getAlarmType()));
				//设备电量
				int elect;
				// Battery values above 100 are capped, so 120 is shown as "100%" and 85 as "85%".
				if (lastLocation.getElectricity()<=100) 
					elect=lastLocation.getElectricity();
				else elect=100;
				this.electricityView.setText(String.format("%s%%", elect));
				//设备信号
				this.signalView.setText(String.format("%s%%", lastLocation.getSignal()));
				
			}
			//设备定位
			String s=thisActivity.getSharedPreferences("CurDevice", 0).getString("lty", "0");
  			if(s.equals("0")){
  				this.locationView.setText("设备未产生定位");  				
  			}else if(s.equals("1")){
  				this.locationView.setText("GPS");  				
  			}else if(s.equals("2")){
  				this.locationView.setText("LBS");  				
  			}else if(s.equals("3")){
  				this.locationView.setText("WIFI"); 				
  			}else if(s.equals("6")){
  				this.locationView.setText("LBS");  				
  			}
		}
		
	}

	
}
