/*
 * Shows a dialog with one numeric field and sends its value, together with the device serial
 * number, to the remote service method named by the action string given at construction. The send
 * listener starts a SendSensorValueTask, which checks and posts the value on a background thread.
 * Back on the UI thread it shows a success or failure toast and closes the dialog in both cases.
 * Cancel and close only dismiss.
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

public class SensorSettingDialog extends Dialog {
    private Button cancelButton;
    private ImageView closeImage;
    Context context;
    private Handler handler = new SensorSettingHandler(this);
    /**
     * Service method name, passed straight to callForString; the dialog never checks it.
     */
    private String action;
    private Button sendButton;
    private View.OnClickListener sendClickListener = new SensorSendClickListener(this);

    private TextView titleView;
    private EditText valueEdit;
    /**
     * Request parameters reused across sends; they are cleared at the start of every request so
     * keys from an earlier send don't carry over.
     */
    Map<String, String> params = new HashMap<String, String>();
    private String serialNumber;

    public SensorSettingDialog(Context context, int theme, String action, String serialNumber) {
        super(context, theme);
        this.context = context;
        this.action = action;

        this.serialNumber = serialNumber;
    }

    private void initViews() {
        valueEdit = (EditText) findViewById(ResourceUtil.getId(context, "txt_sensor_value"));
        // The hint states the range that sendSensorValue enforces before any request is made.
        valueEdit.setHint("0-255");
        sendButton = (Button) findViewById(ResourceUtil.getId(context, "btn_sensor_setting"));
        sendButton.setOnClickListener(sendClickListener);
        titleView = (TextView) findViewById(
                ResourceUtil.getId(context, "device_detail_dialog_title"));
        titleView.setText(context.getString(ResourceUtil.getStringId(context, "sensor")));
        cancelButton = (Button) findViewById(ResourceUtil.getId(context, "btn_cancel"));
        cancelButton.setOnClickListener(new SensorCancelClickListener(this));
        closeImage = (ImageView) findViewById(
                ResourceUtil.getId(context, "imgview_close"));
        closeImage.setOnClickListener(new SensorCloseClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(context,
                "device_detail_sensor_setting"));
        // The views exist only after setContentView, so initViews must run after it.
        initViews();
    }

    final void showToast(String info) {
        Toast.makeText(context, info, Toast.LENGTH_LONG).show();
    }

    class SendSensorValueTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            String result = sendSensorValue(params);
            return result;
        }

        protected String sendSensorValue(Void... params) {
            SensorSettingDialog.this.params.clear();
            SensorSettingDialog.this.params.put("Serialnumber", serialNumber);
            String value = valueEdit.getText().toString();
            String result = null;
            int intValue = 0;
            try {
                intValue = Integer.valueOf(value);
                // Only whole numbers from 0 to 255 are sent. For example, "300" parses but fails
                // the range check, while "12a" or an empty field throws NumberFormatException. In
                // both cases no call is made and null is returned, which handleResult reports as a
                // failure.
                if (intValue >= 0 && intValue <= 255) {
                    // The typed text is sent, not the parsed int, so "007" goes out as "007" even
                    // though it parsed to 7.
                    SensorSettingDialog.this.params.put("value", value);
                    result = MobileServiceClient.callForString(action, SensorSettingDialog.this.params);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }

        protected void handleResult(String result) {
            // A null or empty result counts as failure. The dialog is dismissed in both branches,
            // so the user has to reopen it to try again.
            if (TextUtils.isEmpty(result)) {
                showToast(
                        context.getString(ResourceUtil.getStringId(context, "opt_false")));
                dismiss();
            } else {
                showToast(context.getString(ResourceUtil.getStringId(context, "opt_success")));
                dismiss();
            }
        }
    }

}
