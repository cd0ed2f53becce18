/*
 * Handles pop-message requests for an activity or the push service, keyed by request code. Its
 * main path, code 17, runs on the service's StoppableThread: it blocks on a PopSocket for a pushed
 * package, normalizes the rows, stores them in the local database, and then either posts
 * notifications or forwards the new rows to an open chat screen. The other codes send a message,
 * query unread rows, mark rows read and publish a notice. The static running flag, the cleaner and
 * popSocket are shared with PopMessageCleaner, which closes the socket and stops the loop.
 */
package cc.vset.zixing.business;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import cc.vset.zixing.R;
import cc.vset.zixing.activity.BaseActivity;
import cc.vset.zixing.activity.PopMessageActivity;
import cc.vset.zixing.common.DBManager;
import cc.vset.zixing.common.DataBaseHelper;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.NetHelper;
import cc.vset.zixing.common.RunningTaskUtil;
import cc.vset.zixing.common.StoppableThread;
import cc.velleza.core.entity.EasyUIDataGrid;
import cc.vset.zixing.entity.MG_UserMsgM;
import cc.velleza.core.entity.R_Users;
import cc.vset.zixing.entity.UserMsgPackage;
import cc.vset.zixing.service.PopMessageService;
import cc.vset.zixing.service.Socket.PopSocket;

import com.yuntongxun.kitsdk.db.WorkObservable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PopMessageHandler extends BaseBusiness {

	private static PopMessageHandler instance;
	private StoppableThread.Cleannable cleaner;
	/**
	 * Once this is false, getPopMessage2 marks its thread finished and does no work.
	 */
	public volatile static boolean running = true;
	/**
	 * Package-private so PopMessageCleaner can close it.
	 */
	PopSocket popSocket;

	private PopMessageHandler() {
	}

	private static PopMessageHandler newInstance() {
		if (instance == null) {
			synchronized (PopMessageHandler.class) {
				instance = new PopMessageHandler();
			}
		}
		return instance;
	}

	public static PopMessageHandler getInstance(BaseActivity activity) {
		instance = newInstance();
		instance.activity = activity;
		return instance;
	}

	/** For the push service: binds the service without touching the bound activity. */
	public static PopMessageHandler getInstance(PopMessageService service) {
		newInstance().service = service;
		return instance;
	}

	@Override
	protected Map<String, Object> handleBusiness2(int requestCode,
			Map<String, Object> params) {
		Map<String, Object> map = null;
		// Names the branch that threw, for the log line; any exception, including an unknown code,
		// is logged and the method returns null.
		String methodsName = "handleBusiness()";
		try {
			switch (requestCode) {
			case 18:
				methodsName = "sendMessage()";
				map = sendMessage2(params);
				break;
			case 37:
				methodsName = "getUnReadMessage()";
				map = getUnReadMessage2(params);
				break;
			case 17:
				methodsName = "getPopMessage()";
				map = getPopMessage2(params);
				break;
			case 38:
				methodsName = "markMessageHasRead()";
				map = markMessageHasRead2(params);
				break;
			case 276:
				methodsName = "pubNotice()";
				map = pubNotice2(params);
				break;
			default:
				throw new RuntimeException("没有这样的业务代码:" + requestCode);
			}
		} catch (Exception e) {
			logger.error(methodsName + "in handleBusiness()", e);
		}
		return map;
	}

	/****** 业务代码区 ******/

	private Map<String, Object> getPopMessage2(Map<String, Object> params)
			throws InterruptedException {

		logger.info("PopMessageService 线程正在运行...");
		// Both casts require a call from a StoppableThread with a PopMessageService bound;
		// otherwise the ClassCastException reaches handleBusiness2, which logs it and returns
		// null.
		StoppableThread currentThread = (StoppableThread) Thread
				.currentThread();
		PopMessageService service = (PopMessageService) this.service;
		service.setWorkerThread(currentThread);
		popSocket = PopSocket.getInstance(service);
		UserMsgPackage ump = null;

		// The cleaner is created once per thread and reused on later calls.
		cleaner = currentThread.getCleannable();
		if (cleaner == null) {
			cleaner = new PopMessageCleaner(this, currentThread);
			currentThread.setCleannable(cleaner);
		}

		currentThread.setFinished(!running); // 如果running=false就结束线程

		try {
			if (running) {
				// Polls every 5 seconds; an interrupt ends the wait with InterruptedException,
				// which handleBusiness2 logs, and it returns null.
				while (!NetHelper.checkNetwork(service)) {
					// 如果没有网络就一直等待,直到有网络
					Thread.sleep(5 * 1000);
				}
				// (3)socket 发送请求获取POP消息
				logger.info("PopMessageService  从网络开始获取数据...");
				// 注：当前现场一直阻塞在这里-
				boolean received = popSocket.receive();
				// A failed receive renames the thread to this class's simple name and returns
				// params unchanged.
				if (!received) {
					currentThread.setName(PopMessageHandler.this.getClass()
							.getSimpleName());
					return params;
				}
				ump = popSocket.getMessagePackage();
				// (4)然后存入数据库。
				logger.debug("-----------------------"
						+ Thread.currentThread().getName()
						+ "----------------");
				logger.info("PopMessageService 获取完毕...");
				EasyUIDataGrid<MG_UserMsgM> easyUIDataGrid = new EasyUIDataGrid<MG_UserMsgM>();

				// Packages that are null or whose CMD is not "Push" are ignored.
				if (ump == null) {
					return params;
				} else if (!"Push".equals(ump.CMD)) {
					return params;
				}

				// The first parameter is the JSON row set; malformed JSON is caught below, logged,
				// and params are returned.
				String json = (String) ump.getParameters().get(0);
				easyUIDataGrid.setValue(new JSONObject(json),
						MG_UserMsgM.class);
				List<MG_UserMsgM> rows = easyUIDataGrid.getRows();
				logger.info("EasyUIDataGrid=" + rows);
				if (rows == null || rows.size() == 0)
					return params;
				R_Users user = VellezaConfig.getFromConfig(service, "user",
						R_Users.class);
				logger.info("PopMessageService 当前用户:"
						+ user.getId());
				DBManager bm = new DBManager(service,
						DataBaseHelper.databaseName, null,
						DataBaseHelper.databaseVersion, 1);
				Integer curDeviceTypes = VellezaConfig.getFromConfig(service,
						"CurDeviceType", Integer.class);
				// Unboxing requires a CurDeviceType entry in config; a missing one throws, and the
				// outer catch returns null.
				int curDeviceType = curDeviceTypes;
				// Each row is marked as sent by the user when its sender equals the user's serial
				// number. Its type and description are then rewritten in a fixed order, so later
				// checks override earlier ones: a row with the teacher description whose content
				// holds the Bluetooth alarm text ends as type 1 with the Bluetooth description.
				for (int i = 0; i < rows.size(); i++) {
					MG_UserMsgM msg = rows.get(i);
					msg.setIIsSender(user.getSerialnumber().equals(
							msg.getFrom()));
					msg.setUserId(String.valueOf(user.getId()));
					if (msg.getMsgType() == 9) {
						msg.setDesc("[SHX002_Leave_Message]");
					}
					if (msg.getMsgType() == 10) {
						msg.setDesc("[SHX002_HomeWork_Message]");
						// Each homework row raises the home badge count; its observers hear of it on the main thread.
						SharedPreferences work = service.getSharedPreferences("WORKICON", Context.MODE_PRIVATE);
						work.edit().putInt("count", work.getInt("count", 0) + 1).commit();
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							public void run() {
								WorkObservable.getInstance().notifyChanged("变化");
							}
						});
					}

					if ("[SHX002_Teacher_Message]".equals(msg.getDesc())) {
						msg.setMsgType(-1);
					}
					if ("[SHX002_School_Message]".equals(msg.getDesc())) {
						msg.setMsgType(-2);
					}
					if (msg.getContext() != null && (msg.getContext().contains("蓝牙丢失报警") || msg.getContext().contains("藍牙丟失報警"))) {
						msg.setDesc("[SHX520_0088_Bluetooth_disconnect]");
						msg.setMsgType(1);
						logger.error("Bluetooth_disconnect",
								"******************Bluetooth_disconnect*********************");
					}
					if ("[SHX520_004_Location]".equals(msg.getDesc())) {
						msg.setMsgType(2);
					}
					if ("[SHX520_0081_StepData]".equals(msg.getDesc())) {
						msg.setMsgType(2);
					}
					
					if ("[SHX520_0083_Temperature]".equals(msg.getDesc())) {
						msg.setMsgType(2);
					}
					
					if ("[SHX520_434B_Voice]".equals(msg.getDesc())) {
						msg.setMsgType(2);
					}
				}

				logger.info("PopMessageService 保存到数据库...");
				// Notifications below are built from the list insertAll returns, not from the
				// received rows.
				List<MG_UserMsgM> newList = bm.insertAll(rows);

				logger.info("PopMessageService 保存数据完毕!");

				String topActivityClassName = RunningTaskUtil
						.getTopActivityClassName(service);
				logger.info("PopMessageService 当前activity:" + topActivityClassName);

				NotificationManager notificationManager = service.getNotificationManager();// 获取通知管理器对象
				// Example: with three rows whose types are 2, 0 and 0 and whose descriptions are
				// plain, row 0 is notified in the loop, the index ends at 2, and only row 2 gets
				// the chat notification after the loop; row 1 gets none.
				int lastNotifyIndex = -1;// 推消息值显示最新的那条，最老的那条滤掉。
				for (int i = 0; i < newList.size(); i++) {
					MG_UserMsgM postMessage = newList.get(i);
					// For a teacher on device type -1, a message from their own login name or
					// serial number is dropped. The loop then reads the element that moved into
					// slot i, unless the removal left none there.
					if (user.getIsTeacher() && curDeviceType == -1) {
						if (user.getLoginName().equals(postMessage.getFrom())) {
							newList.remove(i);
						} else if (postMessage.getFrom().equals(
								user.getSerialnumber())) {
							newList.remove(i);
						}
						if (i == newList.size()) {
							break;
						}
						postMessage = newList.get(i);
					}

					// Types 1 and 2 are the ones set by the normalization loop above.
					boolean is_device_popMessage = postMessage.getMsgType() == 1
							|| postMessage.getMsgType() == 2;
					boolean is_notice_popMessage = "[SHX002_Teacher_Message]"
							.equals(postMessage.getDesc())
							|| "[SHX002_School_Message]".equals(postMessage
									.getDesc())
							|| "[SHX002_Leave_Message]".equals(postMessage
									.getDesc())
							|| "[SHX002_HomeWork_Message]".equals(postMessage.getDesc())
							|| "[SHX520_0084_Cow]".equals(postMessage
									.getDesc());

					if (is_device_popMessage || is_notice_popMessage) {
						NotificationCompat.Builder builder = service.getNotificationBuilder();
						String title = postMessage.getTitle();
						String context = postMessage.getContext();
						Intent intent = new Intent(service,
								PopMessageActivity.class);

						if (is_device_popMessage) {
							intent.putExtra("devicePopMessage", postMessage);
							intent.putExtra("type", Integer.valueOf(postMessage.getMsgType()));
						} else if (is_notice_popMessage) {
							intent.putExtra("noticePopMessage", postMessage);
							intent.putExtra("type", (Serializable) postMessage.getDesc());
						}

						// 创建一个延迟的意图
						// 指定Action为MAIN和category为LAUNCHER
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setAction(Intent.ACTION_MAIN);
						intent.addCategory(Intent.CATEGORY_LAUNCHER);
						// A request code per message gives each notification its own extras.
						PendingIntent pendingIntent = PendingIntent
								.getActivity(service, postMessage.hashCode(), intent,
										PendingIntent.FLAG_UPDATE_CURRENT);
						builder.setContentTitle(title);
						builder.setContentText(context);
						int p = service.nextNotificationId();
						logger.info("通知推送的消息:" + postMessage);
						builder.setContentIntent(pendingIntent);
						// 通知对象
						Notification n = builder.getNotification();
						n.icon = R.drawable.ic_launcher;
						n.defaults = Notification.DEFAULT_LIGHTS
								| Notification.DEFAULT_SOUND
								| Notification.DEFAULT_VIBRATE;
						notificationManager.notify(p, n);
					} else {
						lastNotifyIndex = i;
					}

				}// end for

				// When a chat screen is on top, all new rows are handed to it and no chat
				// notification is posted; device and notice notifications from the loop have
				// already gone out.
				boolean isRunningInChatAcivity = PopMessageService
						.isChatActivity(topActivityClassName);

				// 判断当前activity是：
				if (isRunningInChatAcivity) {
					logger.info("PopMessageService 聊天窗口数据更新..");
					Intent intent = new Intent(service,
							service.getActivityClass(topActivityClassName));

					intent.putExtra("realTimePopMessages",
							(Serializable) newList);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					service.startActivity(intent);
					// 不进行任何通知
					return params;
				} else if (lastNotifyIndex != -1
						&& !PopMessageActivity.class.getName().equals(
								topActivityClassName)) {
					NotificationCompat.Builder builder = service.getNotificationBuilder();
					MG_UserMsgM postMessage = newList.get(lastNotifyIndex);

					String title = postMessage.getTitle();
					String context = postMessage.getContext();
					Intent intent = new Intent(service,
							PopMessageActivity.class);
					intent.putExtra("userPopMessage", postMessage);
					logger.warn("PopMessageServer", "推送通知到:PopMessageActivity");
					intent.putExtra("fromId",
							String.valueOf(postMessage.getFrom_Id()));
					intent.putExtra("fromName", postMessage.getFromName());
					// 会话类型
					intent.putExtra("type", Integer.valueOf(3));
					// Built as the URL prefix, then "=", then the sender's image value.
					intent.putExtra("iconUrl",
							VellezaConfig.U_Image_Url_Before + "="
									+ postMessage.getFrom_U_Image());
					// 创建一个延迟的意图
					// 指定Action为MAIN和category为LAUNCHER
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setAction(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					PendingIntent pendingIntent = PendingIntent.getActivity(
							service, postMessage.hashCode(), intent,
							PendingIntent.FLAG_UPDATE_CURRENT);
					builder.setContentTitle(title);
					builder.setContentText(context);
					logger.info("通知推送的消息:" + postMessage);
					builder.setContentIntent(pendingIntent);
					// 通知对象
					Notification n = builder.getNotification();
					n.icon = R.drawable.ic_launcher;
					// Same lights, sound and vibrate defaults as the notifications in the loop.
					n.defaults = Notification.DEFAULT_LIGHTS;
					n.defaults |= Notification.DEFAULT_SOUND;
					n.defaults |= Notification.DEFAULT_VIBRATE;
					// 只需要一直传递一个动态的值获取即可
					notificationManager.notify(service.nextNotificationId(), n);
				}
			}
		} catch (JSONException e) {
			logger.error("getPopMessage()", e);
		}

		return params;
	}

	private Map<String, Object> sendMessage2(Map<String, Object> params)
			throws JSONException {

		// The reply JSON must hold both State and httpCode, or get throws and handleBusiness2
		// returns null. Success needs State "OK" and httpCode as the string "200"; a numeric 200
		// parses as an Integer and counts as failure. Both outcomes carry the sent message as
		// data.
		String json = null;
		MG_UserMsgM msg = (MG_UserMsgM) params.get("Msg");
		json = netHelper.pushMessage2(msg, null);
		JSONObject pushMessageResult = new JSONObject(json);
		Object state = pushMessageResult.get("State");
		Object httpCode = pushMessageResult.get("httpCode");
		if ("OK".equals(state) && "200".equals(httpCode)) {
			params.put("MESSAGE_DATA", msg);
			params.put("MESSAGE_WHAT", 289);
		} else {
			params.put("MESSAGE_DATA", msg);
			params.put("MESSAGE_WHAT", 288);
		}
		return params;
	}

	private Map<String, Object> getUnReadMessage2(Map<String, Object> params) {
		// 在DBManager.query2()方法的whereClause参数中使用占位符"?"，在selectionArgs参数中为"?"设置值
		DBManager m = new DBManager(activity, DataBaseHelper.databaseName,
				null, DataBaseHelper.databaseVersion, 1);
		// Selects distinct unread rows that belong to UserId and are sent to or from "to", newest
		// first, and stores them under "unRead" without a MESSAGE_WHAT.
		String to = (String) params.get("to");
		// 获取两个人之间还未读的消息
		List<MG_UserMsgM> unReadUserMsg = m
				.query2(MG_UserMsgM.class, true, null,
						"(XSK_From=? or XSK_To=? )and XSK_IsRead=? and XSK_UserId=?",
						new String[] { to, to, "0",
								(String) params.get("UserId") }, null, null,
						"XSK_CreateTime desc", null);
		params.put("unRead", unReadUserMsg);
		return params;
	}

	private Map<String, Object> markMessageHasRead2(Map<String, Object> params) {
		@SuppressWarnings("unchecked")
		List<MG_UserMsgM> markHasRead = (List<MG_UserMsgM>) params
				.get("markHasRead");

		DBManager m = new DBManager(activity, DataBaseHelper.databaseName,
				null, DataBaseHelper.databaseVersion, 1);
		// Only rows still unread are written, one update per row keyed by _id; rows already read
		// cause no database write.
		for (MG_UserMsgM msg : markHasRead) { // 标记已读
			if (msg.getIsRead() == 0) {
				msg.setIsRead(1);
				m.update(msg, "_id=?", new String[] { msg.get_id() });
			}
		}
		return params;
	}

	private Map<String, Object> pubNotice2(Map<String, Object> params) {
		try {
			String result = netHelper.invokeWithMap("PubMsg", params,
					String.class, activity);
			// Only "True" gives 4417; any other reply, including null, gives 4416 with that reply,
			// and an exception gives 4416 with its message.
			if ("True".equals(result)) {
				params.put("MESSAGE_DATA", result);
				params.put("MESSAGE_WHAT", 4417);
			} else {
				params.put("MESSAGE_DATA", result);
				params.put("MESSAGE_WHAT", 4416);
			}

		} catch (Exception e) {
			params.put("MESSAGE_DATA", e.getMessage());
			params.put("MESSAGE_WHAT", 4416);
			e.printStackTrace();
		}
		return params;
	}

}
