/*
 * Builds the child guardian screen by inflating a scrollable template into the parent's body and
 * choosing which entries are visible from the device type (22 for SHX007, 27 for SHX520) and the
 * user role. Device info is loaded by running DeviceBusiness action 41 with a serial number.
 * Results come back through the Handler installed in loadData, which fills the address text, the
 * firewall and GPS switches and the cached work mode. Switch toggles, the mode dialog, find-device
 * and quick-locate send requests through DeviceBusiness or through ApiClient actions: request
 * makes the network call off the UI path, and response reports the outcome with toasts. Several
 * responses rerun action 41 so that the screen reloads.
 */
package cc.vset.zixing.activity;

import cc.velleza.core.activity.automation.GaoDeElectronicFenceListActivity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cc.velleza.core.client.ApiClient;
import cc.velleza.core.config.Api;
import cc.velleza.core.config.ApiAction;
import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.ReturnValue;
import cc.vset.zixing.R;
import cc.vset.zixing.business.DeviceBusiness;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.MyApi;
import cc.vset.zixing.common.NetHelper;
import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.R_Users;
import cc.velleza.core.entity.SHX007Device_Config;
import cc.vset.zixing.entity.SHX520Device_Config;
import cc.vset.zixing.gaode.ToastUtil;
import cc.vset.zixing.view.ReboundScrollView;
import cc.velleza.core.view.SwitchView;

import java.util.HashMap;
import java.util.Map;

public class a2_2_1_ChildGuardianActivity extends a1_Parent {

    private ReboundScrollView templateView;
    DeviceBusiness deviceBusiness;
    private LinearLayout electronicFenceLayout;
    private LinearLayout bindingNumberLayout;
    private LinearLayout uploadTimeLayout;
    private LinearLayout soundCommandLayout;
    private LinearLayout listenerNumberLayout;
    private LinearLayout firewallSetLayout;
    private LinearLayout gpsLocateLayout;
    private LinearLayout modeSettingLayout;
    private Dialog modeDialog;
    private RadioGroup modeRadioGroup;
    /**
     * Set only in onCreate when USER_ROLE is 2722, from the "target" intent extra. Every later
     * read sits behind the same role check, so in other roles it stays null and is never read.
     */
    R_Users targetUser;
    SwitchView fireWallSwitch;
    SwitchView gpsSwitch;
    TextView addressView;
    /**
     * Stays 0 until a SHX520 device load stores the config's work mode. The mode dialog checks the
     * default button for 1 or -1 and the trajectory button for 2, and it checks neither for any
     * other value, such as the initial 0.
     */
    int workMode;
    ApiClient apiClient = ApiClient.getInstance(appContext);
    /**
     * Cached from getValue("user") in initViews, while getCurrentUser reads the same key again on
     * each call.
     */
    R_Users currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateBottomSelection(R.id.template_buttom_childGuardian);
        Map<String, Object> map = new HashMap<>();
        // With role 2722 the device that is queried belongs to the user passed as the "target"
        // extra; otherwise it belongs to the logged-in user. Both branches use the key
        // "SerialNumber".
        if (VellezaConfig.USER_ROLE == 2722) {// 如果登陆用户是被管理者
            targetUser = (R_Users) getIntent().getSerializableExtra("target");
            map.put("SerialNumber", targetUser.getSerialnumber());
        } else {
            map.put("SerialNumber", getCurrentUser().getSerialnumber());
        }
        // Action 41 is the device-info load that the SHX520 firewall and mode paths also rerun.
        // deviceBusiness must already have been assigned in initViews by this point, because it is
        // not set anywhere else.
        deviceBusiness.execute(41, map, true);
        onSetTag(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity can receive a new intent without being recreated, so the bottom bar
        // selection is applied again here.
        updateBottomSelection(R.id.template_buttom_childGuardian);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Assigned here because getInstance needs this activity; onCreate, the handler in loadData
        // and every listener below depend on it.
        deviceBusiness = DeviceBusiness.getInstance(this);
        templateView = (ReboundScrollView) LayoutInflater.from(this).inflate(R.layout.a2_2_1_template_childguardian, null);
        bodyContent.addView(templateView);
        addressView = (TextView) templateView.findViewById(R.id.curAdress);
        if (VellezaConfig.USER_ROLE == 2722) {

        }
        headerTitle.setText("儿童卫士");
        // Captured before the listeners are built, because the listeners read currentUser for the
        // serial number when a switch fires.
        currentUser = (R_Users) getValue("user");
        electronicFenceLayout = (LinearLayout) templateView.findViewById(R.id.childguardian_electronic_fence);
        fireWallSwitch = (SwitchView) templateView.findViewById(R.id.template_fireWall_switch);
        fireWallSwitch.setOnSwitchChangeListener(new SwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChanged(View v, final boolean switchStatus) {
                // For SHX007 the new state goes through DeviceBusiness action 61422. The switch
                // keeps the user's choice, and the handler's firewall cases (982753 success,
                // 982752 failure) either confirm it or flip it back.
                if (VellezaConfig.CurDeviceType == 22) {// SHX007
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("Serialnumber", currentUser.getSerialnumber());
                    map.put("type", switchStatus);
                    deviceBusiness.execute(61422, map, true);
                } else if (VellezaConfig.CurDeviceType == 27) {// SHX520
                    // For SHX520 the call goes through ApiClient with the key "Flag" in place of
                    // "type". On success the toast shows the server's result text as it comes
                    // back.
                    apiClient
                            .execute(MyApi.getDOI(MyApi.setFirewall), new ApiAction() {
                                @Override
                                public String request(DOG.DOI doi) {
                                    HashMap map = new HashMap<String, Object>();
                                    map.put("Serialnumber", currentUser.getSerialnumber());
                                    map.put("Flag", switchStatus);
                                    String ret = netHelper.invokeWithMap(doi.getO(), map, String.class, appContext);
                                    return ret;
                                }

                                @Override
                                public void response(ReturnValue returnValue) {
                                    if (returnValue.isSuccess) {
                                        ToastUtil.show(self, returnValue.result.toString());
                                    }
                                    // The reload is posted whether the call succeeded or not, so
                                    // the switch is set again from the config that is loaded next
                                    // rather than being left at the user's choice.
                                    Handler handler = new Handler();
                                    // reload the device state shortly after the change
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            HashMap<String, Object> map = new HashMap<String, Object>();
                                            map.put("SerialNumber", currentUser.getSerialnumber());
                                            deviceBusiness.execute(41, map, true);
                                        }
                                    }, 1000);
                                }
                            });
                }
            }

        });
        gpsSwitch = (SwitchView) templateView.findViewById(R.id.template_GPS_switch);
        gpsSwitch.setOnSwitchChangeListener(new SwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChanged(View v, boolean switchStatus) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("Serialnumber", currentUser.getSerialnumber());
                map.put("IsOpen", switchStatus);
                // GPS uses action 61354 for every device type, and the handler's GPS cases confirm
                // the result or flip the switch back.
                deviceBusiness.execute(61354, map, true);
            }
        });
        // SHX520 shows find-device and mode setting, and hides GPS track, upload interval and
        // voice command. This reuses the uploadTimeLayout and soundCommandLayout fields, which the
        // block below may look up again.
        if (VellezaConfig.CurDeviceType == 27) {
            LinearLayout GPSTrackLayout = (LinearLayout) templateView.findViewById(R.id.childguardian_GPS_locate);
            LinearLayout findDeviceLayout = (LinearLayout) templateView.findViewById(R.id.childguardian_find_device);
            modeSettingLayout = (LinearLayout) templateView.findViewById(R.id.childguardian_mode_setting);
            uploadTimeLayout = (LinearLayout) templateView.findViewById(R.id.childguardian_upload_time);
            findDeviceLayout.setVisibility(View.VISIBLE);
            modeSettingLayout.setVisibility(View.VISIBLE);
            GPSTrackLayout.setVisibility(View.GONE);
            uploadTimeLayout.setVisibility(View.GONE);
            soundCommandLayout = (LinearLayout) templateView.findViewById(R.id.childguardian_send_sound_command);
            soundCommandLayout.setVisibility(View.GONE);
        }
        // When role is 2722 and no device type is set (-1), both switches and every configuration
        // entry are hidden, leaving only the monitoring and info items.
        if (VellezaConfig.USER_ROLE == 2722 && VellezaConfig.CurDeviceType == -1) {
            gpsSwitch.setVisibility(View.GONE);
            fireWallSwitch.setVisibility(View.GONE);
            bindingNumberLayout = (LinearLayout) templateView.findViewById(R.id.childguardian_binding_number);
            uploadTimeLayout = (LinearLayout) templateView.findViewById(R.id.childguardian_upload_time);
            soundCommandLayout = (LinearLayout) templateView.findViewById(R.id.childguardian_send_sound_command);
            gpsLocateLayout = (LinearLayout) templateView.findViewById(R.id.childguardian_GPS_locate);
            firewallSetLayout = (LinearLayout) templateView.findViewById(R.id.childguardian_firewall_set);
            listenerNumberLayout = (LinearLayout) templateView.findViewById(R.id.childguardian_ListenerNumber);
            bindingNumberLayout.setVisibility(View.GONE);
            uploadTimeLayout.setVisibility(View.GONE);
            soundCommandLayout.setVisibility(View.GONE);
            listenerNumberLayout.setVisibility(View.GONE);
            firewallSetLayout.setVisibility(View.GONE);
            gpsLocateLayout.setVisibility(View.GONE);
            electronicFenceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        deviceBusiness.setHandler(new Handler() {
            // Cached on each SHX007 device load so that the GPS result cases can update its GPS
            // state. It stays null until the first such load.
            private SHX007Device_Config shx007Config;

            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 657: // device info loaded
                        onRefresh();
                        // A null message means the toast carries no text, only the success flag.
                        showResultToast(true, (String) null);
                        Device device = (Device) message.obj;
                        if (device != null) {
                            addressView.setText(device.getDescContet());
                            if (VellezaConfig.CurDeviceType == 22) {
                                String fanghuoqiang = device.getSHX007Device_Config().getFanghuoqiang();
                                // SHX007 accepts either "1" or "true" as on. For example, "1"
                                // turns the switch on here, while the same "1" from a SHX520
                                // config turns it off below, because that check only accepts
                                // "true".
                                if ("1".equals(fanghuoqiang) || "true".equals(fanghuoqiang)) {
                                    fireWallSwitch.setSwitchStatus(true);
                                    showResultToast(true, "防火墙状态开启");
                                } else {
                                    fireWallSwitch.setSwitchStatus(false);
                                    showResultToast(true, "防火墙状态关闭");
                                }
                                shx007Config = device.getSHX007Device_Config();
                                if (device.getSHX007Device_Config().getGPSState()) {
                                    gpsSwitch.setSwitchStatus(true);
                                    showResultToast(true, "GPS状态开启");
                                } else {
                                    gpsSwitch.setSwitchStatus(false);
                                    showResultToast(true, "GPS状态关闭");
                                }
                            } else if (VellezaConfig.CurDeviceType == 27) {
                                SHX520Device_Config config = device.getSHX520Device_Config();
                                // A missing SHX520 config turns the switch off and leaves workMode
                                // unchanged.
                                fireWallSwitch.setSwitchStatus(config != null && "true".equals(config.getFanghuoqiang()));
                                if (config != null) {
                                    workMode = config.getWorkMode();
                                }
                            }
                        }
                        break;
                    case 982753: // firewall set
                        showResultToast(true, "防火墙设置成功");
                        break;
                    case 982752: // firewall set failed
                        // The switch is reverted to the status it had before the failed request.
                        if (fireWallSwitch.getSwitchStatus()) {
                            fireWallSwitch.setSwitchStatus(false);
                        } else {
                            fireWallSwitch.setSwitchStatus(true);
                        }
                        showResultToast(false, "防火墙设置失败");
                        break;
                    case 981665: // GPS set
                        // The null check covers GPS results that arrive before any SHX007 device
                        // load has filled shx007Config.
                        if (shx007Config != null)
                            shx007Config.setGPSState(true);
                        showResultToast(true, "GPS设置成功");
                        break;
                    case 981664: // GPS set failed
                        showResultToast(false, "GPS设置失败");
                        if (shx007Config != null)
                            shx007Config.setGPSState(false);
                        // Flips the switch the same way the firewall failure case does.
                        if (gpsSwitch.getSwitchStatus()) {
                            gpsSwitch.setSwitchStatus(false);
                        } else {
                            gpsSwitch.setSwitchStatus(true);
                        }
                        break;
                    // Every other message code, including failures of the device-info load,
                    // refreshes the screen and shows a failure toast with no text.
                    default:
                        onRefresh();
                        showResultToast(false, (String) null);
                        break;
                }
            }
        });
    }

    /**
     * Reads the logged-in user again on each call instead of using the cached currentUser field.
     */
    public R_Users getCurrentUser() {
        return (R_Users) getValue("user");
    }

    /**
     * Dispatches on the clicked view's id, and an id with no matching case does nothing. Only the
     * map entries forward targetUser, and they do so only for role 2722.
     */
    public void item_click(View v) {
        switch (v.getId()) {
            case R.id.childguardian_online_monitor: // 在线监控
                Intent onlineMonitorIntent = new Intent(this, map_GaodeMapActivity.class);
                if (VellezaConfig.USER_ROLE == 2722) {
                    onlineMonitorIntent.putExtra("target", targetUser);
                }
                // The same map activity is opened in three ways, told apart by "model": 1 for
                // online monitor, 2 for online track and 3 for history track.
                onlineMonitorIntent.putExtra("model", 1);
                startActivity(onlineMonitorIntent);
                break;
            case R.id.childguardian_electronic_fence: // 电子围栏
                Intent electronicFenceIntent = new Intent(this,
                        GaoDeElectronicFenceListActivity.class);
                startActivity(electronicFenceIntent);
                break;
            case R.id.childguardian_online_track: // 在线轨迹
                Intent onlineTrackIntent = new Intent(this, map_GaodeMapActivity.class);
                if (VellezaConfig.USER_ROLE == 2722) {
                    onlineTrackIntent.putExtra("target", targetUser);
                }
                onlineTrackIntent.putExtra("model", 2);
                startActivity(onlineTrackIntent);
                break;
            case R.id.childguardian_back_track: // 历史轨迹
                Intent backTrackIntent = new Intent(this, map_GaodeMapActivity.class);
                if (VellezaConfig.USER_ROLE == 2722) {
                    backTrackIntent.putExtra("target", targetUser);
                }
                backTrackIntent.putExtra("model", 3);
                startActivity(backTrackIntent);
                break;
            case R.id.childguardian_device_info: // 设备详情
                Intent baseDeviceDetailIntent = new Intent(this,
                        BaseDeviceDetailActivity.class);
                startActivity(baseDeviceDetailIntent);
                break;
            case R.id.childguardian_ListenerNumber://监听号码
                Intent listenNumberIntent = new Intent(this, Dev_ListenerNumberActivity.class);
                startActivity(listenNumberIntent);
                break;
            case R.id.childguardian_binding_number://绑定号码
                Intent bindingIntent = new Intent(this, Dev_DeviceBindingNumberActivity.class);
                startActivity(bindingIntent);
                break;
            case R.id.childguardian_upload_time://上传间隔
                Intent uploadIntent = new Intent(this, Dev_DeviceIntervalActivity.class);
                startActivity(uploadIntent);
                break;
            case R.id.childguardian_send_sound_command://发送语音指令
                Intent soundCommandIntent = new Intent(this, Dev_DeviceVoiceCommandActivity.class);
                startActivity(soundCommandIntent);
                break;
            case R.id.childguardian_send_quick_locate: // 发起快速定位
                sendQuickLocate();
                break;
            case R.id.childguardian_find_device://查找设备
                // Sends the serial number to the findDevice API. A successful result is shown as a
                // toast, and a failed one shows nothing.
                apiClient.execute(MyApi.getDOI(MyApi.findDevice), new ApiAction() {
                    @Override
                    public String request(DOG.DOI doi) {
                        Map map = new HashMap<>();
                        map.put("Serialnumber", currentUser.getSerialnumber());
                        String response = netHelper.invokeWithMap(doi.getO(), map, String.class, appContext);
                        return response;
                    }

                    @Override
                    public void response(ReturnValue returnValue) {
                        if (returnValue.isSuccess)
                            ToastUtil.show(appContext, returnValue.result.toString());
                    }
                });
                break;
            case R.id.childguardian_mode_setting://模式设置
                // The dialog only opens for SHX520, so a click on any other device type does
                // nothing.
                if (VellezaConfig.CurDeviceType == 27) {
                    // The dialog and its radio group are built once and then reused on later
                    // clicks, so only the checked state and the listener are set again each time.
                    if (modeDialog == null) {
                        modeDialog = new Dialog(self, R.style.myWeekMealDialogTheme);
                        modeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        modeDialog.setContentView(R.layout.a2_2_1dialog_s520watch_mode_set);
                        modeDialog.setCancelable(true);
                        modeDialog.setCanceledOnTouchOutside(true);
                        ((TextView) modeDialog.findViewById(R.id.dialog_title)).setText("工作模式设置");
                        modeRadioGroup = (RadioGroup) modeDialog.findViewById(R.id.radiogroup);
                    }
                    // The listener is cleared first so that checking the stored mode by code does
                    // not send a setWorkMode request.
                    modeRadioGroup.setOnCheckedChangeListener(null);
                    if (workMode == 1 || workMode == -1) {//1代表默认模式//-1代表默认模式
                        modeRadioGroup.check(R.id.mode_defaut);
                    } else if (workMode == 2) {//2代表轨迹模式
                        modeRadioGroup.check(R.id.mode_trajectory);
                    }
                    modeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            final int mode;
                            // Any checked id other than the trajectory button maps to mode 1. For
                            // example, choosing trajectory sends Mode 2, and choosing default
                            // sends Mode 1.
                            switch (checkedId) {
                                case R.id.mode_trajectory:
                                    mode = 2;
                                    break;
                                default:
                                    mode = 1;
                                    break;
                            }
                            final Map map = new HashMap<>();
                            map.put("Serialnumber", currentUser.getSerialnumber());
                            map.put("Mode", mode);
                            apiClient.execute(MyApi.getDOI(MyApi.setWorkMode), new ApiAction() {
                                @Override
                                public String request(DOG.DOI doi) {
                                    String ret = netHelper.invokeWithMap(doi.getO(), map, String.class, self);
                                    return ret;
                                }

                                @Override
                                public void response(ReturnValue returnValue) {
                                    if (returnValue.isSuccess) {
                                        ToastUtil.show(self, returnValue.result.toString());
                                        // On success the same map is cleared and filled with
                                        // "SerialNumber" to rerun action 41, which refreshes
                                        // workMode for the next time the dialog opens.
                                        map.clear();
                                        map.put("SerialNumber", currentUser.getSerialnumber());
                                        deviceBusiness.execute(41, map, true);
                                    } else {
                                        showResultToast(false, "设置失败!");
                                    }
                                }
                            });
                        }
                    });
                    modeDialog.show();
                }
                break;
        }

    }

    /**
     * Asks for a single location report for the target user in role 2722, or for the current user
     * otherwise, and then shows a success toast whatever the result string is. It reads everything
     * through its activity field.
     */
    class RollCallAsyncTask extends AsyncTask<Void, Void, String> {

        a2_2_1_ChildGuardianActivity activity;

        @Override
        protected String doInBackground(Void... params) {
            return requestLocation(params);
        }

        @Override
        protected void onPostExecute(String result) {
            showResult(result);
        }

        protected String requestLocation(Void... params) {
            Map map = new HashMap<String, String>();
            if (VellezaConfig.USER_ROLE == 2722) {
                map.put("Serialnumber", activity.targetUser.getSerialnumber());
            } else {
                map.put("Serialnumber", activity.getCurrentUser().getSerialnumber());
            }
            // Calls the SHX007 operation by name, the same operation that sendQuickLocate reaches
            // through Api.generateApiId.
            return NetHelper.getInstance().invokeWithMap("SHX007RequestOneSingleLocationReport", map, String.class, activity);
        }

        protected void showResult(String result) {
            Toast.makeText(activity.getApplicationContext(), R.string.opt_success,
                    Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Picks the request by device type: SHX007 uses the named location-report operation with the
     * role-based serial number, and SHX520 uses MyApi.requestLocation with the current user. Any
     * other device type sends nothing.
     */
    private void sendQuickLocate() {
        if (VellezaConfig.CurDeviceType == 22) {// SHX007
            apiClient
                    .execute(Api.getDOI(Api.generateApiId("SHX007RequestOneSingleLocationReport")),
                            new ApiAction() {
                                @Override
                                public String request(DOG.DOI doi) {
                                    Map map = new HashMap<String, String>();
                                    if (VellezaConfig.USER_ROLE == 2722) {
                                        map.put("Serialnumber", targetUser.getSerialnumber());
                                    } else {
                                        map.put("Serialnumber", getCurrentUser().getSerialnumber());
                                    }
                                    return NetHelper.getInstance().invokeWithMap(doi.getO(), map, String.class,
                                            a2_2_1_ChildGuardianActivity.this);
                                }

                                @Override
                                public void response(ReturnValue returnValue) {
                                    // The toast shows the success or failure string resource
                                    // according to ApiClient's default success check.
                                    if (returnValue.isSuccess)
                                        Toast.makeText(a2_2_1_ChildGuardianActivity.this.getApplicationContext(), R.string.opt_success,
                                                Toast.LENGTH_SHORT).show();
                                    else
                                        Toast.makeText(a2_2_1_ChildGuardianActivity.this.getApplicationContext(), R.string.opt_false, Toast.LENGTH_SHORT).show();
                                }

                            });
        } else if (VellezaConfig.CurDeviceType == 27) {//520手表的一键定位
            // Unlike the SHX007 branch, this branch ignores the role and always uses currentUser's
            // serial number.
            apiClient.execute(MyApi.getDOI(MyApi.requestLocation), new ApiAction() {
                @Override
                public String request(DOG.DOI doi) {
                    Map map = new HashMap<String, String>();
                    map.put("Serialnumber", currentUser.getSerialnumber());
                    return netHelper.invokeWithMap(doi.getO(), map, String.class, appContext);
                }

                @Override
                public void response(ReturnValue returnValue) {
                    if (returnValue.isSuccess)
                        ToastUtil.show(appContext, "定位成功!");
                    else
                        ToastUtil.show(appContext, "定位失败!");
                }

                // Overrides the success test so that only a result string equal to "0" counts as
                // success, and any other string, or null, leads to the failure toast.
                @Override
                public boolean isSuccessed(Object result) {
                    return isSuccessResult((String) result);
                }

                public boolean isSuccessResult(String result) {
                    return "0".equals(result);
                }
            });
        }
    }
}
