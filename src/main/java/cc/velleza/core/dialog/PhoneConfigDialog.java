/*
 * Dialog for the phone numbers bound to a device's keys: three numbered keys, an SOS key and a
 * listen number. onCreate finds the views and attaches one shared click listener to all five set
 * buttons. It then starts PhoneConfigLoadTask, which fetches the device detail off the main thread
 * and fills in each stored number. Package-private fields such as serialNumber, the inputs,
 * context, params and handler are read by the listener and handler classes in this package.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.SHX007Device_Config;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

public class PhoneConfigDialog extends Dialog {
	String serialNumber;
	private SHX007Device_Config config;
	private Device device;
	private TextView titleView;
	/**
	 * 按键1
	 */
	private LinearLayout key1Layout;
	EditText key1Input;
	private Button key1Button;
	/**
	 * 按键2
	 */
	private LinearLayout key2Layout;
	EditText key2Input;
	private Button key2Button;
	/**
	 * 按键3
	 */
	private LinearLayout key3Layout;
	EditText key3Input;
	private Button key3Button;
	/**
	 * SOS键
	 */
	EditText sosInput;
	private Button sosButton;
	/**
	 * 监听键
	 */
	EditText listenInput;
	private Button listenButton;
	/**
	 * 关闭按钮
	 */
	private ImageView closeView;
	Context context;
	private String action;
	Map<String, String> params = new HashMap<String, String>();
	/**
	 * 回调处理handler
	 */
	Handler handler = new PhoneConfigHandler(this);
	/**
	 * 按键设置按钮事件listener
	 */
	private View.OnClickListener clickListener = new PhoneConfigClickListener(this);

	public PhoneConfigDialog(Context context, int theme, String action,
			String serialNumber) {
		super(context, theme);
		this.context = context;
		this.action = action;
		this.serialNumber = serialNumber;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(context,
				"device_detail_shx007_phone_config_info_dlg"));
		// The order matters: bindButtons uses the buttons that initViews finds, and the load task
		// starts after initViews because applyConfig writes into the input fields.
		initViews();
		bindButtons();
		new PhoneConfigLoadTask().execute(new Void[0]);
	}

	final void showToast(String str) {
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}

	private void bindButtons() {
		key1Button.setOnClickListener(clickListener);
		key2Button.setOnClickListener(clickListener);
		key3Button.setOnClickListener(clickListener);
		sosButton.setOnClickListener(clickListener);
		listenButton.setOnClickListener(clickListener);
	}

	private void initViews() {
		key1Input = (EditText) this.findViewById(ResourceUtil.getResId(context,
				"txt_key1_phone"));
		key1Button = (Button) this.findViewById(ResourceUtil.getResId(context,
				"btn_key1_set"));
		key2Input = (EditText) this.findViewById(ResourceUtil.getResId(context,
				"txt_key2_phone"));
		key2Button = (Button) this.findViewById(ResourceUtil.getResId(context,
				"btn_key2_set"));
		key3Input = (EditText) this.findViewById(ResourceUtil.getResId(context,
				"txt_key3_phone"));
		key3Button = (Button) this.findViewById(ResourceUtil.getResId(context,
				"btn_key3_set"));
		sosInput = (EditText) this.findViewById(ResourceUtil.getResId(context,
				"txt_keysos_phone"));
		sosButton = (Button) this.findViewById(ResourceUtil.getResId(context,
				"btn_keysos_set"));
		listenInput = (EditText) this.findViewById(ResourceUtil.getResId(
				context, "txt_keylis_phone"));
		listenButton = (Button) this.findViewById(ResourceUtil.getResId(
				context, "btn_keylis_set"));
		closeView = (ImageView) this.findViewById(ResourceUtil.getResId(
				context, "imgview_close"));
		titleView = (TextView) this.findViewById(ResourceUtil.getResId(context,
				"device_detail_dialog_title"));
		// setText receives a resource id here, so the title is looked up as a string resource
		// rather than shown as a number.
		titleView.setText(ResourceUtil.getStringId(context, "bind_number"));

		// For this action only the SOS and listen rows stay visible. The key1–3 layouts are looked
		// up only in this branch, so otherwise they stay null.
		if ("SHX007SetAuthorizedPhoneNumber2".equals(action)) {
			key1Layout = (LinearLayout) this.findViewById(ResourceUtil
					.getResId(context, "lv_key1"));
			key2Layout = (LinearLayout) this.findViewById(ResourceUtil
					.getResId(context, "lv_key2"));
			key3Layout = (LinearLayout) this.findViewById(ResourceUtil
					.getResId(context, "lv_key3"));
			key1Layout.setVisibility(View.GONE);
			key2Layout.setVisibility(View.GONE);
			key3Layout.setVisibility(View.GONE);
		}

		closeView.setOnClickListener(new DialogDismissListener(this));
	}

	class PhoneConfigLoadTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object... params) {
			return this.loadDevice((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			// AsyncTask runs onPostExecute on the main thread, so applyConfig can write to the
			// input views.
			this.applyConfig((Device) result);
		}

		protected Device loadDevice(Void... args) {
			Device loaded = null;
			// Without a serial number no request is made and null is returned, which applyConfig
			// treats as nothing to show.
			if (serialNumber != null) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("SerialNumber", serialNumber);
				loaded = MobileServiceClient.callForValue("GetDeviceDetial", map,
						Device.class);
			}
			return loaded;
		}

		protected void applyConfig(Device device) {
			// The device is stored even when null, replacing any earlier one.
			PhoneConfigDialog.this.device = device;
			if (device != null) {
				PhoneConfigDialog.this.config = device.getSHX007Device_Config();
				// Each field is filled only when its stored number is non-empty, so blank values
				// leave the input as it was; e.g. a config with only an SOS number fills just
				// sosInput.
				if (PhoneConfigDialog.this.config != null) {
					if (!TextUtils.isEmpty(PhoneConfigDialog.this.config
							.getKey1CallNo())) {
						key1Input.setText(PhoneConfigDialog.this.config
								.getKey1CallNo());
					}
					if (!TextUtils.isEmpty(PhoneConfigDialog.this.config
							.getKey2CallNo())) {
						key2Input.setText(PhoneConfigDialog.this.config
								.getKey2CallNo());
					}
					if (!TextUtils.isEmpty(PhoneConfigDialog.this.config
							.getKey3CallNo())) {
						key3Input.setText(PhoneConfigDialog.this.config
								.getKey3CallNo());
					}
					if (!TextUtils.isEmpty(PhoneConfigDialog.this.config
							.getListenNum())) {
						listenInput.setText(PhoneConfigDialog.this.config
								.getListenNum());
					}
					if (!TextUtils.isEmpty(PhoneConfigDialog.this.config
							.getKeySOSCallNo())) {
						sosInput.setText(PhoneConfigDialog.this.config
								.getKeySOSCallNo());
					}
				}
			}
		}

	}
}
