/*
 * Singleton that receives the kit SDK's init, connect and logout callbacks. After init it logs in
 * with the configured user id, passing itself as the listener. On connect it builds a PersonInfo
 * from the user stored in the activity and uploads it, and SetPersonInfoCallback handles the
 * reply. On a disconnect that carries a message, it shows a dialog whose button logs out through
 * LogoutDialogListener. The activity field must be set before connect or disconnect callbacks
 * arrive.
 */
package cc.vset.zixing.yuntongxun.sdk;

import android.app.AlertDialog;
import android.text.format.DateFormat;

import cc.vset.zixing.activity.a2_1_MainActivity;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.MyApplication;
import cc.velleza.core.entity.R_Users;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.kitsdk.ECDeviceKit;
import com.yuntongxun.kitsdk.beans.ECAuthParameters;
import com.yuntongxun.kitsdk.listener.OnConnectSDKListener;
import com.yuntongxun.kitsdk.listener.OnInitSDKListener;
import com.yuntongxun.kitsdk.listener.OnLogoutSDKListener;
import com.yuntongxun.kitsdk.utils.LogUtil;

public class SdkCoreHelper implements OnConnectSDKListener,
        OnInitSDKListener, OnLogoutSDKListener {
    private static SdkCoreHelper instance;
    public a2_1_MainActivity activity;
    private ECDevice.ECConnectState connectState = ECDevice.ECConnectState.CONNECT_FAILED;
    /**
     * 登录类型设置
     */
    private ECInitParams.LoginMode loginMode = ECInitParams.LoginMode.FORCE_LOGIN;
    private ECInitParams initParams;

    private SdkCoreHelper() {
    }

    /**
     * The instance is created on first call, and every caller shares it, including the login call
     * in onInitialized.
     */
    public static SdkCoreHelper getInstance() {
        if (instance == null) {
            instance = new SdkCoreHelper();
        }
        return instance;
    }

    private boolean initialized = false;

    @Override
    public void onInitialized() {
        LogUtil.d("SDKCoreHelper", "");
        //账号登录，使用NORMAL_AUTH鉴权方式

        ECAuthParameters params = new ECAuthParameters();
        // The user id is read from config again at each init. The app key and token are set to
        // empty strings, and the singleton is passed to login as its connect listener.
        params.setUserId(VellezaConfig.getFromConfig(MyApplication.getInstance(),"userid",String.class));
        params.setAppKey("");
        params.setAppToken("");
        params.setLoginMode(ECInitParams.LoginMode.FORCE_LOGIN);
        params.setLoginType(ECInitParams.LoginAuthType.NORMAL_AUTH);

        //执行登录
        ECDeviceKit.login(params, getInstance());
    }

    @Override
    public void onLogout() {
        // Sets the state back to CONNECT_FAILED and drops the init parameters, clearing their map
        // first when it exists.
        SdkCoreHelper.getInstance().connectState = ECDevice.ECConnectState.CONNECT_FAILED;
        if (initParams != null && initParams.getInitParams() != null) {
            initParams.getInitParams().clear();
        }
        initParams = null;
    }


    @Override
    public void onError(Exception exception) {
        LogUtil.e("SDKCoreHelper", "ECSDK couldn't start: " + exception.getLocalizedMessage());
        // A start failure is logged, and the core ECDevice is uninitialized.
        ECDevice.unInitial();
    }

    @Override
    public void onConnect() {
        // Needs activity to be set and to hold a user under the key user, because neither is
        // checked for null.
        R_Users user= (R_Users) activity.getValue("user");
        PersonInfo info = new PersonInfo();
        info.setUserId(user.get_id());
        info.setNickName(user.getUserName());
        try {
            // Birthday formatting and the sex mapping each sit in their own try, so a failure in
            // one still lets the info upload.
            info.setBirth(DateFormat.format("yyyy-MM-dd",user.getBirthday()).toString());
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            // An empty sex string maps to MALE and any other value maps to FEMALE; a null sex
            // throws and leaves sex unset.
            if(user.getSex().equals("")){
                info.setSex(PersonInfo.Sex.MALE);
            }else{
                info.setSex(PersonInfo.Sex.FEMALE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        uploadPersonInfo(info);
    }

    private void uploadPersonInfo(PersonInfo info) {
        ECDevice.setPersonInfo(info, new SetPersonInfoCallback(this, info));
    }

    @Override
    public void onDisconnect(ECError error) {
        // 断开连接时提示错误并提供退出登录
        if (error != null) {
            // The dialog appears only when the code is not 100 and the message is non-empty; the
            // error is logged whenever it is non-null.
            if (error.errorCode != 100 && !error.errorMsg.equals("")) {
                new AlertDialog.Builder(activity)
                        .setTitle("")
                        .setMessage(error.errorMsg)
                        .setPositiveButton("", new LogoutDialogListener(this))
                        .show();
            }
            LogUtil.e("", error.toString());
        }
    }

    @Override
    public void onConnectState(ECDevice.ECConnectState state, ECError error) {
        // State changes are only logged, and nothing is stored.
        LogUtil.e("", error.toString());
    }
}
