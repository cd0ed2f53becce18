/*
 * The login button validates the fields and runs LoginHandler operation 1 with loginReplyHandler
 * as the reply target. Reply 17 stores the user, sets the global role and runs operation 8; its
 * reply 129 starts LoadDeviceTask. That task does the device lookups off the main thread and
 * writes the current device type and device into VellezaConfig statics, config and preferences.
 * Its onPostExecute then opens the main screen and closes this one. Reply 16 and every unknown
 * code clear the loading state and show a failure toast.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cc.vset.zixing.R;
import cc.vset.zixing.business.LoginHandler;
import cc.vset.zixing.common.VellezaConfig;
import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.MobileDevicAndLocationSet;
import cc.velleza.core.entity.R_Users;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录界面: Login (1) then SaveAndroidToken (8); the role comes from the user, the device type
 * and current device from the user's device.
 */
public class a0_2_LoginActivity extends BaseActivity {

	private EditText userNameEdit;
	private EditText passwordEdit;
	private Button loginButton;
	private LoginHandler loginHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a0_2_login);
		initViews();
		bindListeners();
	}

	@Override
	protected void initViews() {
		userNameEdit = (EditText) findViewById(R.id.login_username);
		passwordEdit = (EditText) findViewById(R.id.login_password);
		loginButton = (Button) findViewById(R.id.login_button);
		loginHandler = LoginHandler.getInstance(thisActivity);
	}

	@Override
	protected void bindListeners() {
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = userNameEdit.getText().toString().trim();
				// Only the name is trimmed. The password is sent exactly as typed, so leading or
				// trailing spaces count.
				String password = passwordEdit.getText().toString();
				if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
					showResultToast(false, "用户名和密码不能为空!");
					return;
				}
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("LoginName", name);
				params.put("Password", password);
				loginHandler = LoginHandler.getInstance(thisActivity);
				// Replies go to the handler set on the shared LoginHandler instance, so it must be
				// set before execute. The later operation 8 reuses the same handler.
				loginHandler.setHandler(loginReplyHandler);
				loginHandler.execute(1, params, true);
				// The loading state stays up through operations 1 and 8 and the device task. The
				// failure branches and onPostExecute each call onRefresh to clear it.
				onSetTag("登录中...");
			}
		});
	}

	private Handler loginReplyHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 17:// 登录成功: 保存用户, 再保存推送令牌
				R_Users user = (R_Users) msg.obj;
				onSetValue("user", user);
				sendData("systemSet", "user", user);
				VellezaConfig.USER_ROLE = user.getIsTeacher() ? VellezaConfig.ROLE_TEACHER : VellezaConfig.ROLE_PARENTS;
				loginHandler.execute(8, new HashMap<String, Object>(), true);
				break;
			case 129:
				// This reads the user stored in case 17, so it relies on reply 129 following a
				// successful login reply.
				new LoadDeviceTask().execute((R_Users) getValue("user"));
				break;
			case 16:
				onRefresh();
				showResultToast(false, "登录失败,用户名或密码错误!");
				break;
			default:
				onRefresh();
				showResultToast(false, "登录失败!");
				break;
			}
		}
	};

	/**
	 * Reads the user's device: its config tells the type (SHX520 watch 27, SHX007 22, none -1),
	 * and the first row of the device list becomes the current device.
	 */
	class LoadDeviceTask extends AsyncTask<R_Users, Void, Integer> {
		@Override
		protected Integer doInBackground(R_Users... users) {
			int type = -1;
			MobileDevicAndLocation curDevice = null;
			String serialnumber = users[0].getSerialnumber();
			// With no serial number both lookups are skipped. Type -1 and a null device are still
			// written below, replacing any earlier current device.
			if (!TextUtils.isEmpty(serialnumber)) {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("SerialNumber", serialnumber);
				Device device = netHelper.invokeWithMap("GetDeviceDetial", params, Device.class, thisActivity);
				// SHX520 is tested first, so details that carry both configs give type 27.
				if (device != null && device.getSHX520Device_Config() != null) {
					type = 27;
				} else if (device != null && device.getSHX007Device_Config() != null) {
					type = 22;
				}
				DeviceSearchOpt opt = new DeviceSearchOpt();
				opt.setSerialnumber(serialnumber);
				opt.setLoginName(VellezaConfig.GPS_LoginName);
				opt.setIncludLow(true);
				opt.setPageIndex(1);
				// Only the first row of page 1 is kept; a page size of 10 just bounds the reply.
				opt.setPageSize(10);
				MobileDevicAndLocationSet set = netHelper.fetchDeviceList(opt, thisActivity);
				List<MobileDevicAndLocation> rows = set == null ? null : set.getRows();
				if (rows != null && rows.size() > 0) {
					curDevice = rows.get(0);
				}
			}
			VellezaConfig.CurDeviceType = type;
			VellezaConfig.CurDevice = curDevice;
			VellezaConfig.putInConfig(thisActivity, "CurDeviceType", type);
			VellezaConfig.putInConfig(thisActivity, "CurDevice", curDevice);
			if (curDevice != null) {
				// lty is saved only when a device was found; otherwise the earlier value in the
				// CurDevice preferences stays. commit writes synchronously, which is acceptable
				// here because doInBackground runs off the main thread.
				getSharedPreferences("CurDevice", 0).edit().putString("lty", String.valueOf(curDevice.getLty())).commit();
			}
			return type;
		}

		@Override
		protected void onPostExecute(Integer type) {
			onRefresh();
			startActivity(new Intent(thisActivity, a2_1_MainActivity.class));
			// Finishing removes the login screen, so going back from the main screen does not
			// return to it.
			finish();
		}
	}
}
