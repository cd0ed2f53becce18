/*
 * Loads and saves the phone numbers bound to the current device's keys and its listen function.
 * onCreate fetches the device detail by the user's serial number and copies the config for
 * VellezaConfig.CurDeviceType (22 or 27) into the EditTexts. The set button sends the EditText
 * contents back as a map. For type 22 it goes through DeviceBusiness, with replies in the Handler
 * from loadData; for type 27 it goes straight through netRequester with its own callback.
 * initViews also reshapes the form for type 27, hiding two rows and relabelling the first three.
 */
package cc.vset.zixing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velleza.core.client.ApiClient;
import cc.velleza.core.config.Api;
import cc.velleza.core.config.ApiAction;
import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.ReturnValue;
import cc.vset.zixing.R;
import cc.vset.zixing.business.DeviceBusiness;
import cc.vset.zixing.common.LogUtil;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.MyApi;
import cc.vset.zixing.common.NetHelper;
import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.R_Users;
import cc.velleza.core.entity.SHX007Device_Config;
import cc.vset.zixing.entity.SHX520Device_Config;
import cc.vset.zixing.gaode.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 绑定号码
 */
public class Dev_DeviceBindingNumberActivity extends a1_Parent {
    /**
     * Used only by the type-22 save; its replies reach the Handler set in loadData.
     */
    DeviceBusiness deviceApi;

    private LayoutInflater inflater;
    private LinearLayout contentLayout;
    private Button cancelButton;
    private Button setButton;
    /**
     * Which config field feeds each EditText depends on the device type; the fetch response and
     * the save listener use the same pairing.
     */
    EditText key1Phone, key2Phone, key3Phone, key4Phone, listenPhone;
    /**
     * Supplies the serial number for the fetch and for both save paths.
     */
    R_Users currentUser;
    SHX007Device_Config config007;
    SHX520Device_Config config520;
    protected LogUtil.AndroidLogger bindingLogger = LogUtil.getLogger(this);
    /**
     * 网络请求管理类
     */
    ApiClient netRequester = ApiClient.getInstance(appContext);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fetch starts right after super.onCreate. currentUser and the EditTexts are used here and
        // in the callback, so they must already be set at this point, which assumes initViews runs
        // inside super.onCreate.
        onSetTag(null);
        netRequester.execute(Api.getDOI(Api.GetDeviceDetial), new ApiAction() {
            @Override
            public Object request(DOG.DOI doi) {
                return requestDeviceDetail(doi);
            }

            public Device requestDeviceDetail(DOG.DOI doi) {

                Map<String, Object> params = new HashMap<String, Object>();

                params.put("SerialNumber", currentUser.getSerialnumber());

                // Calls the GetDeviceDetial method by name, with the user's serial number as the
                // only parameter, and expects a Device back.
                return NetHelper.getInstance().invokeWithMap("GetDeviceDetial", params, Device.class, thisActivity);
            }

            @Override
            public void response(ReturnValue rv) {
                onRefresh();

                // A result toast is shown first, for success and failure alike, before any field
                // is filled.
                showResultToast(rv.isSuccess, (String) null);

                if (rv.isSuccess) {
                    Device device = (Device) rv.result;
                    // For type 22, the SOS number goes to key1Phone, Key1 to key2Phone, Key2 to
                    // key3Phone, the listen number to listenPhone and Key3 to key4Phone. An empty
                    // value leaves the field's current text unchanged.
                    if (VellezaConfig.CurDeviceType == 22) {
                        config007 = device.getSHX007Device_Config();
                        if (config007 != null) {
                            if (!TextUtils.isEmpty(config007.getKeySOSCallNo())) {
                                key1Phone.setText(config007.getKeySOSCallNo());
                            }
                            if (!TextUtils.isEmpty(config007.getKey1CallNo())) {
                                key2Phone.setText(config007.getKey1CallNo());
                            }
                            if (!TextUtils.isEmpty(config007.getKey2CallNo())) {
                                key3Phone.setText(config007.getKey2CallNo());
                            }
                            if (!TextUtils.isEmpty(config007.getListenNum())) {
                                listenPhone.setText(config007.getListenNum());
                            }
                            if (!TextUtils.isEmpty(config007.getKey3CallNo())) {
                                key4Phone.setText(config007.getKey3CallNo());
                            }
                        }
                    } else if (VellezaConfig.CurDeviceType == 27) {
                        // For type 27, ButtonNo1, ButtonNo2, SOSNo and ListenNo fill key1Phone
                        // through key4Phone, the same keys the type-27 save sends; listenPhone is
                        // not filled.
                        config520 = device.getSHX520Device_Config();
                        if (config520 != null) {
                            if (!TextUtils.isEmpty(config520.getButtonNo1())) {
                                key1Phone.setText(config520.getButtonNo1());
                            }
                            if (!TextUtils.isEmpty(config520.getButtonNo2())) {
                                key2Phone.setText(config520.getButtonNo2());
                            }
                            if (!TextUtils.isEmpty(config520.getSOSNo())) {
                                key3Phone.setText(config520.getSOSNo());
                            }
                            if (!TextUtils.isEmpty(config520.getListenNo())) {
                                key4Phone.setText(config520.getListenNo());
                            }
                        }
                    }

                }
            }
        });

    }

    /**
     * Reads the stored "user" value on each call; initViews keeps the result in currentUser.
     */
    public R_Users getCurrentUser() {
        return (R_Users) getValue("user");
    }

    @Override
    protected void initViews() {
        super.initViews();

        inflater = LayoutInflater.from(this);
        contentLayout = (LinearLayout) inflater.inflate(R.layout.dev_template_binding_bumber, null);
        bodyContent.addView(contentLayout);

        key1Phone = (EditText) contentLayout.findViewById(R.id.txt_key1_phone);
        cancelButton = (Button) contentLayout.findViewById(R.id.btn_bindNum_cancel);
        setButton = (Button) contentLayout.findViewById(R.id.btn_bindNum_set);
        key2Phone = (EditText) contentLayout.findViewById(R.id.txt_key2_phone);
        key3Phone = (EditText) contentLayout.findViewById(R.id.txt_key3_phone);
        key4Phone = (EditText) contentLayout.findViewById(R.id.txt_key4_phone);
        listenPhone = (EditText) contentLayout.findViewById(R.id.txt_keylis_phone);

        headerTitle.setText("绑定号码");

        // Type 27 hides the fourth-key and listen rows and relabels the first three rows. Each
        // row's first child must be a TextView for these casts to hold.
        if (VellezaConfig.CurDeviceType == 27) {
            LinearLayout lv_key1 = (LinearLayout) contentLayout.findViewById(R.id.lv_key1);
            LinearLayout lv_key2 = (LinearLayout) contentLayout.findViewById(R.id.lv_key2);
            LinearLayout lv_key3 = (LinearLayout) contentLayout.findViewById(R.id.lv_key3);
            LinearLayout lv_key4 = (LinearLayout) contentLayout.findViewById(R.id.lv_key4);
            LinearLayout lv_keylis = (LinearLayout) contentLayout.findViewById(R.id.lv_keylis);
            lv_key4.setVisibility(View.GONE);
            lv_keylis.setVisibility(View.GONE);

            TextView txt_lv_key1_1 = (TextView) lv_key1.getChildAt(0);
            txt_lv_key1_1.setText("爸爸");

            TextView txt_lv_key1_2 = (TextView) lv_key2.getChildAt(0);
            txt_lv_key1_2.setText("妈妈");

            TextView txt_lv_key1_3 = (TextView) lv_key3.getChildAt(0);
            txt_lv_key1_3.setText("SOS");
        }

        deviceApi = DeviceBusiness.getInstance(this);

        currentUser = getCurrentUser();
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();

        cancelButton.setOnClickListener(clickListener);
        setButton.setOnClickListener(clickListener);
    }

    @Override
    protected void loadData() {
        super.loadData();

        deviceApi.setHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only 241 counts as success; 240 and any other code show the failure toast.
                switch (msg.what) {
                    case 240:// 设置失败
                        thisActivity.showResultToast(false, "设置失败!");
                        break;
                    case 241:// 设置成功
                        thisActivity.showResultToast(true, "设置成功");
                        break;
                    default:
                        thisActivity.showResultToast(false, "设置失败!");
                        break;
                }

            }

        });

    }

    /**
     * Shared by the cancel and set buttons and dispatched by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_bindNum_cancel:// 取消
                    finishDuplicate();
                    break;
                case R.id.btn_bindNum_set:// 设置
                    // Declared final so the type-27 callback can read it. EditText text is sent as
                    // is, so an empty field sends an empty string.
                    final Map<String, Object> map = new HashMap<String, Object>();
                    // The type-22 save uses request code 15 through DeviceBusiness, and its
                    // outcome returns as Handler message 241 or 240.
                    if (VellezaConfig.CurDeviceType == 22) {
                        map.put("Serialnumber", currentUser.getSerialnumber());
                        map.put("KeySOSSMSNo", key1Phone.getText().toString());
                        map.put("Key1SMSNo", key2Phone.getText().toString());
                        map.put("Key2SMSNo", key3Phone.getText().toString());
                        map.put("Listen", listenPhone.getText().toString());
                        map.put("Key3SMSNo", key4Phone.getText().toString());
                        // 显示加载等待
                        deviceApi.execute(15, map, true);
                    } else if (VellezaConfig.CurDeviceType == 27) {
                        map.put("Serialnumber", currentUser.getSerialnumber());
                        map.put("ButtonNo1", key1Phone.getText().toString());
                        map.put("ButtonNo2", key2Phone.getText().toString());
                        map.put("SOSNo", key3Phone.getText().toString());
                        map.put("ListenNo", key4Phone.getText().toString());

                        // This path bypasses DeviceBusiness, so the loadData Handler never sees
                        // it; the response callback below reports the outcome instead.
                        netRequester.execute(MyApi.getDOI(MyApi.setManyPhoneConfigApiId), new ApiAction() {
                            @Override
                            public Object request(DOG.DOI doi) {
                                return requestBinding(doi);
                            }

                            public String requestBinding(DOG.DOI doi) {
                                return netHelper.invokeWithMap(doi.getO(), map, String.class, appContext);
                            }

                            @Override
                            public void response(ReturnValue rv) {
                                // Only success shows the server text. A failed save shows a
                                // failure message.
                                if (rv.isSuccess) {
                                    ToastUtil.show(appContext, rv.result.toString());
                                } else {
                                    thisActivity.showResultToast(false, "设置失败!");
                                }
                            }
                        });

                    }
                    break;
            }
        }

    };
}
