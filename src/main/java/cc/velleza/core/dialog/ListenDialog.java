/*
 * Dialog that shows and sets a device's listen number. onCreate inflates the layout, binds the
 * views, then starts ListenDetailTask, which fetches GetDeviceDetial and prefills the field from
 * the SHX007 config whatever the command name. The setting button runs ListenSubmitTask, which
 * sends commandName with the serial number and the typed number. After any reply it shows a
 * success or failure toast and closes the dialog. The shared params map and the context are read
 * by the inner tasks and by ListenHandler.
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

/**
 * 设置设备监听号码的对话框。
 * 
 */
public class ListenDialog extends Dialog {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(context,
				"device_detail_listen"));
		initViews();
		// Started after initViews, so listenEdit is bound by the time applyDetail runs.
		new ListenDetailTask().execute();
	}

	/**
	 * Reused for every submit; ListenSubmitTask clears it first, so no key from an earlier command
	 * remains.
	 */
	Map<String, String> params = new HashMap<String, String>();
	/**
	 * Replaced by the constructor argument. It picks the parameter keys:
	 * "SHX007SetTelephoneNumberforWiretapping" and "TianQinSetListen" each send the serial and the
	 * typed number under their own keys, and any other name is sent with an empty map.
	 */
	private String commandName = "";
	private Handler handler = new ListenHandler(this);
	/**
	 * Package-private so that ListenHandler can resolve its toast strings through it.
	 */
	Context context;
	private String serialNumber;
	private EditText listenEdit;
	private Button settingButton;
	private TextView titleView;
	private Button cancelButton;
	private ImageView closeView;

	public ListenDialog(Context context, int theme, String commandName,
			String serialNumber) {
		super(context, theme);
		this.context = context;
		this.commandName = commandName;
		this.serialNumber = serialNumber;
	}

	/**
	 * Created at construction and attached to the setting button in initViews.
	 */
	private View.OnClickListener settingListener = new SettingSubmitListener(
			this);

	private void initViews() {
		listenEdit = (EditText) findViewById(ResourceUtil.getId(context,
				"txt_shx007_linten"));
		settingButton = (Button) findViewById(ResourceUtil.getId(context,
				"btn_shx007_linten_setting"));
		settingButton.setOnClickListener(settingListener);

		titleView = (TextView) findViewById(ResourceUtil.getId(context, "device_detail_dialog_title"));
		titleView.setText(context.getResources().getString(ResourceUtil.getStringId(context, "listen_number_1")));
		cancelButton = (Button) findViewById(ResourceUtil.getId(context,
				"btn_cancel"));
		cancelButton.setOnClickListener(new ListenCancelListener(this));
		
		closeView = (ImageView) findViewById(ResourceUtil.getId(context, "imgview_close"));
		closeView.setOnClickListener(new ListenCloseListener(this));
	}

	// 加载监听号码异步任务
	class ListenDetailTask extends AsyncTask<Void, Void, Device> {
		@Override
		protected Device doInBackground(Void... params) {
			return loadDetail(params);
		}

		@Override
		protected void onPostExecute(Device result) {
			applyDetail(result);
		}

		/**
		 * With a null serial number no request is made, and applyDetail then has nothing to show.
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

		protected void applyDetail(Device device) {
			if (device != null) {
				SHX007Device_Config shx007Device_Config = device
						.getSHX007Device_Config();
				if (shx007Device_Config != null) {
					String listenNum = shx007Device_Config.getListenNum();
					// A null or empty listen number leaves whatever the field already shows.
					if (!TextUtils.isEmpty(listenNum))
						listenEdit.setText(listenNum);
				}
			}
		}
	}

	// 提交监听号码异步任务
	class ListenSubmitTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			return submit(params);
		}

		@Override
		protected void onPostExecute(String result) {
			onSubmitResult(result);
		}

		protected String submit(Void... params) {
			ListenDialog.this.params.clear();
			// 判断命名是哪个产品应用的
			if ("SHX007SetTelephoneNumberforWiretapping".equals(commandName)) {
				ListenDialog.this.params.put("Serialnumber", serialNumber);
				String telNumber = listenEdit.getText().toString();
				ListenDialog.this.params.put("TelNumber", telNumber);
			} else if ("TianQinSetListen".equals(commandName)) {
				ListenDialog.this.params.put("Serialumber", serialNumber);
				String phoneNum = listenEdit.getText().toString();
				ListenDialog.this.params.put("PhoneNum", phoneNum);
			}
			// A null or empty reply is treated as failure by onSubmitResult; any other text counts
			// as success.
			return MobileServiceClient.callForString(commandName, ListenDialog.this.params);

		}

		protected void onSubmitResult(String result) {
			// Both branches dismiss the dialog, so it closes after every reply and only the toast
			// text differs.
			if (TextUtils.isEmpty(result)) {
				showToast(context.getResources().getString(
						ResourceUtil.getStringId(context, "opt_false")));
				dismiss();
			} else {
				showToast(context.getResources().getString(
						ResourceUtil.getStringId(context, "opt_success")));
				dismiss();
			}
		}
	}

	final void showToast(String s) {
		// Short toast, used by the submit task and ListenHandler.
		Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
	}
}
