/*
 * Holds the library's settings as public statics and reaches the host app's own VellezaConfig
 * class by reflection for re-login and the current device. The host calls config at startup before
 * the domains or credentials are read, and initDeviceInterfaceData loads the command menu from
 * assets into DATA_ALL_DEVICE and DATA_DEVICE_GROUP. Reflection failures are logged and turned
 * into null, false or no change instead of being thrown.
 */
package cc.velleza.core.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.Device_Geography;
import cc.velleza.core.entity.Device_OptWithDeviceType;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.SHX009DataItemHistory;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.apache.http.client.CookieStore;

/**
 * 核心库的全局配置：宿主应用在启动时调用 config(...)；宿主的 VellezaConfig 类通过反射读写。
 */
public class VellezaCoreConfig {

	public static final int PROJECT_TYPE_XSK = 1;
	public static final int PROJECT_TYPE_SHOUKUXING = 2;
	public static final int PROJECT_TYPE_CLOUDHEALTH = 3;

	/** 设备命令菜单数据文件（assets 下） */
	public static final String DEVICE_MENU_FILE = "device_menu.json";

	/**
	 * Zero until config runs, which matches none of the three project type constants.
	 */
	public static int PROJECT_TYPE;
	public static String APP_PACKAGE_NAME;
	public static Class<?> LAUNCHER_CLASS;
	public static String GPS_DOMAIN;
	public static String DOMAIN;
	public static String WEBPAGE = "Mobileserver.asmx";
	public static String KEY;
	public static String GPS_LoginName;
	public static String GPS_Password;

	public static boolean isListenApplication = false;
	public static long lastOperateTime = 0;
	/**
	 * Shared by ApiClient's HttpCallback requests, which send and store cookies through it;
	 * replaced through setCookie.
	 */
	public static CookieStore COOK;

	public static Device_Geography CurGeography;
	public static List<SHX009DataItemHistory> CusSHX009DataItemHistory;

	/** 所有命令分组 */
	public static List<DOG> DATA_ALL_DEVICE;
	/** 每种设备类型可用的命令编号 */
	public static List<Device_OptWithDeviceType.De_OItem> DATA_DEVICE_GROUP;

	/**
	 * 服务器地址可由系统属性 zixing.server（host:port）替换。
	 */
	public static void config(String packageName, Class<?> launcherClass, String gpsDomain, String domain,
			String webpage, String key, String loginName, String password, int projectType) {
		APP_PACKAGE_NAME = keep(packageName, APP_PACKAGE_NAME);
		LAUNCHER_CLASS = keep(launcherClass, LAUNCHER_CLASS);
		// The system property takes precedence over any passed domain, so when it is set to
		// host:port both GPS_DOMAIN and DOMAIN become host:port.
		GPS_DOMAIN = System.getProperty("zixing.server", keep(gpsDomain, GPS_DOMAIN));
		DOMAIN = System.getProperty("zixing.server", keep(domain, DOMAIN));
		WEBPAGE = keep(webpage, WEBPAGE);
		KEY = keep(key, KEY);
		GPS_LoginName = keep(loginName, GPS_LoginName);
		GPS_Password = keep(password, GPS_Password);
		// projectType is always replaced, as an int has no null value to keep.
		PROJECT_TYPE = projectType;
	}

	/** A null setting (e.g. TestActivity's config call) keeps the one the app configured. */
	private static <T> T keep(T value, T current) {
		return value != null ? value : current;
	}

	/** The app's VellezaConfig of the project type; the app's .common one where it has no other. */
	public static String getVellezaConfigClassName() {
		// Example: package a.b with PROJECT_TYPE_XSK tries a.b.common.VellezaConfig; any other
		// type tries a.b.config.VellezaConfig first and falls back to a.b.common.VellezaConfig.
		String name = APP_PACKAGE_NAME + (PROJECT_TYPE == PROJECT_TYPE_XSK ? ".common" : ".config") + ".VellezaConfig";
		try {
			// Loading with Class.forName also runs the class's static initializer the first time.
			Class.forName(name);
			return name;
		} catch (ClassNotFoundException e) {
			return APP_PACKAGE_NAME + ".common.VellezaConfig";
		}
	}

	public static void setCookie(CookieStore cookieStore) {
		COOK = cookieStore;
	}

	/** 由宿主的 VellezaConfig.reLogin() 重新登录 */
	public static boolean reLogin() {
		// A missing class or method, an exception, or any result other than Boolean.TRUE all count
		// as false.
		return Boolean.TRUE.equals(callMethod(getVellezaConfigClassName(), "reLogin", null, null));
	}

	public static MobileDevicAndLocation getCurDevice() {
		// The host's field may hold a same-named class from another package, so the value is
		// converted rather than cast.
		return convertObjectToOtherPackage(MobileDevicAndLocation.class,
				getFieldValue(getVellezaConfigClassName(), "CurDevice"));
	}

	public static void setCurDevice(MobileDevicAndLocation device) {
		setField(getVellezaConfigClassName(), "CurDevice", device);
	}

	/** 把一个对象（可能是宿主包中的同名类）转换为指定类型 */
	@SuppressWarnings("unchecked")
	public static <T> T convertObjectToOtherPackage(Class<T> cls, Object obj) {
		// null, and objects already of cls, come back unchanged; anything else is round-tripped
		// through JSON by Gson, which copies fields matched by name and drops the rest.
		if (obj == null || cls.isInstance(obj))
			return (T) obj;
		Gson gson = new Gson();
		return gson.fromJson(gson.toJson(obj), cls);
	}

	public static Object getFieldValue(String className, String fieldName) {
		try {
			// getField finds public fields only, inherited ones included; the field must be
			// static, because get is given null.
			Field field = Class.forName(className).getField(fieldName);
			return field.get(null);
		} catch (Exception e) {
			Log.w("getFieldValue", className + "." + fieldName + ": " + e);
			return null;
		}
	}

	public static void setField(String className, String fieldName, Object value) {
		try {
			setField(Class.forName(className), fieldName, value);
		} catch (ClassNotFoundException e) {
			Log.w("setField", className + ": " + e);
		}
	}

	public static void setField(Class<?> cls, String fieldName, Object value) {
		try {
			cls.getField(fieldName).set(null, value);
		} catch (Exception e) {
			Log.w("setField", cls.getName() + "." + fieldName + ": " + e);
		}
	}

	/** 调用静态方法；找不到类或方法时返回 null */
	public static Object callMethod(String className, String methodName, Class<?>[] types, Object[] args) {
		try {
			// With types null, getMethod looks for a public method taking no parameters.
			Method method = Class.forName(className).getMethod(methodName, types);
			return method.invoke(null, args);
		} catch (Exception e) {
			Log.w("callMethod", className + "." + methodName + ": " + e);
			return null;
		}
	}

	/**
	 * 从随应用发布的 assets/device_menu.json 读取命令分组（groups）与各设备类型的命令（types），
	 * 读完后在主线程回调 callback（可为 null）。
	 */
	public static void initDeviceInterfaceData(Context context, Handler.Callback callback) {
		try {
			// The whole file is parsed as one JSON object with arrays under types and groups.
			InputStreamReader reader = new InputStreamReader(context.getAssets().open(DEVICE_MENU_FILE), "UTF-8");
			Gson gson = new Gson();
			JsonObject data = gson.fromJson(reader, JsonObject.class);
			reader.close();
			// A missing key gives null from data.get, and Gson then returns null for that list.
			DATA_DEVICE_GROUP = gson.fromJson(data.get("types"),
					new TypeToken<List<Device_OptWithDeviceType.De_OItem>>() {}.getType());
			DATA_ALL_DEVICE = gson.fromJson(data.get("groups"), new TypeToken<List<DOG>>() {}.getType());
		} catch (Exception e) {
			Log.e("initDeviceInterfaceData", String.valueOf(e));
		}
		// The callback runs even after an error, as message 0 on the main thread; reading and
		// parsing run on the caller's thread.
		if (callback != null)
			new Handler(Looper.getMainLooper(), callback).sendEmptyMessage(0);
	}
}
