/*
 * Dialog for reading and setting a device's reporting interval. The constructor starts
 * IntervalLoadTask, which fetches the device detail off the main thread and shows the stored
 * interval with an "s" suffix. IntervalSaveTask strips the suffix and builds the request from the
 * action passed to the constructor. It dismisses the dialog only when the service returns a
 * non-empty string.
 */
package cc.velleza.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.SHX007Device_Config;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

public class IntervalDialog extends Dialog {
	private String serialNumber;
	private String action;
	private TextView titleView;
	private EditText intervalInput;
	private Button settingButton;
	private Button cancelButton;
	private ImageView closeView;
	Context context;
	/**
	 * This map is reused across saves; saveInterval clears it first, so keys from an earlier
	 * request never reach a new one.
	 */
	Map<String, String> params = new HashMap<String, String>();
	/**
	 * 回调处理handler
	 */
	private Handler handler = new BaseConfigHandler(this);
	/**
	 * 设置按钮事件listener
	 */
	private View.OnClickListener clickListener = new SubmitClickListener(this);

	public IntervalDialog(Context context, int theme, String action,
			String serialNumber) {
		super(context, theme);
		this.context = context;
		this.action = action;
		this.serialNumber = serialNumber;
		// The load starts before onCreate has run; showInterval writes into intervalInput, which
		// exists only once initViews has run from onCreate.
		new IntervalLoadTask().execute(new Void[0]);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(context,
				"device_detail_interval"));
		initViews();
	}

	private void initViews() {
		intervalInput = (EditText) this.findViewById(ResourceUtil.getResId(
				context, "txt_shx007_interval"));
		settingButton = (Button) this.findViewById(ResourceUtil.getResId(
				context, "btn_shx007_interval_setting"));
		settingButton.setOnClickListener(clickListener);
		titleView = (TextView) this.findViewById(ResourceUtil.getResId(context,
				"device_detail_dialog_title"));
		String title = context.getResources().getString(
				ResourceUtil.getStringId(context, "set_time_interval"));
		titleView.setText(title);
		cancelButton = (Button) this.findViewById(ResourceUtil.getResId(context,
				"btn_cancel"));
		cancelButton.setOnClickListener(new CancelClickListener2(this));
		closeView = (ImageView) this.findViewById(ResourceUtil.getResId(
				context, "imgview_close"));
		closeView.setOnClickListener(new CloseClickListener2(this));
	}

	final void showToast(String str) {
		Toast.makeText(context, str, Toast.LENGTH_LONG).show();
	}

	class IntervalLoadTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object... params) {
			// execute is given a Void[], which arrives here as that same array, so the cast to
			// Void[] holds.
			return this.loadDevice((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			this.showInterval((Device) result);
		}

		protected Device loadDevice(Void... args) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("SerialNumber", serialNumber);
			Device device = MobileServiceClient.callForValue("GetDeviceDetial", map,
					Device.class);
			return device;
		}

		protected void showInterval(Device device) {
			if (device != null) {
				SHX007Device_Config dc = device.getSHX007Device_Config();
				// A null device, a null config or a blank interval leaves the field as it is; e.g.
				// a stored "30" shows as "30s".
				if (dc != null && !TextUtils.isEmpty(dc.getIntervalTime())) {
					intervalInput.setText(dc.getIntervalTime() + "s");
				}
			}
		}
	}

	class IntervalSaveTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object... params) {
			return this.saveInterval((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			this.showResult((String) result);
		}

		protected String saveInterval(Void... args) {
			params.clear();
			String interval = intervalInput.getText().toString();
			// This removes every "s", not only a trailing one: "30s" becomes "30".
			if (interval.contains("s")) {
				interval = interval.replace("s", "");
			}
			if ("TianqinSetinterval".equals(action)) {
				params.put("Serialnumber", serialNumber);
				params.put("interval", interval);
				// The count is the fixed string 65535 on every request for this action.
				params.put("count", "65535");
			} else if ("SHX007SetTCITYEASYIntervalforContinuousTracking"
					.equals(action)) {
				params.put("Serialnumber", serialNumber);
				params.put("ConTimeSpan", interval);
			}
			String result = MobileServiceClient.callForString(action, params);
			return result;
		}

		protected void showResult(String result) {
			// A null or empty reply counts as failure and leaves the dialog open; any other reply
			// shows success and closes it.
			if (TextUtils.isEmpty(result)) {
				showToast(context.getResources().getString(
						ResourceUtil.getStringId(context, "opt_false")));
			} else {
				showToast(context.getResources().getString(
						ResourceUtil.getStringId(context, "opt_success")));
				IntervalDialog.this.dismiss();
			}
		}
	}
}
