/*
 * Queries the system ActivityManager for this app's process, task and service state, and sends
 * broadcasts restricted to this app's package. getCurrentActivity combines these: it uses the
 * first tracked activity as a context and returns null unless the app is in the foreground. It
 * then matches the top task's activity class against the tracked list.
 */
package cc.vset.zixing.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

/**
 * 在Android中获得当前运行的Activity和Task
 */
public class RunningTaskUtil {

	/**
	 * Matches the process whose name equals the package name; a missing process counts as not in
	 * the foreground.
	 */
	public static boolean isAppInForeground(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(context.getPackageName())) {

				// The app counts as foreground when it is in the foreground or visible
				return appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
						|| appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
			}
		}
		return false;
	}

	/**
	 * Asks for only the single most recent task and returns the class name of that task's top
	 * activity.
	 */
	public static String getTopActivityClassName(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// null when the app has no task (e.g. only the push service runs).
		List<ActivityManager.RunningTaskInfo> tasks = am
				.getRunningTasks(1);
		if (tasks.isEmpty()) return null;
		android.app.ActivityManager.RunningTaskInfo task = tasks
				.get(0);

		return task.topActivity.getClassName();
	}

	/**
	 * Broadcasts the intent to this app's receivers after the given delay (AlarmManager) or at once.
	 */
	public static void scheduleIntent(Context context, Intent intent,
			long milliseconds) {
		intent.setPackage(context.getPackageName());
		// Request code 0 with FLAG_UPDATE_CURRENT makes an equal intent reuse one PendingIntent
		// with updated extras, so a new call replaces the alarm set before. RTC_WAKEUP wakes the
		// device, and a delay of 0 sets the alarm for now.
		PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + milliseconds, pending);
	}

	public static void dispatchIntent(Context context, Intent intent) {
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

	/**
	 * 判断某一个服务是否正在运行
	 */

	public static boolean isServiceRunning(Context context,
			Class<? extends Service> serviceCls) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Scans up to 1000 running services and compares only the full class name.
		for (ActivityManager.RunningServiceInfo runningServiceInfo : manager
				.getRunningServices(1000)) {
			String clsName = runningServiceInfo.service.getClassName();
			if (clsName.equals(serviceCls.getName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 得到当前活动的activity：应用在前台时，根据栈顶Activity的类名在activityList中找到该Activity的实例。
	 */
	public static Activity getCurrentActivity() {
		List activityList = MyApplication.activityList;
		Log.d("getCurrentRunningActivity()", "MyApplication:activityList="+activityList.toString());
		if (activityList == null || activityList.size() == 0) {
			return null;
		}

		Activity firstActivity = (Activity) activityList.get(0);
		boolean bg = !isAppInForeground(firstActivity);

		if (bg) {
			return null;
		}

		ActivityManager activityManager = (ActivityManager) firstActivity
				.getSystemService(Context.ACTIVITY_SERVICE);

		android.app.ActivityManager.RunningTaskInfo task = activityManager
				.getRunningTasks(1).get(0);
		final String className = task.topActivity.getClassName();
		// Scanning from the end returns the latest tracked instance when several instances of the
		// top activity's class exist.
		for (int i = activityList.size() - 1; i >= 0; i--) {

			if (className.equals(((Activity) activityList.get(i)).getClass().getName())) {

				return (Activity) activityList.get(i);
			}
		}

		return null;
	}
}
