/*
 * Shows a password dialog that sends an oil-control command for one device to the server. The
 * command string given at construction picks the title and also names the service method that
 * receives the password. The submit button's listener starts SaveOilControlTask, which sends the
 * serial number and the typed password. The dialog then shows a success or failure toast and
 * closes in either case.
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

import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

public class OilControlDialog extends Dialog {

	Context context; // 上下文

	/**
	 * Service method name to call; it must be non-null, because initViews calls equals on it.
	 */
	private String command;

	private String serialNumber;
	
	/* 密码输入框 */
	private EditText passwordInput;

	/* 开启或关闭 按钮 */
	private Button oilButton;

	/* 取消按钮 */
	private Button cancelButton;

	/* 标题文本 */
	private TextView titleText;

	/* 关闭窗口图片按钮 */
	private ImageView closeImage;

	/*** 该对话框的请求参数集合 */
	Map<String, String> params = new HashMap<String, String>();

	/*** 消息处理器，更新UI */
	private Handler handler = new OilControlHandler(this);

	/*** 开启或关闭 按钮监听器 */
	private View.OnClickListener submitClickListener = new OilControlSubmitListener(
			this);

	
	public OilControlDialog(Context context, int theme, String command,
			String serialNumber) {
		super(context, theme);
		this.context = context;
		this.command = command;
		this.serialNumber = serialNumber;
	}

	/**
	 * @see Dialog#onCreate(Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(ResourceUtil.getLayoutId(context,
				"device_detail_oil_control"));
		this.initViews();
	}

	/**
	 * 初始化组件视图
	 */
	private void initViews() {
		this.passwordInput = (EditText) this.findViewById(ResourceUtil.getViewId(
				context, "txt_oil_control_password"));
		this.oilButton = (Button) this.findViewById(ResourceUtil.getViewId(context,
				"btn_oil_contrl"));
		this.oilButton.setOnClickListener(submitClickListener); // 单击事件触发
		
		this.titleText = (TextView) findViewById(ResourceUtil.getViewId(context,
				"device_detail_dialog_title"));
		// Only the exact string SHX008ElectricClose shows the close title; any other command shows
		// the open title.
		if (this.command.equals("SHX008ElectricClose")) {
			this.titleText.setText(context
					.getString(ResourceUtil.getStringId(context, "oil_control_close")));
		} else {
			this.titleText.setText(context
					.getString(ResourceUtil.getStringId(context, "oil_control_open")));
		}
		this.cancelButton = (Button) findViewById(ResourceUtil.getViewId(context,
				"btn_cancel"));
		this.cancelButton.setOnClickListener(new OilControlCancelListener(this));
		this.closeImage = (ImageView) findViewById(ResourceUtil.getViewId(context,
				"imgview_close"));
		this.closeImage.setOnClickListener(new OilControlCloseListener(this));
	}

	/**
	 * 提交密码的任务
	 * 
	 */
	class SaveOilControlTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			OilControlDialog.this.params.clear(); // 清空参数集合

			OilControlDialog.this.params.put("Serialnumber",
					OilControlDialog.this.serialNumber);
			// Read when the task runs; the text is sent as typed, including an empty password.
			String password = passwordInput.getText().toString();
			OilControlDialog.this.params.put("Password", password);
			// The command from the constructor names the service method, so one task serves both
			// opening and closing.
			return MobileServiceClient.callForString(command,
					OilControlDialog.this.params);
		}

		@Override
		protected void onPostExecute(String result) {
			// A null or empty reply counts as failure; both branches close the dialog and differ
			// only in the toast shown.
			if (TextUtils.isEmpty(result)) {
				showToast(context.getString(ResourceUtil.getStringId(context,
						"opt_false")));
				OilControlDialog.this.dismiss(); // 关闭当前对话框
			} else {
				showToast(context.getString(ResourceUtil.getStringId(context,
						"opt_success")));
				OilControlDialog.this.dismiss(); // 关闭当前对话框
				
			}
		}

	}

	/**
	 * 提示对话框
	 * 
	 * @param message
	 *            对话框提示内容
	 */
	final void showToast(String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

}
