/*
 * Dialog with open and close buttons that switch a device's radar. Both buttons share
 * RadarButtonListener, which stores the clicked id in selectedId and starts RadarTask. The task
 * sends the serial number and an on/off flag to the service in the background. It then toasts the
 * reply and dismisses the dialog.
 */
package cc.velleza.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

public class RadarDialog extends Dialog {
	/**
	 * The listener writes this id before each task starts, and sendRadarCommand reads it in the
	 * background.
	 */
	int selectedId;
	private ImageView closeView;
	private TextView titleView;
	private Button openButton;
	private Button closeButton;
	private String serialNumber;
	private Context context;
	/**
	 * Every RadarTask clears and refills this map.
	 */
	Map<String, Object> params = new HashMap<String, Object>();
	private View.OnClickListener clickListener = new RadarButtonListener(this);

	public RadarDialog(Context context, int theme, String serialNumber) {
		super(context, theme);
		this.context = context;
		this.serialNumber = serialNumber;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(context, "device_detail_radar"));
		initViews();
	}

	private void initViews() {
		openButton = (Button) this.findViewById(ResourceUtil.getResId(context,
				"btn_open_radar"));
		closeButton = (Button) this.findViewById(ResourceUtil.getResId(context,
				"btn_close_radar"));
		closeButton.setOnClickListener(clickListener);
		openButton.setOnClickListener(clickListener);
		closeView = (ImageView) this.findViewById(ResourceUtil.getResId(
				context, "imgview_close"));
		titleView = (TextView) this.findViewById(ResourceUtil.getResId(context,
				"device_detail_dialog_title"));
		titleView.setText(ResourceUtil.getStringId(context, "radar_switch"));
		closeView.setOnClickListener(new RadarCloseListener(this));
	}

	class RadarTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object... params) {
			return this.sendRadarCommand((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			this.showResult((String) result);
		}

		protected String sendRadarCommand(Void... args) {
			params.clear();
			params.put("Serialnumber", serialNumber);
			Boolean open = false;
			// The id is compared with the open button's id, so the close button, or any other id,
			// sends Isopen false.
			if (selectedId == ResourceUtil.getResId(context, "btn_open_radar")) {
				open = true;
			}
			params.put("Isopen", open);
			String result = MobileServiceClient.callForString("SHX606Rada",
					params);
			return result;
		}

		protected void showResult(String result) {
			// The reply string is shown as it is, and the dialog closes whether or not the command
			// succeeded.
			Toast.makeText(context, result, Toast.LENGTH_LONG).show();
			RadarDialog.this.dismiss();
			// This calls AsyncTask's own onPostExecute, not this task's override, so it does not
			// recurse.
			super.onPostExecute(result);
		}
	}
}
