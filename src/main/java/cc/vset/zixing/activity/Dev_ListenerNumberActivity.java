/*
 * Lets the user view and set the device's listen number, using a layout whose labels setupUI
 * rewrites. onCreate sends a device-detail request handled by ListenNumberLoadApiAction. loadData
 * gives DeviceBusiness a ListenNumberResultHandler, and the set button goes to
 * ListenNumberSetClickListener, each bound to this activity. An inner AsyncTask can also load the
 * detail through NetHelper and fill the number field.
 */
package cc.vset.zixing.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velleza.core.client.ApiClient;
import cc.velleza.core.config.Api;
import cc.vset.zixing.R;
import cc.vset.zixing.business.DeviceBusiness;
import cc.vset.zixing.common.LogUtil;
import cc.vset.zixing.common.MyApplication;
import cc.vset.zixing.common.NetHelper;
import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.R_Users;
import cc.velleza.core.entity.SHX007Device_Config;
import cc.vset.zixing.entity.SHX520Device_Config;

import java.util.HashMap;
import java.util.Map;

public class Dev_ListenerNumberActivity extends a1_Parent {

    private LinearLayout rootLayout;

    EditText numberEdit;

    private Button setButton;

    protected LogUtil.AndroidLogger listenLogger = LogUtil.getLogger(this);

    ApiClient requester = ApiClient.getInstance(appContext);

    private void setupUI() {
        nameLabel.setText("监听号码");
        // Overwrites the template's unit text with two spaces, so no unit is shown beside the
        // number.
        unitLabel.setText("  ");

        headerTitle.setText("监听号码");
    }

    private View.OnClickListener clickListener = new ListenNumberSetClickListener(this);

    SHX007Device_Config shx007Config;

    SHX520Device_Config shx520Config;

    /**
     * Filled from MyApplication.chache, whereas user comes from getValue. Reading the detail uses
     * cachedUser, and writing the number uses user.
     */
    R_Users cachedUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onSetTag(null);

        requester.send(Api.getDOI(Api.GetDeviceDetial), new ListenNumberLoadApiAction(this));
    }

    /**
     * Reads only the type 22 config and is never started in this class. Refreshing goes through
     * ListenNumberLoadApiAction.
     */
    class LoadDeviceDetailTask extends AsyncTask<Void, Integer, Device> {
        @Override
        protected Device doInBackground(Void... params) {
            Map<String, String> sendMap = new HashMap<>();
            // Runs off the main thread and needs cachedUser to be set, which initViews does; a
            // null cachedUser would throw here.
            sendMap.put("SerialNumber", cachedUser.getSerialnumber());
            NetHelper helper = NetHelper.getInstance();
            // Sends the serial number under the key SerialNumber and maps the reply onto Device,
            // passing thisActivity along to the helper.
            Device device = (Device) helper.invokeWithMap("GetDeviceDetial", sendMap, Device.class, thisActivity);
            return device;
        }

        @Override
        protected void onPostExecute(Device device) {
            // onRefresh runs on every completion, even when the request returned null, before any
            // field is touched.
            onRefresh();
            if (device != null) {
                // shx007Config is replaced even with null. numberEdit changes only when the config
                // exists and carries a non-empty listen number; otherwise it keeps its current
                // text.
                shx007Config = device.getSHX007Device_Config();
                if (shx007Config != null && !TextUtils.isEmpty(shx007Config.getListenNum())) {
                    numberEdit.setText(shx007Config.getListenNum());
                }
            }
        }
    }

    DeviceBusiness deviceCommander;
    R_Users user;
    private LayoutInflater inflater;
    private TextView nameLabel;
    private TextView unitLabel;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public R_Users refreshUnreadBadge() {
        return (R_Users) getValue("user");
    }

    @Override
    protected void initViews() {
        deviceCommander = DeviceBusiness.getInstance(Dev_ListenerNumberActivity.this);

        super.initViews();

        inflater = LayoutInflater.from(this);
        // Inflated without a parent, so the XML root's own layout attributes are not applied. Its
        // views are then looked up under the txt_over_speed, btn_key1_set, tv_key1_call and
        // tv_setting_unit ids.
        rootLayout = (LinearLayout) this.inflater.inflate(R.layout.dev_template_listener_number_speed, null);
        bodyContent.addView(rootLayout);

        numberEdit = (EditText) rootLayout.findViewById(R.id.txt_over_speed);
        setButton = (Button) rootLayout.findViewById(R.id.btn_key1_set);
        nameLabel = (TextView) rootLayout.findViewById(R.id.tv_key1_call);
        unitLabel = (TextView) rootLayout.findViewById(R.id.tv_setting_unit);

        // Both user lookups must finish before any click or request reads user or cachedUser.
        user = refreshUnreadBadge();
        setupUI();

        cachedUser = (R_Users) MyApplication.chache.get("user");
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();

        setButton.setOnClickListener(clickListener);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Depends on initViews having assigned deviceCommander; otherwise this throws
        // NullPointerException.
        deviceCommander.execute(new ListenNumberResultHandler(this));
    }
}
