/*
 * Shows four phone-number fields for the current device, prefilled from the server, and lets the
 * user save them. onCreate builds the views and attaches one shared click listener to cancel and
 * save. It then starts LoadShx008ConfigTask, which fetches the device details in the background
 * and copies the non-empty numbers into the fields on the UI thread. Saving runs in
 * Shx008SaveThread, which reports back through the handler with code 8 or 9.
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

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.SSHX008_Config;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

public class Shx008ConfigDialog extends Dialog {
    private Button cancelButton;
    private ImageView closeImage;
    Context context;
    /**
     * The four fields are package-visible so the save thread can read their text.
     */
    EditText number1Edit;
    EditText number2Edit;
    EditText number3Edit;
    EditText number4Edit;
    private Button settingButton;
    private TextView titleView;
    /**
     * One listener instance serves both buttons and holds the params map, so every save thread
     * from this dialog locks the same object.
     */
    private View.OnClickListener clickListener = new Shx008ClickListener(this);
    /**
     * Built when the dialog is constructed; save threads post codes 8 and 9 to it.
     */
    Handler handler = new Shx008Handler(this);

    /**
     * Set when loading finishes. It stays null if no device is selected or the request returns
     * nothing.
     */
    public Device device;
    public SSHX008_Config deviceConfig;

    public Shx008ConfigDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    private void bindClickListeners() {
        cancelButton.setOnClickListener(clickListener);
        settingButton.setOnClickListener(clickListener);
    }

    private void initViews() {
        cancelButton = (Button) findViewById(ResourceUtil.getId(context, "btn_cancel"));
        settingButton = (Button) findViewById(
                ResourceUtil.getId(context, "btn_phone_config_setting"));
        number1Edit = (EditText) findViewById(
                ResourceUtil.getId(context, "txt_shx306_number_01"));
        number2Edit = (EditText) findViewById(
                ResourceUtil.getId(context, "txt_shx306_number_02"));
        number3Edit = (EditText) findViewById(
                ResourceUtil.getId(context, "txt_shx306_number_03"));
        number4Edit = (EditText) findViewById(
                ResourceUtil.getId(context, "txt_shx306_number_04"));
        titleView = (TextView) findViewById(
                ResourceUtil.getId(context, "device_detail_dialog_title"));
        // setText is given a string resource id here, and the view resolves it itself.
        titleView.setText(ResourceUtil.getStringId(context, "phone_config"));
        closeImage = (ImageView) findViewById(
                ResourceUtil.getId(context, "imgview_close"));
        closeImage.setOnClickListener(new Shx008DialogCloseListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(context,
                "device_detail_shx008_phone_config_dlg"));
        initViews();
        // Listeners are bound after initViews because the buttons are null until then.
        bindClickListeners();
        // Loading starts only after the fields exist, because onPostExecute writes into them.
        new LoadShx008ConfigTask().execute();
    }

    final void showToast(String info) {
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }

    class LoadShx008ConfigTask extends AsyncTask<Void, Void, Device> {
        @Override
        protected Device doInBackground(Void... params) {
            Device result = loadDevice(params);
            return result;
        }

        protected Device loadDevice(Void... params) {
            Device result = null;
            // Without a current device no request is made and null is returned, so the fields keep
            // what the layout set.
            MobileDevicAndLocation curdevice = VellezaCoreConfig.getCurDevice();
            if (curdevice != null) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("SerialNumber", curdevice.getSerialnumber());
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
            Shx008ConfigDialog.this.device = device;

            if (device != null) {
                deviceConfig = device.getSHX008_DeviceConfig();
                if (deviceConfig != null) {
                    // Null or empty numbers are skipped, so a field keeps what it already showed
                    // instead of being blanked.
                    if (!(TextUtils.isEmpty(deviceConfig.getSOSNum1()))) {
                        number1Edit.setText(deviceConfig.getSOSNum1());
                    }
                    if (!(TextUtils.isEmpty(deviceConfig.getSOSNum2()))) {
                        number2Edit.setText(deviceConfig.getSOSNum2());
                    }
                    if (!(TextUtils.isEmpty(deviceConfig.getSOSNum3()))) {
                        number3Edit.setText(deviceConfig.getSOSNum3());
                    }
                    if (!(TextUtils.isEmpty(deviceConfig.getSOSNum4()))) {
                        number4Edit.setText(deviceConfig.getSOSNum4());
                    }
                }
            }
        }
    }
}
