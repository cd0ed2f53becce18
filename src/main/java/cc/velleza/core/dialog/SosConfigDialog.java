/*
 * Shows editable SOS, key 1 to 3 and listen numbers for a device, prefilled from the server, and
 * saves them in one batch request. The mode string chosen by the caller only changes how the
 * fourth key row looks; it does not choose the service method. onCreate builds the views, binds
 * one click listener to cancel and save, then starts LoadSosConfigTask, whose result is applied on
 * the UI thread. Saves run in SosConfigSaveThread and report back through the handler with 8 or 9.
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

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.SHX007Device_Config;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

public class SosConfigDialog extends Dialog {
	private Button cancelButton;

	private ImageView closeImage;
	private Button settingButton;

	private TextView titleView;
	/** 上下文 */
	Context context;
	/**
	 * The number fields are package-visible so the save thread can read their text.
	 */
	EditText sosNumberEdit;
	EditText key1NumberEdit;
	EditText key2NumberEdit;
	EditText key3NumberEdit;
	EditText listenNumberEdit;
	private View.OnClickListener clickListener = new SosConfigClickListener(this);

	Handler handler = new SosConfigHandler(this);

	/** 对话框模式 */
	private String mode;
	
	
	public Device device;
	public SHX007Device_Config deviceConfig;
	/**
	 * Serial number from the caller. The save request uses it, while loading uses the current
	 * device from VellezaCoreConfig, so the two can differ if the caller passes a different
	 * serial.
	 */
	String serialNumber;
	private LinearLayout key4Layout;
	private TextView key4Label;

	public SosConfigDialog(Context context, int theme, String mode,
			String serialnumber) {
		super(context, theme);
		this.context = context;
		this.mode = mode;
		this.serialNumber =serialnumber;
	}

	/**
	 * 取消按钮，设置按钮事件处理.
	 */
	private void bindClickListeners() {
		cancelButton.setOnClickListener(clickListener);
		settingButton.setOnClickListener(clickListener);
	}

	/**
	 * 初始化控件.
	 */
	private void initViews() {
		cancelButton = (Button) findViewById(ResourceUtil.getId(context,
				"btn_cancel"));
		settingButton = (Button) findViewById(ResourceUtil.getId(context,
				"btn_phone_config_setting"));
		// Layout fields 01 to 04 hold SOS, key 1, key 2 and key 3 in that order, one position off
		// from their numbering.
		sosNumberEdit = (EditText) findViewById(ResourceUtil.getId(context,
				"txt_shx306_number_01"));
		key1NumberEdit = (EditText) findViewById(ResourceUtil.getId(context,
				"txt_shx306_number_02"));
		key2NumberEdit = (EditText) findViewById(ResourceUtil.getId(context,
				"txt_shx306_number_03"));
		key3NumberEdit = (EditText) findViewById(ResourceUtil.getId(context,
				"txt_shx306_number_04"));
		key4Layout =(LinearLayout) findViewById(ResourceUtil.getId(context,"ly_key4"));
		key4Label=(TextView) findViewById(ResourceUtil.getId(context,"tv_key4"));
		// Mode SHX007BatchSetSOSNum3 hides the fourth key row and SHX007BatchSetSOSNum1 relabels
		// it. Any other mode, null included, leaves the row as the layout defines it, because
		// equals is called on the literal.
		if("SHX007BatchSetSOSNum3".equals(mode)){
			//无
			key4Layout.setVisibility(View.GONE);
		}else if("SHX007BatchSetSOSNum1".equals(mode)){
			//紧急号码
			key4Label.setText(ResourceUtil.getStringId(context, "sos_no"));
		}
		listenNumberEdit = (EditText) findViewById(ResourceUtil.getId(context,"txt_shx306_number_lis"));
		titleView = (TextView) findViewById(ResourceUtil.getId(context,"device_detail_dialog_title"));
		// setText takes a string resource id here.
		titleView.setText(ResourceUtil.getStringId(context,"phone_config"));
		closeImage = (ImageView) findViewById(ResourceUtil.getId(context,"imgview_close"));
		closeImage.setOnClickListener(new SosDialogCloseListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(ResourceUtil.getLayoutId(context,
				"device_detail_shx007_phone_config_dlg"));
		initViews();
		// Binding must follow initViews, which assigns the buttons.
		bindClickListeners();
		// The load task starts last because its result is written into the fields created above.
		new LoadSosConfigTask().execute();

	}

	/**
	 * 显示提示消息.
	 */
	final void showToast(String info) {
		Toast.makeText(context, info, Toast.LENGTH_LONG).show();
	}

	/**
	 * 异步获取设备信息，填充信息面板
	 */
	class LoadSosConfigTask extends AsyncTask<Void, Void, Device> {

		@Override
		protected Device doInBackground(Void... params) {
			Device result = loadDevice(params);
			return result;
		}

		/**
		 * 加载数据.
		 */
		protected Device loadDevice(Void... params) {
			Device result = null;
			// getCurDevice is read twice. With no current device the request is skipped and null
			// is returned.
			if (VellezaCoreConfig.getCurDevice() != null) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("SerialNumber", VellezaCoreConfig.getCurDevice()
						.getSerialnumber());
				result = MobileServiceClient.callForValue("GetDeviceDetial",
						map, Device.class);

			}
			return result;
		}

		@Override
		protected void onPostExecute(Device result) {
			applyDeviceConfig(result);
		}


		protected void applyDeviceConfig(Device device) {
			// Stored even when null, so a failed load replaces any earlier device with null.
			SosConfigDialog.this.device = device;
			if (device != null) {
				deviceConfig = device.getSHX007Device_Config();
				if (deviceConfig != null) {
					// A value is copied only when it is neither empty nor the four-letter text
					// "null". For example, "null", "" and a null reference all leave the field
					// untouched, while "12345" fills it.
					if ((!TextUtils.isEmpty(deviceConfig.getKeySOSCallNo()))
							&& (!"null"
									.equals(deviceConfig.getKeySOSCallNo()))) {
						sosNumberEdit.setText(deviceConfig.getKeySOSCallNo());
					}
					if ((!(TextUtils.isEmpty(deviceConfig.getKey1CallNo())))
							&& (!"null".equals(deviceConfig.getKey1CallNo()))) {
						key1NumberEdit.setText(deviceConfig.getKey1CallNo());
					}
					if ((!(TextUtils.isEmpty(deviceConfig.getKey2CallNo())))
							&& (!"null".equals(deviceConfig.getKey2CallNo()))) {
						key2NumberEdit.setText(deviceConfig.getKey2CallNo());
					}
					if ((!(TextUtils.isEmpty(deviceConfig.getKey3CallNo())))
							&& (!"null".equals(deviceConfig.getKey3CallNo()))) {
						key3NumberEdit.setText(deviceConfig.getKey3CallNo());
					}
					if ((!(TextUtils.isEmpty(deviceConfig.getListenNum())))
							&& (!"null".equals(deviceConfig.getListenNum()))) {
						listenNumberEdit.setText(deviceConfig.getListenNum());
					}
				}
			}
		}
	}

}
