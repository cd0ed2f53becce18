/*
 * Dialog that shows and sets a device's center number. onCreate inflates the layout, binds the
 * views, then starts CenterDetailTask, which fetches GetDeviceDetial for the serial number and
 * prefills the edit field from the product config that commandName selects. The submit button runs
 * CenterSubmitTask, which sends commandName with the typed number. A non-empty reply counts as
 * success and closes the dialog after a toast; an empty or null reply only shows the failure
 * toast, so the user can edit and resend. The shared params map and the context are read by the
 * inner tasks and by CenterHandler.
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
import cc.velleza.core.entity.SHX006;
import cc.velleza.core.entity.SSHX008_Config;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置设备上指定主控号码（如SOS号码）的对话框。
 * 
 */
public class CenterNumberDialog extends Dialog {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(context,
				"device_detail_main_control_number"));
		initViews();
		// Started only after initViews, so centerEdit is bound by the time onPostExecute calls
		// applyDetail on the UI thread.
		new CenterDetailTask().execute();
	}

	/**
	 * One request map is reused for every submit; CenterSubmitTask clears it first, so keys from
	 * an earlier submit do not carry over.
	 */
	Map<String, String> params = new HashMap<String, String>();
	/**
	 * Remote command name, which also picks the product branch: "SHX008SetCenter" reads the SHX008
	 * config and sends CenterNum and Serialnumber, "TianQinSetCenterNo" sends only PhoneNum, and
	 * any other name is sent with an empty map.
	 */
	private String commandName;
	private Handler handler = new CenterHandler(this);
	/**
	 * Package-private so that CenterHandler can resolve its toast strings through it.
	 */
	Context context;
	private String serialNumber;
	private EditText centerEdit;
	private Button centerButton;
	private TextView titleView;
	private Button cancelButton;
	private ImageView closeView;

	public CenterNumberDialog(Context context, int theme, String commandName,
			String serialNumber) {
		super(context, theme);
		this.context = context;
		this.commandName = commandName;
		this.serialNumber = serialNumber;
	}

	/**
	 * Created at construction but attached to the button only in initViews, after the layout
	 * exists.
	 */
	private View.OnClickListener centerListener = new CenterSubmitListener(this);

	private void initViews() {
		centerEdit = (EditText) findViewById(ResourceUtil.getId(context,
				"txt_shx008_main_control_number"));
		centerButton = (Button) findViewById(ResourceUtil.getId(context,
				"btn_center_no"));
		centerButton.setOnClickListener(centerListener);

		titleView = (TextView) findViewById(ResourceUtil.getId(context, "device_detail_dialog_title"));
		titleView.setText(context.getString(ResourceUtil.getStringId(context,"set_main_control_number")));
		cancelButton = (Button) findViewById(ResourceUtil.getId(context,"btn_cancel"));
		cancelButton.setOnClickListener(new CenterCancelListener(this));
		
		closeView = (ImageView) findViewById(ResourceUtil.getId(context, "imgview_close"));
		closeView.setOnClickListener(new CenterCloseListener(this));
	}

	// 加载指定主控号码异步任务
	class CenterDetailTask extends AsyncTask<Void, Void, Device> {
		@Override
		protected Device doInBackground(Void... params) {
			return loadDetail(params);
		}

		@Override
		protected void onPostExecute(Device result) {
			applyDetail(result);
		}

		/**
		 * Runs on the background thread. With a null serial number no request is made and null is
		 * returned, which applyDetail treats as nothing to show.
		 */
		protected Device loadDetail(Void... params) {
			Device result = null;
			if (serialNumber != null) {
				Map<String, String> callParams = new HashMap<String, String>();
				callParams.put("SerialNumber", serialNumber);
				result = MobileServiceClient.callForValue("GetDeviceDetial",
						callParams, Device.class);
			}
			return result;
		}

		/**
		 * Any command name other than "SHX008SetCenter" falls to the SHX006 branch. A null device
		 * or a missing config leaves the field as it was.
		 */
		protected void applyDetail(Device device) {
			if (device != null) {
				if ("SHX008SetCenter".equals(commandName)) {
					SSHX008_Config shxc_008 = device.getSHX008_DeviceConfig();
					if (shxc_008 != null) {
						centerEdit.setText(shxc_008.getCenterNum());
					}
				} else {
					SHX006 shxc_006 = device.getSHX006Device_Config();
					if (shxc_006 != null) {
						centerEdit.setText(shxc_006.getCenterNum());
					}
				}
			}
		}
	}

	// 提交指定主控号码异步任务
	class CenterSubmitTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			return submit(params);
		}

		@Override
		protected void onPostExecute(String result) {
			onSubmitResult(result);
		}

		protected String submit(Void... params) {
			CenterNumberDialog.this.params.clear();
			// 判断命名是哪个产品应用的
			if ("SHX008SetCenter".equals(commandName)) {
				// The text is sent as typed; an empty field sends an empty CenterNum.
				CenterNumberDialog.this.params.put("CenterNum", centerEdit.getText()
						.toString());
				CenterNumberDialog.this.params.put("Serialnumber", serialNumber);
			} else if ("TianQinSetCenterNo".equals(commandName)) {
				CenterNumberDialog.this.params.put("PhoneNum", centerEdit.getText()
						.toString());
			}
			// The reply text is not parsed: onSubmitResult only checks whether it is null or
			// empty.
			return MobileServiceClient.callForString(commandName,
					CenterNumberDialog.this.params);
		}

		protected void onSubmitResult(String result) {
			// Failure keeps the dialog open; only success dismisses it.
			if (TextUtils.isEmpty(result)) {
				showToast(context.getString(ResourceUtil.getStringId(context,"opt_false")));
			} else {
				showToast(context.getString(ResourceUtil.getStringId(context,"opt_success")));
				dismiss();
			}
		}
	}

	/**
	 * Long toast, used by both the submit task and CenterHandler.
	 */
	final void showToast(String s) {
		Toast.makeText(context, s, Toast.LENGTH_LONG).show();
	}
}
