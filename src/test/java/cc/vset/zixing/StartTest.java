package cc.vset.zixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cc.vset.zixing.activity.a0_1_RunLoadingActivity;
import cc.vset.zixing.activity.a0_2_LoginActivity;
import cc.vset.zixing.activity.a2_1_MainActivity;
import cc.vset.zixing.common.VellezaConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * The start path as a person takes it: splash, login with a seeded account, main screen. Each
 * screen's visible texts are printed. Run one account with
 * {@code mvn -q test -Dtest=StartTest#teacher} (or #parent22, #parent27).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	static StandInServer server;

	@BeforeClass
	public static void startServer() {
		server = StandInServer.start(0);
		System.setProperty("zixing.server", "127.0.0.1:" + server.port());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void parent22() {
		List<String> tiles = start("parent22", "123456");
		assertEquals(2721, (int) VellezaConfig.USER_ROLE);
		assertEquals(22, VellezaConfig.CurDeviceType);
		assertEquals("我的同学", tiles.get(0));
	}

	@Test
	public void parent27() {
		List<String> tiles = start("parent27", "123456");
		assertEquals(27, VellezaConfig.CurDeviceType);
		assertEquals(5, tiles.size());
	}

	@Test
	public void teacher() {
		List<String> tiles = start("teacher", "123456");
		assertEquals(2722, (int) VellezaConfig.USER_ROLE);
		assertEquals(-1, VellezaConfig.CurDeviceType);
		assertEquals(8, tiles.size());
	}

	/** Runs splash, login and main screen; returns the main screen's visible tile labels. */
	static List<String> start(String user, String password) {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Activity splash = Robolectric.buildActivity(a0_1_RunLoadingActivity.class).setup().get();
		print("splash", splash);
		ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
		Intent toLogin = shadowOf(splash).getNextStartedActivity();
		assertEquals(a0_2_LoginActivity.class.getName(), toLogin.getComponent().getClassName());

		Activity login = Robolectric.buildActivity(a0_2_LoginActivity.class, toLogin).setup().get();
		((EditText) login.findViewById(R.id.login_username)).setText(user);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		print("login", login);
		login.findViewById(R.id.login_button).performClick();
		Intent toMain = waitFor(() -> shadowOf(login).getNextStartedActivity());
		assertEquals(a2_1_MainActivity.class.getName(), toMain.getComponent().getClassName());

		Activity main = Robolectric.buildActivity(a2_1_MainActivity.class, toMain).setup().get();
		print("main (" + user + ")", main);
		List<String> tiles = new ArrayList<String>();
		for (int i = 0; i < 8; i++) {
			TextView label = main.findViewById(main.getResources().getIdentifier("tv_" + i, "id", main.getPackageName()));
			if (label.isShown()) {
				tiles.add(label.getText().toString());
			}
		}
		return tiles;
	}

	/** Lets real threads and the main looper run until the value appears (10 s at most). */
	static <T> T waitFor(Supplier<T> value) {
		long end = System.currentTimeMillis() + 10000;
		T result;
		while ((result = value.get()) == null && System.currentTimeMillis() < end) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull("timed out", result);
		return result;
	}

	/** Prints the texts a person sees on the screen. */
	static void print(String name, Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		System.out.println("== " + name + ": " + String.join(" | ", texts));
	}

	private static void collect(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = view instanceof EditText && ((EditText) view).getText().length() == 0
					? ((EditText) view).getHint() : ((TextView) view).getText();
			if (text != null && text.length() > 0) {
				texts.add(text.toString());
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
