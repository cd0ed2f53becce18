/*
 * Checks the app shell around the main screen: the splash, login refusals, the two ways to log
 * out, exit through the menu dialog, silent re-login after idle time, and the bottom bar with its
 * unread badge. The tests share static state that lives for the whole process:
 * MyApplication.activityList, NetHelper.cookieStore and fields of VellezaConfig. For that reason
 * the activity list is cleared before each test, and again partway through a test that logs in
 * twice. login, loginIntent, waitFor and stopBanners are inherited from TestApp. HomeTest.started
 * gives a class name that is compared with the screen expected next.
 */
package cc.vset.zixing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import cc.velleza.core.entity.Device;
import cc.vset.zixing.R;
import cc.vset.zixing.TestApp;
import cc.vset.zixing.broadcastreceiver.XSKSystemBroadcastReceiver;
import cc.vset.zixing.common.MyApplication;
import cc.vset.zixing.common.NetHelper;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.service.PopMessageService;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.kitsdk.db.IMessageSqlManager;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A2-A6: login refusals, the two logouts, exit, the silent re-login and the bottom bar. */
public class ShellTest extends TestApp {

	@Before
	public void fresh() {
		// The list is static and outlives each test; clearing it keeps screens from earlier tests
		// out of the logout and exit checks.
		MyApplication.activityList.clear();
	}

	/** A1: backing out of the splash before its four seconds are up opens no login page. */
	@Test
	public void splashClosedEarlyOpensNoLogin() {
		ActivityController<a0_1_RunLoadingActivity> splash = Robolectric.buildActivity(a0_1_RunLoadingActivity.class).setup();
		// Back is pressed and the splash destroyed first. Then the looper is run four seconds
		// ahead, so any delayed start would have fired.
		splash.get().onBackPressed();
		splash.pause().stop().destroy();
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	/** A2: an empty field is refused at once; a wrong password shows the failure and stays on login. */
	@Test
	public void loginRefusals() {
		Activity login = Robolectric.buildActivity(a0_2_LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_username)).setText("parent22");
		login.findViewById(R.id.login_button).performClick();
		// With only the username filled in, the refusal shows at once as a toast, before any
		// server call.
		assertEquals("用户名和密码不能为空!", ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.login_password)).setText("654321");
		login.findViewById(R.id.login_button).performClick();
		// The wrong password comes back from the server asynchronously.
		waitFor(() -> "登录失败,用户名或密码错误!".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	/** A3: the header's logout tells the system receiver, stops the push service, forgets the session and opens login. */
	@Test
	public void headerLogout() {
		a2_1_MainActivity main = login("parent22");
		((ViewGroup) main.findViewById(R.id.template_header_more)).getChildAt(0).performClick();
		assertEquals(a0_2_LoginActivity.class.getName(), HomeTest.started(main));
		assertTrue(main.isFinishing());
		// The first broadcast of the test goes to the system receiver.
		Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(XSKSystemBroadcastReceiver.RECEIVER_NAME, sent.getAction());
		// Idling the main looper lets the receiver act, and it stops the push service.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(PopMessageService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		// After logout the cookie store is dropped and the config flag is saved as "False".
		assertNull(NetHelper.cookieStore);
		assertEquals("False", VellezaConfig.getFromConfig(main, "hasLogined", String.class));
	}

	/** A4: the menu-key dialog logs out (device forgotten) and exits, finishing the others even when its host is first. */
	@Test
	public void menuLogoutAndExit() {
		a2_1_MainActivity main = login("parent27");
		// Calling onMenuOpened directly shows the menu dialog that the menu key would show.
		main.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, null);
		main.menuDialog.findViewById(R.id.menu_logout).performClick();
		assertEquals(a0_2_LoginActivity.class.getName(), HomeTest.started(main));
		// Logging out from the menu also forgets the device: its type becomes -1 and the device
		// becomes null.
		assertEquals(-1, VellezaConfig.CurDeviceType);
		assertNull(VellezaConfig.CurDevice);

		stopBanners();
		MyApplication.activityList.clear();
		main = login("parent22");
		// The list is cut to main alone, so main is first when exit runs.
		MyApplication.activityList.retainAll(Collections.singleton(main));
		// A second screen opened after main; exit must finish it as well.
		Activity other = Robolectric.buildActivity(a2_3_SystemSetActivity.class).setup().get();
		main.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, null);
		SecurityManager before = System.getSecurityManager();
		// System.exit would end the JVM that runs the tests. This manager turns the exit into an
		// exception that carries the status, and it allows every other permission so the old
		// manager can be set back.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(java.security.Permission perm) {
			}
		});
		try {
			main.menuDialog.findViewById(R.id.menu_exit).performClick();
			// Reaching this line means exit was never called.
			throw new AssertionError("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(other.isFinishing());
		assertTrue(main.isFinishing());
		// After exit the list still holds main and nothing else.
		assertEquals(Collections.singletonList(main), MyApplication.activityList);
	}

	/** A5: after 20 idle minutes a call first logs in again (a new session) and then goes on. */
	@Test
	public void reloginAfterIdle() {
		a2_1_MainActivity main = login("parent22");
		String session = NetHelper.cookieStore.getCookies().get(0).getValue();
		// The last operation is set 21 minutes back, one minute past the 20-minute limit.
		VellezaConfig.lastOperateTime = System.currentTimeMillis() - 21 * 60 * 1000;
		// This is an ordinary call. The new cookie value checked below shows that a login happened
		// before it.
		Device device = NetHelper.getInstance().invokeWithMap("GetDeviceDetial",
				Collections.singletonMap("SerialNumber", main.user.getSerialnumber()), Device.class, main);
		assertEquals("张小明的手表", device.getDeviceName());
		assertNotEquals(session, NetHelper.cookieStore.getCookies().get(0).getValue());
		assertEquals("True", VellezaConfig.getFromConfig(main, "hasLogined", String.class));
	}

	/** A6: the bottom bar's tabs by role, and the unread badge from the IM kit (capped at 99+). */
	@Test
	public void bottomBar() {
		// Every stored session is marked read, so the badge starts hidden.
		for (String s : IMessageSqlManager.querySessions())
			IMessageSqlManager.setIMessageNomalThreadRead(IMessageSqlManager.querySessionIdForBySessionId(s));
		ActivityController<a2_1_MainActivity> c = Robolectric.buildActivity(a2_1_MainActivity.class, loginIntent("parent22", "123456")).setup();
		a2_1_MainActivity main = c.get();
		TextView badge = main.findViewById(R.id.template_has_message);
		// For a parent the operate tab shows and the badge is hidden.
		assertTrue(main.findViewById(R.id.template_buttom_operate).isShown() && !badge.isShown());
		main.findViewById(R.id.template_buttom_childGuardian).performClick();
		Intent guardian = shadowOf(main).getNextStartedActivity();
		assertEquals(a2_2_1_ChildGuardianActivity.class.getName(), guardian.getComponent().getClassName());
		// The child-guardian screen gets the "target" extra.
		assertNotNull(guardian.getSerializableExtra("target"));
		main.findViewById(R.id.template_buttom_more_setting).performClick();
		assertEquals(a2_3_SystemSetActivity.class.getName(), HomeTest.started(main));
		main.findViewById(R.id.template_buttom_messageCenter).performClick();
		assertEquals(com.yuntongxun.kitsdk.ui.ECConversationListActivity.class.getName(), HomeTest.started(main));
		for (int i = 0; i < 2; i++)
			unread(i);
		// The badge is counted again when the screen resumes, so pause and resume show the two
		// unread messages.
		c.pause().resume();
		assertEquals("2", badge.getText().toString());
		for (int i = 2; i < 100; i++)
			unread(i);
		// With 100 unread messages in all, the badge stops at "99+".
		c.pause().resume();
		assertEquals("99+", badge.getText().toString());

		stopBanners();
		// For a teacher the child-guardian tab is relabelled and opens the personal center
		// instead.
		a2_1_MainActivity teacher = login("teacher");
		assertEquals("个人中心", ((TextView) teacher.findViewById(R.id.template_tv_childGuardian)).getText().toString());
		teacher.findViewById(R.id.template_buttom_childGuardian).performClick();
		assertEquals(a2_2_2_PersonalCenterActivity.class.getName(), HomeTest.started(teacher));
	}

	private static void unread(int i) {
		ECMessage m = ECMessage.createECMessage(ECMessage.Type.TXT);
		m.setSessionId("student4");
		// Each message gets its own id, so no insert replaces an earlier row.
		m.setMsgId("shell" + i);
		m.setDirection(ECMessage.Direction.RECEIVE);
		IMessageSqlManager.insertIMessage(m);
	}
}
