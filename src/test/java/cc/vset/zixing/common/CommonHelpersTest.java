package cc.vset.zixing.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cc.vset.zixing.view.ElasticTouchListener;
import cc.vset.zixing.view.FixedSpeedScroller;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import cc.vset.zixing.TestApp;

/** I1 (plain helpers; TestApp only keeps the shared sandbox pointed at the stand-in server): the string checks of StringUtil, how a StoppableThread stops, the elastic drag, the external folder and the fixed-speed scroller. */
public class CommonHelpersTest extends TestApp {

	@Test
	public void stringRules() {
		assertEquals("AZaz09!~ x", StringUtil.toHalfWidth("ＡＺａｚ０９！～\u3000x"));
		assertNull(StringUtil.toHalfWidth(null));
		assertEquals("", StringUtil.nullToEmpty("null"));
		assertNull(StringUtil.nullToEmpty(null));
		assertEquals("'a'", StringUtil.quote("a"));
		assertEquals("'a", StringUtil.quote("'a"));
		assertEquals("", StringUtil.quote(null));
	}

	/** setFinished ends the work loop after the current round; interrupting ends it before the next. */
	@Test
	public void stoppableThreadStops() throws Exception {
		AtomicInteger rounds = new AtomicInteger();
		Looper[] looper = new Looper[1];
		StoppableThread finishing = new StoppableThread() {
			protected void doWork() {
				looper[0] = Looper.myLooper();
				if (rounds.incrementAndGet() == 3)
					setFinished(true);
			}
		};
		finishing.start();
		while (looper[0] == null || rounds.get() < 3)
			Thread.sleep(10);
		Thread.sleep(100);
		assertEquals(3, rounds.get());
		finishing.join(2000);
		assertFalse("still running after its work", finishing.isAlive());
		looper[0].quit();
		finishing.join(2000);

		AtomicInteger work = new AtomicInteger();
		StoppableThread interrupted = new StoppableThread() {
			protected void doWork() {
				looper[0] = Looper.myLooper();
				if (work.incrementAndGet() == 2)
					interrupt();
			}
		};
		interrupted.start();
		interrupted.join(300);
		assertEquals(2, work.get());
		looper[0].quit();
	}

	/** ElasticTouchListener: a drag moves each child by half the finger's distance; on release they spring back. */
	@Test
	public void elasticDragSpringsBack() {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout body = new LinearLayout(screen);
		body.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < 2; i++)
			body.addView(new View(screen), new LinearLayout.LayoutParams(100, 50));
		screen.setContentView(body);
		shadowOf(Looper.getMainLooper()).idle();
		View second = body.getChildAt(1);
		assertEquals(50, second.getTop());
		body.setOnTouchListener(new ElasticTouchListener());
		body.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
		body.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 80, 0));
		assertEquals(40, second.getTop());
		body.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 80, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(50, second.getTop());
	}

	/** StorageUtils gives the folder on a mounted card only with the write permission. */
	@Test
	public void externalDirNeedsWritePermission() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertNull(StorageUtils.getExternalDir(app, "zixing"));
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		assertEquals(new File(Environment.getExternalStorageDirectory(), "zixing"), StorageUtils.getExternalDir(app, "zixing"));
	}

	/** FixedSpeedScroller runs every scroll for its own time. */
	@Test
	public void fixedSpeedScroll() {
		FixedSpeedScroller scroller = new FixedSpeedScroller(RuntimeEnvironment.getApplication(), 600);
		scroller.startScroll(0, 0, 100, 0);
		assertEquals(600, scroller.getDuration());
	}
}
