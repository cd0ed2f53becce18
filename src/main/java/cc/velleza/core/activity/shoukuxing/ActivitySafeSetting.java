package cc.velleza.core.activity.shoukuxing;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ToggleButton;

import cc.velleza.core.adapter.AlarmListAdapter2;
import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.Repo_Alarm;
import cc.velleza.core.entity.Repo_AlarmSet;
import cc.velleza.core.entity.SHX913DOpt;
import cc.velleza.core.util.DateHelper;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows the device's four alarm switches and its latest alarm records, and lets the user switch to
 * another device.
 */
public class ActivitySafeSetting extends BaseActivity {

	private ToggleButton vibrateToggle;
	private ToggleButton pulseToggle;
	private ToggleButton doorToggle;
	private ToggleButton gisToggle;
	private ListView safeList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(appContext, "activity_safe_setting"));
		// Set before the views are bound and the settings load starts. It is read outside this
		// class.
		this.initialized = true;
		this.bindViews();
		this.bindListeners();
		// Loads the device details and the alarm page in one background task, so both are ready
		// when showSettings runs.
		new SettingLoadTask().execute();

		// 注册Activity
		registerActivity();
	}

	boolean initialized = false;
	private CompoundButton.OnCheckedChangeListener checkedListener = new DeviceSettingCheckListener(this);

	Device device;
	Repo_AlarmSet alarmSet;

	class SettingLoadTask extends AsyncTask<Void, Void, Device> {

		@Override
		protected Device doInBackground(Void... params) {
			return loadSettings(params);
		}

		@Override
		protected void onPostExecute(Device result) {
			showSettings(result);
		}

		protected Device loadSettings(Void... params) {
			MobileDevicAndLocation currentDevice = getCurDevice();
			if (currentDevice != null) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("SerialNumber", currentDevice.getSerialnumber());
				device = MobileServiceClient.callForValue("GetDeviceDetial",
						map, Device.class);

				// 加载报警信息
				map.clear();
				// The query range runs from a fixed start date to today, so it covers all alarms;
				// the page size of 5 keeps only the first few.
				map.put("StartTime", "2013-01-01");
				map.put("EndTime", DateHelper.formatDate(new Date(System
						.currentTimeMillis())));
				map.put("LoginName", VellezaCoreConfig.getFieldValue(
						configClassName, "LoginName"));
				map.put("Serialnumber", currentDevice.getSerialnumber());
				map.put("PageIndex", 1);
				map.put("AlarmType", 0);
				map.put("PageSize", 5);
				alarmSet = MobileServiceClient
						.callForObject("Rep_SearchAlarm", map,
								Repo_AlarmSet.class);

				// If there is no current device, neither call is made and the fields keep their
				// earlier values.
				return device;
			}

			return null;
		}

		protected void showSettings(Device result) {
			// The toggles are set after listeners are attached, so filling them from the server
			// may fire checkedListener.
			if (result != null) {
				SHX913DOpt shxOpt = result.getSHX913Device_Config();
				if (shxOpt != null) {
					vibrateToggle.setChecked(shxOpt.getAlV1());
					doorToggle.setChecked(shxOpt.getAlV3());
					gisToggle.setChecked(shxOpt.getAlV4());
					pulseToggle.setChecked(shxOpt.getAlV2());
				}
				// loaded: from now on a change is the user's, also when loading changed no toggle
				initialized = false;
			}
			// 填充列表
			if (alarmSet != null) {
				ArrayList<Repo_Alarm> list = alarmSet.getRows();
				// With an empty or missing alarm list, no adapter is set and the list stays as it
				// was.
				if (list != null && list.size() > 0) {
					AlarmListAdapter2 adapter = new AlarmListAdapter2(
							appContext, list);
					safeList.setAdapter(adapter);
				}
			}
		}
	}

	private void bindListeners() {
		vibrateToggle.setOnCheckedChangeListener(checkedListener);
		pulseToggle.setOnCheckedChangeListener(checkedListener);
		doorToggle.setOnCheckedChangeListener(checkedListener);
		gisToggle.setOnCheckedChangeListener(checkedListener);
		safeList.setOnItemClickListener(new AlarmItemClickListener(this));
	}

	private void bindViews() {
		vibrateToggle = (ToggleButton) this.findViewById(ResourceUtil.getId(
				appContext, "tgl_btn_vibrate"));
		pulseToggle = (ToggleButton) this.findViewById(ResourceUtil.getId(
				appContext, "tgl_btn_pulse_on"));
		doorToggle = (ToggleButton) this.findViewById(ResourceUtil.getId(
				appContext, "tgl_btn_door_open"));
		gisToggle = (ToggleButton) this.findViewById(ResourceUtil.getId(appContext,
				"tgl_btn_gis"));
		safeList = (ListView) this.findViewById(ResourceUtil.getId(appContext,
				"list_safe"));
	}

	class SettingSaveTask extends AsyncTask<SHX913DOpt, Void, String> {

		@Override
		protected String doInBackground(SHX913DOpt... params) {
			return saveSettings(params);
		}

		@Override
		protected void onPostExecute(String result) {
			showSaveResult(result);
		}

		protected String saveSettings(SHX913DOpt... opts) {
			// The opt is inserted through its toString, so that method must produce JSON for the
			// body to be valid.
			String params = "{\"Serialnumber\":\"" + getSerialNumber()
					+ "\",\"opt\":" + opts[0] + "}";
			return MobileServiceClient.callForRawString("SetSHX913DOpt",
					params, true);
		}

		protected void showSaveResult(String result) {
			// Only the exact reply "True" is a success; anything else, or no reply, is a failure.
			showToast("True".equals(result) ? "设置成功" : "设置失败!");
		}
	}

	public void btn_toggleDevice(View view) {
		// This static flag tells the device list it was opened from this screen. The activity
		// finishes so that it reloads for the newly chosen device.
		OBDDevicelistActivity.isSafeSetting = true;
		Intent intent = new Intent();
		intent.setClass(this, OBDDevicelistActivity.class);
		this.startActivityWithAnim(intent);
		finish();
	}

	@Override
	public void do_return(View view) {
		this.finish();
	}
}
