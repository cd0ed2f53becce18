/*
 * Application base that stores itself in a static field in onCreate, so getInstance returns null
 * before onCreate has run.
 */
package cc.velleza.core.config;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 宿主应用的基类：保存打开的界面列表与内存缓存。
 */
public class VellezaCoreApplication extends Application {

	private static VellezaCoreApplication instance;

	/** 打开的界面，按打开顺序 */
	public static List<Activity> activityList = new ArrayList<Activity>();

	/** 内存缓存（user、cookies 等） */
	public static Map<String, Object> chache = new HashMap<String, Object>();

	public static VellezaCoreApplication getInstance() {
		return instance;
	}

	/**
	 * No check for duplicates: adding the same activity twice keeps two entries.
	 */
	public static void addActivity(Activity activity) {
		activityList.add(activity);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
