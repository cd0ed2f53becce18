/*
 * Lets the user set the device's upload interval by placing a setting layout in the parent's
 * bodyContent and relabelling it in setupUI. onCreate sends a device-detail request whose response
 * goes to IntervalLoadApiAction. loadData gives DeviceBusiness an IntervalResultHandler, and the
 * set button goes to IntervalSetClickListener. All three helpers receive this activity, so they
 * reach the views and user that initViews fills.
 */
package cc.vset.zixing.activity;

import android.os.Bundle;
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
import cc.velleza.core.entity.R_Users;
import cc.velleza.core.entity.SHX007Device_Config;

public class Dev_DeviceIntervalActivity extends a1_Parent {
    private LinearLayout rootLayout;

    EditText intervalEdit;

    private Button setButton;

    protected LogUtil.AndroidLogger intervalLogger = LogUtil.getLogger(this);

    ApiClient requester = ApiClient.getInstance(appContext);

    /**
     * Dereferences the views found in initViews and the parent's headerTitle, so it must run only
     * after those lookups, which is where initViews calls it.
     */
    private void setupUI() {
        intervalLabel.setText("间隔时间");
        unitLabel.setText("s");
        headerTitle.setText("上传间隔");

    }

    SHX007Device_Config deviceConfig;

    /**
     * Built at construction time, before any view exists, so it can reach the views only through
     * the activity reference once a click happens.
     */
    private View.OnClickListener clickListener = new IntervalSetClickListener(this);

    R_Users user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onSetTag(null);

        requester.send(Api.getDOI(Api.GetDeviceDetial), new IntervalLoadApiAction(this));
    }

    DeviceBusiness deviceCommander;
    private LayoutInflater inflater;
    private TextView intervalLabel;
    private TextView unitLabel;

    @Override
    protected void initViews() {
        deviceCommander = DeviceBusiness.getInstance(Dev_DeviceIntervalActivity.this);

        super.initViews();

        inflater = LayoutInflater.from(this);
        rootLayout = (LinearLayout) this.inflater.inflate(R.layout.dev_template_setting_over_speed, null);
        bodyContent.addView(rootLayout);

        intervalEdit = (EditText) rootLayout.findViewById(R.id.txt_over_speed);
        setButton = (Button) rootLayout.findViewById(R.id.btn_key1_set);
        intervalLabel = (TextView) rootLayout.findViewById(R.id.tv_key1_call);
        unitLabel = (TextView) rootLayout.findViewById(R.id.tv_setting_unit);

        user = (R_Users) getValue("user");

        setupUI();
    }


    @Override
    protected void bindListeners() {
        super.bindListeners();

        setButton.setOnClickListener(clickListener);
    }


    @Override
    protected void loadData() {
        super.loadData();

        // deviceCommander is assigned only in initViews, so loadData relies on initViews having
        // run first; otherwise this call throws NullPointerException.
        deviceCommander.execute(new IntervalResultHandler(this));
    }
}
