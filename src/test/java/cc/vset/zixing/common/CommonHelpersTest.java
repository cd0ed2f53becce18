package cc.vset.zixing.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import cc.vset.zixing.TestApp;

/** I1 (plain helpers; TestApp only keeps the shared sandbox pointed at the stand-in server): the string checks of StringUtil and how a StoppableThread stops. */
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
}
