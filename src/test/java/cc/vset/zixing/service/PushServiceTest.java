package cc.vset.zixing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import cc.vset.zixing.R;
import cc.vset.zixing.TestApp;
import cc.vset.zixing.activity.PopMessageActivity;
import cc.vset.zixing.activity.SettingsTest;
import cc.vset.zixing.business.PopMessageHandler;
import cc.vset.zixing.common.DBManager;
import cc.vset.zixing.common.DataBaseHelper;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.entity.MG_UserMsgM;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** H1: the push service receives the rows pushed for the user, stores them and posts notifications. */
public class PushServiceTest extends TestApp {
	public static final String ME = "358688000000022";

	/** A row as the server pushes it. */
	public static Map<String, Object> row(String from, int type, String desc, String text, String url) {
		Map<String, Object> r = new HashMap<String, Object>();
		Object[] kv = { "_id", UUID.randomUUID().toString(), "From", from, "To", ME, "From_Id", 3, "FromName", "王老师",
				"From_U_Image", "", "MsgType", type, "Desc", desc, "Title", desc, "Context", text, "ContextData",
				"{\"Type\":1,\"State\":\"到校\"}", "Url", url, "CreateTime", new Date(), "IsRead", 0 };
		for (int i = 0; i < kv.length; i += 2)
			r.put((String) kv[i], kv[i + 1]);
		return r;
	}

	/**
	 * parent22 turns the push switch on in the settings, the service started by it runs, and the
	 * server pushes a chat, a class notice, a leave decision, a device alert and an attendance row.
	 * Returns the notifications once all five are there. Extra chat rows may come before them.
	 */
	@SafeVarargs
	public static List<Notification> pushFive(ServiceController<?>[] service, Map<String, Object>... before) {
		SettingsTest.settings("parent22").findViewById(R.id.template_systemset_switch).performClick();
		Application app = RuntimeEnvironment.getApplication();
		Intent start = shadowOf(app).getNextStartedService();
		for (Map<String, Object> r : before)
			server().report(ME, r);
		server().report(ME, row("teacher", 3, "", "明天见", ""));
		server().report(ME, row("teacher", 3, "[SHX002_Teacher_Message]", "明天春游", ""));
		server().report(ME, row("teacher", 9, "", "请假已批准", ""));
		server().report(ME, row(ME, 1, "", "SOS报警", ""));
		server().report(ME, row(ME, 3, "[SHX520_0084_Cow]", "到校", ""));
		service[0] = Robolectric.buildService(PopMessageService.class, start).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		return waitFor(() -> shadowOf(nm).size() == 5 ? shadowOf(nm).getAllNotifications() : null);
	}

	@Test
	public void pushedRowsAreStoredAndNotified() {
		ServiceController<?>[] service = new ServiceController<?>[1];
		List<Notification> notes = pushFive(service);
		try {
			List<MG_UserMsgM> rows = new DBManager(RuntimeEnvironment.getApplication(), DataBaseHelper.databaseName, null,
					DataBaseHelper.databaseVersion, 1).queryRaw(MG_UserMsgM.class, "select * from MG_UserMsgM", null);
			assertEquals(5, rows.size());
			java.util.Set<String> opened = new java.util.HashSet<String>();
			for (Notification n : notes) {
				Intent open = shadowOf(n.contentIntent).getSavedIntent();
				assertEquals(PopMessageActivity.class.getName(), open.getComponent().getClassName());
				for (String extra : new String[] { "userPopMessage", "noticePopMessage", "devicePopMessage" })
					if (open.hasExtra(extra))
						opened.add(((MG_UserMsgM) open.getSerializableExtra(extra)).getContext());
			}
			assertEquals("each notification opens its own message", 5, opened.size());
			assertTrue(PopMessageHandler.running);
		} finally {
			service[0].destroy();
		}
	}

	/** A teacher (no device) is notified of a single pushed chat: the last row of a batch is not skipped. */
	@Test
	public void teachersLastRowIsNotified() {
		SettingsTest.settings("teacher").findViewById(R.id.template_systemset_switch).performClick();
		Application app = RuntimeEnvironment.getApplication();
		Intent start = shadowOf(app).getNextStartedService();
		server().report("teacher", row(ME, 3, "", "老师好", ""));
		ServiceController<?> service = Robolectric.buildService(PopMessageService.class, start).create().startCommand(0, 1);
		try {
			NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
			// rows pushed to the teacher by earlier tests may come in the same batch, before this one
			waitFor(() -> shadowOf(nm).getAllNotifications().stream().anyMatch(n -> shadowOf(n.contentIntent).getSavedIntent()
					.getSerializableExtra("userPopMessage") instanceof MG_UserMsgM m && "老师好".equals(m.getContext())));
		} finally {
			service.destroy();
		}
	}

	/**
	 * The system restarts the ended service with what its start mode asks for: the service logs in
	 * again with the token of the start intent it gets back, and receives the rows pushed after.
	 */
	@Test
	public void restartedServiceReceivesPushes() {
		SettingsTest.settings("parent22").findViewById(R.id.template_systemset_switch).performClick();
		Application app = RuntimeEnvironment.getApplication();
		Intent start = shadowOf(app).getNextStartedService();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		ServiceController<PopMessageService> first = Robolectric.buildService(PopMessageService.class, start).create();
		int mode = first.get().onStartCommand(start, 0, 1);
		server().report(ME, row("teacher", 3, "", "重启前", ""));
		waitFor(() -> shadowOf(nm).size() == 1);
		first.destroy();
		// Android hands a restarted service its last start intent for START_REDELIVER_INTENT, null for START_STICKY
		ServiceController<PopMessageService> again = Robolectric.buildService(PopMessageService.class).create();
		try {
			again.get().onStartCommand(mode == Service.START_REDELIVER_INTENT ? start : null, 0, 2);
			server().report(ME, row("teacher", 3, "", "重启后", ""));
			waitFor(() -> shadowOf(nm).getAllNotifications().stream().anyMatch(n -> shadowOf(n.contentIntent).getSavedIntent()
					.getSerializableExtra("userPopMessage") instanceof MG_UserMsgM m && "重启后".equals(m.getContext())));
		} finally {
			again.destroy();
		}
	}

	/** Stopping the push through the config stops the service and clears the running flag. */
	@Test
	public void stopFromConfig() {
		Application app = RuntimeEnvironment.getApplication();
		VellezaConfig.stopPushMessageService(app);
		assertEquals(PopMessageService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(VellezaConfig.IS_RUNNING_PUSH_MSG);
	}
}
