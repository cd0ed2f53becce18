package cc.vset.zixing.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import cc.velleza.core.entity.Device_Geography;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.R_Users;
import cc.vset.zixing.service.PopMessageService;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;

public class VellezaConfig {

	private static Intent _intenct;

	/**
	 * Stops the push service and clears the running flag.
	 */
	public static void stopPushMessageService(Context mContext) {
		if (_intenct == null)
			_intenct = new Intent(mContext, PopMessageService.class);
		mContext.stopService(_intenct);
		VellezaConfig.IS_RUNNING_PUSH_MSG = false;
	}

	public static String getSelectLoginname() {
		return SelectLoginname;
	}

	public static void setSelectLoginname(String selectLoginName) {
		SelectLoginname = selectLoginName;
	}
	public static String getGPS_LoginName() {
		return GPS_LoginName;
	}

	public static void setGPS_LoginName(String gPS_LoginName) {
		GPS_LoginName = gPS_LoginName;
	}
	public static String getGPS_Password() {
		return GPS_Password;
	}

	public static void setGPS_Password(String gPS_Password) {
		GPS_Password = gPS_Password;
	}

	public static int getMainTabhost() {
		return MainTabhost;
	}

	public static void setMainTabhost(int mainTabhost) {
		MainTabhost = mainTabhost;
	}
	/**
	 * KEY and XSK_DOMAIN copy these values when the class initialises; changing key or domain
	 * afterwards does not change them.
	 */
	private static String key = "YOUR_API_KEY";
	private static String domain = System.getProperty("zixing.server", "www.app-server.example");
	/**
	 * Chooses between log4j file logging (true) and logcat (false) for the non-error methods in
	 * LogUtil.
	 */
	public static boolean isListenApplication = false;
	public static final String KEY=key;
	public static String GPS_LoginName="100";
	public static String GPS_Password="123456";
	public static final String GPS_DOMAIN = System.getProperty("zixing.server", "www.location-server.example");
	public static final String XSK_DOMAIN = domain;
	public static int MainTabhost = 0;
	public static int ACTION = 0;
	public static boolean IS_RUNNING_PUSH_MSG = true;
	public static final String  RECORED_URL_BEFORE="https://"+GPS_DOMAIN+"/Tools/SHX520Dow.ashx?FileName=";
	public static String SelectLoginname;


	public static String APP_PACKAGE_NAME = "cc.vset.zixing";

	public static String CAR_BRAND_IMAGE_URL = "https://"+GPS_DOMAIN+"/images/CarBrand/";

	/**
	 * Role ids for USER_ROLE; parents is the default.
	 */
	public final static int ROLE_PARENTS = 0x000000AA1;
	public final static int ROLE_TEACHER = 0x000000AA2;

	public static final int UI_FENYE = 3265;
	public static final int UI_TAB = 3266;

	public static Integer USER_ROLE = ROLE_PARENTS;
	public static  MobileDevicAndLocation CurDevice;
	public static Device_Geography CurGeography;
	
	public static int CurDeviceType = -1;

	public static String UPDATE_APP_SERVER_XML_PATH = "https://"+ XSK_DOMAIN +"/Server/mobileweb/version.xml";

	public static String U_Image_Url_Before = "";
	public static long lastOperateTime = 0;

	public static boolean isServiceRunning(Context ct, String ServiceName) {
		boolean isWork = false;
		ActivityManager myAM = (ActivityManager) ct
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 30 running services are checked, so a match further down the list is
		// missed.
		List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(30);
		if (myList.size() <= 0) {
			return false;
		}
		for (int i = 0; i < myList.size(); i++) {
			String mName = myList.get(i).service.getClassName().toString();
			if (mName.equals(ServiceName)) {
				isWork = true;
				break;
			}
		}
		return isWork;
	}

    /**
     * Logs in again with the credentials stored under "user", then registers a device token. It
     * returns true only when both the login and the token save succeed. It throws if no user is
     * stored.
     */
    public static boolean reLogin() {
		Map<String, Object> map=new HashMap<String, Object>();
		NetHelper dx=NetHelper.getInstance();
		Context context=MyApplication.getInstance();
		R_Users user=(R_Users) VellezaConfig.getFromConfig(context,"user", R_Users.class);
		map.put("LoginName", user.getLoginName());
		map.put("Password", user.getPassWord());
		map.put("Key", VellezaConfig.KEY);

		R_Users newUser=dx.invokeWithMap("Login", map, R_Users.class,
				context);

		boolean loginDone=newUser!=null;
		if (loginDone) {
			MyApplication.chache.put("user", newUser);
			VellezaConfig.putInConfig(context,"user", newUser);


			PackageManager pm = context.getPackageManager();
			PackageInfo pi;

			try {

				pi = pm.getPackageInfo(context.getPackageName(), 1);

				TelephonyManager phoneMgr = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);

				// Token format: deviceId_XSK_cityeasy_versionCode_pro.
				String mToken = phoneMgr.getDeviceId() + "_XSK_cityeasy"+"_"
						+ pi.versionCode + "_pro";

				VellezaConfig.putInConfig(context,"Token", mToken);

				map.clear();
				map.put("Token", mToken);
				map.put("LoginName", newUser.getId());


				String pushSucc = dx.invokeWithMap("SaveAndroidToken", map,
						String.class, context);

				// The raw server reply is stored even when it is not "True".
				VellezaConfig.putInConfig(context,"hasLogined", pushSucc);

				if (pushSucc != null && pushSucc.equals("True")) {
					VellezaConfig.putInConfig(context,"Token", mToken);
				} else {
					loginDone=false;
				}
			} catch (Exception e) {
				loginDone=false;
				e.printStackTrace();
			}

		}
		return loginDone;
	}
	/**
	 * 子线程的上下文是MyApplication.getInstance();
	 */
	public static void putInConfig(Context context, String key, Object value) {

		// Reads and writes the preferences of APP_PACKAGE_NAME's package context, so every process
		// of the app shares one "XSK_Config" file. Multi-process mode is used from API 11 on.
		Log.w("putInConfig()", "当前进程名:" + context.getApplicationInfo().processName);

		SharedPreferences sp = null;
		try {
			sp = context.createPackageContext(VellezaConfig.APP_PACKAGE_NAME,
					Context.CONTEXT_IGNORE_SECURITY).getSharedPreferences(
					"XSK_Config", Build.VERSION.SDK_INT >= 11 ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// sp stays null if the package lookup failed, and this line then throws.
		SharedPreferences.Editor editor = sp.edit();
		// A null value removes the key instead of storing null.
		if (value == null) {
			editor.remove(key);
		} else {
			Class objectCls = value.getClass();
			
			// Cookie stores are saved as JSON only under the key "cookies"; other objects fall
			// through to Gson.
			if ("cookies".equals(key) && objectCls == BasicCookieStore.class) {
				String json = JSONHelper.cookieStoreToJson((CookieStore) value);
				editor.putString(key, json);
			} else if (JSONHelper.isBasicType(objectCls)) {
				if (value instanceof Boolean) {
					editor.putBoolean(key, (Boolean) value);
				} else if (value instanceof Float) {
					editor.putFloat(key, (Float) value);
				} else if (value instanceof Integer) {
					editor.putInt(key, (Integer) value);
				} else if (value instanceof Long) {
					editor.putLong(key, (Long) value);
				} else if (value instanceof String) {
					editor.putString(key, (String) value);
				}
			} else {
				String json = JSONHelper.toJson(value);
				editor.putString(key, json);

			}
		}

		// commit writes synchronously and blocks the calling thread.
		editor.commit();
	}

	/**
	 * 子线程的上下文是MyApplication.getInstance();
	 */
	public static <T> T getFromConfig(Context context, String key, Class<T> cls) {

		SharedPreferences sp = null;
		try {
			sp = context.createPackageContext(VellezaConfig.APP_PACKAGE_NAME,
					Context.CONTEXT_IGNORE_SECURITY).getSharedPreferences(
					"XSK_Config", Build.VERSION.SDK_INT >= 11 ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		T value = null;
		// Reads must mirror putInConfig. Basic types come back as stored, and a missing key gives
		// null, never a default.
		if ("cookies".equals(key) && cls == BasicCookieStore.class) {
			String json = sp.getString(key, null);
			value = (T) JSONHelper.jsonToCookieStore(json);
		} else if (JSONHelper.isBasicType(cls)) {
			value = (T) sp.getAll().get(key);
		} else {
			String json = sp.getString(key, null);
			if (json != null) {
				value = new Gson().fromJson(json, cls);
			}
		}

		return value;
	}
}
