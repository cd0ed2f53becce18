/*
 * Runs account requests against the server for request codes 1 (login), 81 (password change), 8
 * (device token registration) and 33 (user update), and reports each outcome by writing
 * MESSAGE_WHAT, and sometimes MESSAGE_DATA, into the same params map it returns. One shared
 * instance is rebound to the calling activity on every getInstance call, so each request uses
 * whichever activity bound it last. Login and token registration use the bound service as Context
 * when one is set, and the activity otherwise.
 */
package cc.vset.zixing.business;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import cc.vset.zixing.activity.BaseActivity;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.NetHelper;
import cc.velleza.core.entity.R_Users;

import java.util.Map;

public class LoginHandler extends BaseBusiness {

	private static LoginHandler instance;

	private LoginHandler() {
	}

	private static LoginHandler newInstance() {
		if (instance == null) {
			synchronized (LoginHandler.class) {
				instance = new LoginHandler();
			}
		}
		return instance;
	}

	public static LoginHandler getInstance(BaseActivity activity) {
		instance = newInstance();
		instance.activity = activity;
		return instance;
	}

	@Override
	protected Map<String, Object> handleBusiness2(int requestCode,
			Map<String, Object> params) {
		switch (requestCode) {
		case 1:
			return login(params);
		case 81:
			return updatePassword(params);
		// If reading the package info throws, the request is handled by case 33, which sends the
		// map's "json" entry as an UpdateR_Users call.
		case 8:
			try {
				return saveDeviceToken(params);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// 出错时继续执行下一个分支
		case 33:
			return updateUser(params);
		default:
			throw new RuntimeException("没有这样的业务代码:" + requestCode);
		}
	}

	private Map<String, Object> login(Map<String, Object> params) {
		params.put("Key", VellezaConfig.KEY);
		Context context = this.service == null ? activity : this.service;
		R_Users user = netHelper.invokeWithMap("Login", params, R_Users.class,
				context);
		// Cookies are saved after every login call, whether or not a user came back.
		VellezaConfig.putInConfig(context, "cookies", NetHelper.cookieStore);

		// The returned user gets the LoginName that was sent, and the result is 17 with the user
		// as data; a null user gives 16 with no data.
		if (user != null) {
			user.setLoginName((String) params.get("LoginName"));
			params.put("MESSAGE_DATA", user);
			params.put("MESSAGE_WHAT", 17);
		} else {
			params.put("MESSAGE_WHAT", 16);
		}
		return params;
	}

	private Map<String, Object> saveDeviceToken(Map<String, Object> params)
			throws PackageManager.NameNotFoundException {
		Context context = this.service == null ? activity : this.service;
		PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
				context.getPackageName(), PackageManager.GET_ACTIVITIES);
		// 获取的IMI,需要权限
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();
		// The token is built by concatenation, so device id D with versionCode 12 gives
		// D_XSK_cityeasy_12_pro.
		String Token = deviceId + "_XSK" + "_cityeasy_"
				+ packageInfo.versionCode + "_pro";
		params.put("Token", Token);
		R_Users user = null;
		// With an activity bound, the user comes from its in-memory "user" value, and the token,
		// device id and serial number are pushed to it and to config; otherwise the user is read
		// from config.
		if (this.activity != null) {
			this.activity.onSetValue("Token", Token);
			this.activity.sendData("systemSet", "Token", Token);
			this.activity.sendData("systemSet", "deviceId", deviceId);
			VellezaConfig.putInConfig(this.activity, "Token", Token);
			user = (R_Users) this.activity.getValue("user");
			VellezaConfig.putInConfig(this.activity, "Serialnumber",
					user.getSerialnumber());
			this.activity.sendData("systemSet", "Serialnumber",
					user.getSerialnumber());
			logger.info("get user from chache", user);
		} else {
			user = VellezaConfig.getFromConfig(context, "user", R_Users.class);
		}
		// The request's LoginName is set to the user's id; an empty or blank reply gives 128, and
		// any other text gives 129 with the reply as data.
		params.put("LoginName", user.getId());
		VellezaConfig.putInConfig(context, "userid", user.get_id());
		String result = netHelper.invokeWithMap("SaveAndroidToken", params,
				String.class, activity);
		if (result == null || result.trim().equals("")) {
			params.put("MESSAGE_WHAT", 128);
		} else {
			params.put("MESSAGE_DATA", result);
			params.put("MESSAGE_WHAT", 129);
		}
		return params;
	}

	private Map<String, Object> updateUser(Map<String, Object> params) {
		try {
			String result = netHelper.invokeWithJson("UpdateR_Users",
					(String) params.get("json"), String.class, activity);
			// Only the exact reply "True" counts as success (529); any other reply gives 528, and
			// so does an exception, which also puts its message in as data.
			if (result != null && "True".equals(result)) {
				params.put("MESSAGE_DATA", result);
				params.put("MESSAGE_WHAT", 529);
			} else {
				params.put("MESSAGE_WHAT", 528);
			}
		} catch (Exception e) {
			params.put("MESSAGE_WHAT", 528);
			params.put("MESSAGE_DATA", e.getMessage());
			logger.error("", e);
		}
		return params;
	}

	private Map<String, Object> updatePassword(Map<String, Object> params) {
		try {
			String result = netHelper.invokeWithMap("UpdatePwd", params,
					String.class, activity);
			// Success needs this exact reply text (1297); on an exception only the stack trace is
			// printed, and params come back without MESSAGE_WHAT.
			if (result != null && result.equals("修改成功")) {
				params.put("MESSAGE_DATA", result);
				params.put("MESSAGE_WHAT",
						1297);
			} else {
				params.put("MESSAGE_WHAT",
						1296);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

}
