/*
 * onStartCommand records the token from the start intent and starts one worker thread per service
 * instance. That thread runs PopMessageHandler operation 17; later start commands only refresh the
 * token. Public helpers expose the activity-name lists, the token, a notification builder and an
 * increasing notification id to other code. onDestroy cleans up the worker and quits the looper it
 * recorded.
 */
package cc.vset.zixing.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import cc.vset.zixing.R;
import cc.vset.zixing.activity.PopMessageActivity;
import cc.vset.zixing.activity.a2_1_MainActivity;
import cc.vset.zixing.activity.a2_2_1_ChildGuardianActivity;
import cc.vset.zixing.activity.a2_2_2_PersonalCenterActivity;
import cc.vset.zixing.activity.a2_3_SystemSetActivity;
import cc.vset.zixing.business.PopMessageHandler;
import cc.vset.zixing.common.StoppableThread;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息推送服务(action cc.vset.zixing.SERVICE_POP_MESSAGE, extra "parms"["Str"]=Token): 在工作线程上反复执行
 * PopMessageHandler 17, 由它从推送socket收取消息、存库并通知; 服务停止时清理线程并关闭socket.
 */
public class PopMessageService extends Service {

	/** 显示底部导航栏的页面 */
	private static final List<String> BOTTOM_BAR_ACTIVITIES = Arrays.asList(a2_1_MainActivity.class.getName(),
			a2_2_1_ChildGuardianActivity.class.getName(), a2_2_2_PersonalCenterActivity.class.getName(),
			a2_3_SystemSetActivity.class.getName());
	/** 在前台时直接接收新消息(extra "realTimePopMessages")的页面 */
	private static final List<String> CHAT_ACTIVITIES = Arrays.asList(a2_1_MainActivity.class.getName(),
			a2_2_1_ChildGuardianActivity.class.getName(), a2_2_2_PersonalCenterActivity.class.getName(),
			PopMessageActivity.class.getName());

	private StoppableThread workerThread;
	/**
	 * volatile because it is written on the worker thread in doWork and read on the main thread in
	 * onDestroy.
	 */
	private volatile Looper workerLooper;
	private String token;
	/**
	 * Pre-increment from 0 makes ids start at 1, so each notification gets its own id instead of
	 * replacing the previous one.
	 */
	private int notificationId;

	public static boolean isBottomBarActivity(String className) {
		return BOTTOM_BAR_ACTIVITIES.contains(className);
	}

	public static boolean isChatActivity(String className) {
		return CHAT_ACTIVITIES.contains(className);
	}

	public Class<?> getActivityClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// An unknown class name becomes an unchecked IllegalStateException instead of the
			// checked exception.
			throw new IllegalStateException(e);
		}
	}

	public String getToken() {
		return token;
	}

	public void setWorkerThread(StoppableThread workerThread) {
		this.workerThread = workerThread;
	}

	public NotificationManager getNotificationManager() {
		return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	public NotificationCompat.Builder getNotificationBuilder() {
		// Auto-cancel removes the notification from the shade once it is tapped.
		return new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_launcher)
				.setWhen(System.currentTimeMillis()).setAutoCancel(true);
	}

	public int nextNotificationId() {
		return ++notificationId;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent or a missing Str entry leaves token unchanged.
		Map parms = intent == null ? null : (Map) intent.getSerializableExtra("parms");
		if (parms != null && parms.get("Str") != null)
			token = parms.get("Str").toString();
		if (workerThread == null) {
			// running is set to true before the worker thread is created and started.
			PopMessageHandler.running = true;
			final PopMessageHandler handler = PopMessageHandler.getInstance(this);
			workerThread = new StoppableThread() {
				@Override
				protected void doWork() {
					// Looper.myLooper returns null on a thread that never prepared a looper; the
					// value is kept so onDestroy can quit it.
					workerLooper = Looper.myLooper();
					handler.execute(17, new HashMap<String, Object>(), false);
				}
			};
			workerThread.setName(PopMessageHandler.class.getSimpleName());
			workerThread.start();
		}
		// If the process is killed, the system restarts the service and redelivers the last
		// intent, so the token extra comes back.
		return START_REDELIVER_INTENT;
	}

	@Override
	public void onDestroy() {
		if (workerThread != null) {
			// The worker is told to clean up first; its looper is quit only if doWork recorded
			// one.
			workerThread.cleanUp2(true);
			if (workerLooper != null)
				workerLooper.quit();
		}
		super.onDestroy();
	}
}
