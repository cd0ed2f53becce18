/*
 * Lets the user type a voice command and send it for the current device through
 * MobileServiceClient. A click goes to VoiceCommandClickListener, and SendVoiceCommandTask does
 * the sending. On a background thread, the task fills the shared params map with the serial number
 * and the typed text, then calls the SHX007SendSoundCommand service. Back on the UI thread, it
 * shows a long toast: success for any non-empty reply, failure for a null or empty one.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送语音命令。
 * 
 */
public class DeviceDetailSendVoiceCommandActivity extends BaseActivity {

	private Button sendButton;
	private EditText commandInput;
	private TextView titleView;
	/**
	 * Reused on every send. sendCommand clears it first, so no key from an earlier request is left
	 * over.
	 */
	private Map<String, String> params = new HashMap<String, String>();
	private Handler handler = new VoiceCommandHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.layout(appContext,
				"device_detail_voice_command"));
		initViews();
		registerActivity();
	}

	/**
	 * 显示toast。
	 * 
	 * @param message
	 */
	void showLongToast(final String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG)
				.show();
	}

	private void initViews() {
		sendButton = (Button) findViewById(ResourceUtil.id(appContext,
				"btn_send_voice_command"));
		commandInput = (EditText) findViewById(ResourceUtil.id(appContext,
				"txt_voice_command_text"));
		titleView = (TextView) findViewById(ResourceUtil.id(appContext,
				"title_name"));
		// The title comes from the "send_voice_command" string resource rather than from an intent
		// extra.
		titleView.setText(this
				.getStringById(ResourceUtil.string(appContext,
						"send_voice_command")));
		sendButton.setOnClickListener(new VoiceCommandClickListener(this));
	}

	/**
	 * 发送语音指令
	 * 
	 * 
	 */
	class SendVoiceCommandTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			return sendCommand(params);
		}

		@Override
		protected void onPostExecute(String result) {
			onSendResult(result);
		}

		/**
		 * Runs inside doInBackground, off the UI thread. The Void params argument is ignored, and
		 * the request is built entirely from the activity's fields.
		 */
		protected String sendCommand(Void[] params) {
			DeviceDetailSendVoiceCommandActivity.this.params.clear();
			DeviceDetailSendVoiceCommandActivity.this.params.put(
					"Serialnumber",
					DeviceDetailSendVoiceCommandActivity.this
							.getSerialNumber());
			DeviceDetailSendVoiceCommandActivity.this.params.put(
					"CommandText",
					DeviceDetailSendVoiceCommandActivity.this.commandInput
							.getText().toString());
			return MobileServiceClient.callForValue(
					"SHX007SendSoundCommand", DeviceDetailSendVoiceCommandActivity.this.params, String.class);
		}

		/**
		 * Only emptiness is checked, so any non-empty string counts as success whatever it says.
		 */
		protected void onSendResult(final String result) {
			if (TextUtils.isEmpty(result)) {
				DeviceDetailSendVoiceCommandActivity.this
						.showLongToast(DeviceDetailSendVoiceCommandActivity.this
								.getStringById(ResourceUtil.string(
										appContext, "voice_command_send_false")));
			} else {
				DeviceDetailSendVoiceCommandActivity.this
						.showLongToast(DeviceDetailSendVoiceCommandActivity.this
								.getStringById(ResourceUtil.string(
										appContext, "voice_command_send_success")));
			}
		}
	}

}
