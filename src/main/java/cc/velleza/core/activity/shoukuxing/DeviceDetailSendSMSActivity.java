/*
 * Shows a form with a receiver field, a message field and a send button, and hands each click to a
 * SendSmsClickListener built with this activity. The optional "action" extra only sets the title
 * text. The ApiClient fetched in onCreate and both input fields are package-visible, so the
 * listener can read them.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cc.velleza.core.entity.DOG;
import cc.velleza.core.client.ApiClient;
import cc.velleza.core.util.ResourceUtil;

/**
 * 发送短信。
 * 
 */
public class DeviceDetailSendSMSActivity extends BaseActivity {

	/**
	 * 短信发送按钮。
	 */
	private Button sendButton;
	/**
	 * 接收者输入框。
	 */
	EditText smsReceiver;
	/**
	 * 短信正文输入框。
	 */
	EditText smsText;
	/**
	 * 标题文字控件。
	 */
	private TextView titleView;

	ApiClient session;
	
	DOG.DOI action;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.layout(appContext,
				"device_detail_send_sms"));
		// Read before initViews, because initViews uses it to choose the title. When the extra is
		// absent, action stays null and the layout's own title text is left unchanged.
		action = (DOG.DOI) this.getIntent().getSerializableExtra("action");
		
		session = ApiClient.getInstance(appContext);
		initViews();
		registerActivity();
	}

	/**
	 * 显示toast。
	 * 
	 * @param message
	 */
	void alert(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * 初始化控件实例。
	 */
	private void initViews() {
		sendButton = (Button) findViewById(ResourceUtil.id(appContext,
				"btn_send_sms"));
		smsReceiver = (EditText) findViewById(ResourceUtil.id(appContext,
				"et_sms_receiver"));
		smsText = (EditText) findViewById(ResourceUtil.id(appContext,
				"et_sms_text"));
		titleView = (TextView) findViewById(ResourceUtil.id(appContext,
				"title_name"));

		// The name is taken in the device's current locale, so the title follows the system
		// language.
		if (action!=null) 
			titleView.setText(action.getName(getResources().getConfiguration().locale));

		sendButton.setOnClickListener(new SendSmsClickListener(this));
	}

}
