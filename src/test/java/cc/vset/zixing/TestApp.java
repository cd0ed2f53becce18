package cc.vset.zixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cc.velleza.core.config.VellezaCoreApplication;
import cc.vset.zixing.activity.a0_1_RunLoadingActivity;
import cc.vset.zixing.activity.a0_2_LoginActivity;
import cc.vset.zixing.activity.a2_1_MainActivity;
import cc.vset.zixing.common.MyApplication;
import cc.vset.zixing.view.AdGallery;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * Base of the app's tests: the stand-in server (one per test run, started before the application
 * reads its setting), the start path, waiting and reading screens. Conscrypt is off: its EC parameters
 * break the JDK's TLS, which the stand-in server and the app's clients speak.
 */
@RunWith(TestApp.Runner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class TestApp {
	/**
	 * Robolectric, with Apache HttpClient taken whole from its served jar (ahead of android-all on the class path):
	 * android-all holds a few older org.apache.http classes, its SSLSocketFactory among them, that break https.
	 */
	public static class Runner extends RobolectricTestRunner {
		public Runner(Class<?> testClass) throws InitializationError {
			super(testClass);
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
					.doNotAcquirePackage("org.apache.http.").build();
		}
	}

	private static StandInServer server;

	@BeforeClass
	public static void startServer() {
		server();
	}

	/** The screens this test opened. */
	private final List<Activity> screens = new ArrayList<Activity>();
	/** Every main screen of the run: its banner may come with its images after its test has ended. */
	private static final List<Activity> mains = new ArrayList<Activity>();

	@Before
	public void watchScreens() {
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity a, Bundle state) {
				screens.add(a);
				if (a instanceof a2_1_MainActivity)
					mains.add(a);
			}
			public void onActivityResumed(Activity a) {}
			public void onActivityPaused(Activity a) {}
			public void onActivityDestroyed(Activity a) {}
			public void onActivityStarted(Activity a) {}
			public void onActivityStopped(Activity a) {}
			public void onActivitySaveInstanceState(Activity a, Bundle state) {}
		});
	}

	/**
	 * Ends this test's work before the next test: lets its AsyncTasks deliver their results, stops
	 * the banners, and closes its screens, so that their poll timers (which set the current device)
	 * and results do not reach the next test's screens.
	 */
	@After
	public void closeScreens() {
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		waitFor(() -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		stopBanners();
		Instrumentation instrumentation = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		for (Activity a : screens) {
			if (a.isDestroyed()) {
				continue;
			}
			if (a.isResumed()) {
				instrumentation.callActivityOnPause(a);
			}
			instrumentation.callActivityOnStop(a);
			instrumentation.callActivityOnDestroy(a);
		}
		MyApplication.activityList.clear();
		VellezaCoreApplication.activityList.clear();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The banner's auto-play fling never ends under the paused clock: the tests stop it. */
	public static void stopBanners() {
		for (Activity a : mains) {
			View gallery = a.findViewById(R.id.gallerypop);
			if (gallery instanceof AdGallery) {
				((AdGallery) gallery).setRunFlag(false);
			}
		}
	}

	/** Starts the stand-in server once and points the app at it through the zixing.server setting; its certificate is trusted. */
	public static synchronized StandInServer server() {
		if (server == null) {
			server = StandInServer.start(0);
			System.setProperty("zixing.server", "127.0.0.1:" + server.port());
			try {
				System.setProperty("javax.net.ssl.trustStore", StandInServer.keyStore().getPath());
			} catch (java.io.IOException e) {
				throw new AssertionError(e);
			}
			System.setProperty("javax.net.ssl.trustStorePassword", StandInServer.STORE_PASSWORD);
			System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
		}
		return server;
	}

	/** Builds the activity the given one started last, created and resumed. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T openNext(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		try {
			return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Pulls a list down from its top far enough to refresh, and lets the screens' 2 s delay pass. */
	public static void pull(View list) {
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 600, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 600, 0));
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
	}

	/** The stand-in server's reply to a method (JSON body). */
	public static String call(String method, String json) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL("https://127.0.0.1:" + server().port() + "/Server/Mobileserver.asmx/" + method).openConnection();
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/json");
			try (OutputStream o = c.getOutputStream()) {
				o.write(json.getBytes(StandardCharsets.UTF_8));
			}
			return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Splash, login with the account, and the main screen it opens (seed password 123456). */
	public static a2_1_MainActivity login(String user) {
		a2_1_MainActivity main = Robolectric.buildActivity(a2_1_MainActivity.class, loginIntent(user, "123456")).setup().get();
		stopBanners();
		return main;
	}

	/** Runs the splash and the login screen; returns the intent the login starts. */
	public static Intent loginIntent(String user, String password) {
		server();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Activity splash = Robolectric.buildActivity(a0_1_RunLoadingActivity.class).setup().get();
		print("splash", splash);
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		Intent toLogin = shadowOf(splash).getNextStartedActivity();
		assertEquals(a0_2_LoginActivity.class.getName(), toLogin.getComponent().getClassName());
		Activity login = Robolectric.buildActivity(a0_2_LoginActivity.class, toLogin).setup().get();
		((EditText) login.findViewById(R.id.login_username)).setText(user);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		print("login", login);
		login.findViewById(R.id.login_button).performClick();
		return waitFor(() -> shadowOf(login).getNextStartedActivity());
	}

	/** Lets real threads and the main looper run until the value is there (30 s at most: slow machines). */
	public static <T> T waitFor(Supplier<T> value) {
		long end = System.currentTimeMillis() + 30000;
		T result;
		while (!present(result = value.get()) && System.currentTimeMillis() < end) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			stopBanners();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull("timed out", present(result) ? result : null);
		return result;
	}

	private static boolean present(Object value) {
		return value != null && !Boolean.FALSE.equals(value);
	}

	/** The texts a person sees on the activity's screen, in layout order. */
	public static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	/** Prints the screen's visible texts. */
	public static void print(String name, Activity activity) {
		System.out.println("== " + name + ": " + String.join(" | ", texts(activity)));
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
