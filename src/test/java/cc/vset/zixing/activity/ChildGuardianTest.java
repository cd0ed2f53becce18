/*
 * Checks the child-guardian panel, which is reached by logging in and tapping the bottom bar's
 * second tab, for type 22 and type 27 watches. The helpers open whatever screen was started last,
 * pause while loading runs, and read the server's GetDeviceDetial JSON directly. Tests share the
 * server and may leave switches flipped. For that reason each toggle test first reads the current
 * state, clicks, then waits for the opposite value in the server's JSON and for the expected
 * toast. The JSON format differs by type: type 22 stores the firewall as "0"/"1", and type 27
 * stores it as "true"/"false".
 */
package cc.vset.zixing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import cc.velleza.core.entity.R_Users;
import cc.velleza.core.view.SwitchView;
import cc.vset.zixing.R;
import cc.vset.zixing.TestApp;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** C1-C7: the child-guardian panel (bottom tab 2) and its switches, actions and device details. */
public class ChildGuardianTest extends TestApp {
	/**
	 * The watches of the parent22 and parent27 accounts.
	 */
	static final String SN22 = "358688000000022", SN27 = "358688000000027";


	/** Starts the activity the given one asked for last and lets it load. */
	@SuppressWarnings("unchecked")
	static ActivityController<Activity> open(Activity from) {
		// This takes the last started intent off the queue. If nothing was started, it is null and
		// the next line throws.
		Intent i = shadowOf(from).getNextStartedActivity();
		try {
			ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup();
			// Gives the new screen's load a moment of real time before the caller reads it.
			pause();
			return c;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks the view with the id and opens the screen it starts. */
	static Activity tap(Activity a, int id) {
		return tapped(a, id).get();
	}

	static ActivityController<Activity> tapped(Activity a, int id) {
		a.findViewById(id).performClick();
		return open(a);
	}

	/** The panel as the bottom bar's tab 2 opens it. */
	static Activity panel(String account) {
		// login returns the main screen. Its tab-2 button starts the panel.
		return tap(login(account), R.id.template_buttom_childGuardian);
	}

	static void pause() {
		long t = System.currentTimeMillis() + 600;
		// waitFor treats false as not yet there, so this waits about 600 ms while idling the main
		// looper every 20 ms.
		waitFor(() -> System.currentTimeMillis() > t);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The stand-in server's GetDeviceDetial reply for the watch. */
	static String detail(String serial) {
		// This asks the server over HTTP without going through the app, so it shows the stored
		// state rather than what the screen shows.
		return call("GetDeviceDetial", "{\"SerialNumber\":\"" + serial + "\"}");
	}

	/** Waits until the watch's GetDeviceDetial shows the JSON fragment. */
	static void detailShows(String serial, String fragment) {
		waitFor(() -> detail(serial).contains(fragment));
	}

	static boolean on(Activity a, int id) {
		return ((SwitchView) a.findViewById(id)).getSwitchStatus();
	}

	@Test
	public void parentPanelLoadsDeviceState() {
		Activity panel = panel("parent22");
		assertTrue(texts(panel).contains("深圳市南山区科技园"));
		// The expected switch states come from the server's reply, not from fixed values, since
		// earlier tests may have toggled them.
		assertEquals(detail(SN22).contains("\"Fanghuoqiang\":\"1\""), on(panel, R.id.template_fireWall_switch));
		assertEquals(detail(SN22).contains("\"GPSState\":true"), on(panel, R.id.template_GPS_switch));
		// Type 22 hides the find-device and work-mode rows that type 27 shows.
		assertFalse(panel.findViewById(R.id.childguardian_find_device).isShown());
		assertFalse(panel.findViewById(R.id.childguardian_mode_setting).isShown());
	}

	@Test
	public void fingerDragScrollsToTheGpsSwitch() {
		// Walks up the parents to the scroll container. If there is none, the cast eventually
		// fails.
		View gps = panel("parent22").findViewById(R.id.template_GPS_switch), scroll = gps;
		while (!(scroll instanceof cc.vset.zixing.view.ReboundScrollView))
			scroll = (View) scroll.getParent();
		Rect shown = new Rect();
		// At first the GPS switch is not fully on screen.
		assertFalse(gps.getLocalVisibleRect(shown) && shown.height() == gps.getHeight());
		long down = SystemClock.uptimeMillis();
		int y = scroll.getHeight() - 10;
		scroll.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, y, 0));
		// 30 moves, 10 ms apart, each 20 px higher, drag the finger 600 px up from near the bottom
		// edge.
		for (int step = 1; step <= 30; step++)
			scroll.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, 50, y - step * 20, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, 50, y - 600, 0));
		// Lets the scroll and its rebound settle before visibility is checked again.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(gps.getLocalVisibleRect(shown) && shown.height() == gps.getHeight());
	}

	@Test
	public void teacherPanelLoadsTheChosenStudentsDevice() {
		login("teacher");
		R_Users student = new R_Users();
		student.setSerialnumber("358688000000005");
		// The teacher picks a student by serial passed as the "target" extra. On this panel the
		// firewall switch is gone.
		Intent intent = new Intent().putExtra("target", student);
		Activity panel = Robolectric.buildActivity(a2_2_1_ChildGuardianActivity.class, intent).setup().get();
		waitFor(() -> texts(panel).contains("深圳市南山区科技园"));
		assertEquals(View.GONE, panel.findViewById(R.id.template_fireWall_switch).getVisibility());
	}

	@Test
	public void firewallType22() {
		Activity panel = panel("parent22");
		boolean was = on(panel, R.id.template_fireWall_switch);
		panel.findViewById(R.id.template_fireWall_switch).performClick();
		detailShows(SN22, "\"Fanghuoqiang\":\"" + (was ? "0" : "1") + "\"");
		waitFor(() -> "防火墙设置成功".equals(toast()));
	}

	@Test
	public void firewallType27ReloadsTheDevice() {
		Activity panel = panel("parent27");
		boolean was = on(panel, R.id.template_fireWall_switch);
		panel.findViewById(R.id.template_fireWall_switch).performClick();
		// For type 27 the flag is stored as text "true"/"false". String concatenation of !was
		// produces exactly that.
		detailShows(SN27, "\"Fanghuoqiang\":\"" + !was + "\"");
		waitFor(() -> "命令已经加入队列".equals(toast()));
		((SwitchView) panel.findViewById(R.id.template_fireWall_switch)).setSwitchStatus(was);
		waitFor(() -> {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			return on(panel, R.id.template_fireWall_switch) != was;
		});
	}

	@Test
	public void gpsSwitch() {
		Activity panel = panel("parent22");
		boolean was = on(panel, R.id.template_GPS_switch);
		panel.findViewById(R.id.template_GPS_switch).performClick();
		// GPSState is an unquoted JSON boolean, so !was concatenates to the bare true or false.
		detailShows(SN22, "\"GPSState\":" + !was);
		waitFor(() -> "GPS设置成功".equals(toast()));
	}

	@Test
	public void quickLocateType22() {
		panel("parent22").findViewById(R.id.childguardian_send_quick_locate).performClick();
		// Quick locate gives a different success toast for each type ("操作成功" here, "定位成功!" for
		// type 27).
		waitFor(() -> "操作成功".equals(toast()));
	}

	@Test
	public void quickLocateType27() {
		panel("parent27").findViewById(R.id.childguardian_send_quick_locate).performClick();
		waitFor(() -> "定位成功!".equals(toast()));
	}

	@Test
	public void findTheWatch() {
		Activity panel = panel("parent27");
		assertEquals(View.VISIBLE, panel.findViewById(R.id.childguardian_find_device).getVisibility());
		// The type 27 panel shows the find-device row but hides the upload-time row.
		assertEquals(View.GONE, panel.findViewById(R.id.childguardian_upload_time).getVisibility());
		panel.findViewById(R.id.childguardian_find_device).performClick();
		waitFor(() -> "命令已经加入队列".equals(toast()));
	}

	@Test
	public void workModeDialog() {
		Activity panel = panel("parent27");
		// The dialog checks mode_trajectory when WorkMode is 2 and mode_defaut otherwise. The test
		// picks the other mode, so the server should then hold 1 or 2 the other way round.
		boolean track = detail(SN27).contains("\"WorkMode\":2");
		panel.findViewById(R.id.childguardian_mode_setting).performClick();
		RadioGroup modes = ShadowDialog.getLatestDialog().findViewById(R.id.radiogroup);
		assertEquals(track ? R.id.mode_trajectory : R.id.mode_defaut, modes.getCheckedRadioButtonId());
		// Clearing old toasts ensures the wait below only accepts the toast from this mode change.
		ShadowToast.reset();
		modes.findViewById(track ? R.id.mode_defaut : R.id.mode_trajectory).performClick();
		waitFor(() -> "数据加载完毕!".equals(toast()));
		detailShows(SN27, "\"WorkMode\":" + (track ? 1 : 2));
		ShadowDialog.getLatestDialog().dismiss();
		panel.findViewById(R.id.childguardian_mode_setting).performClick();
		assertEquals(track ? R.id.mode_defaut : R.id.mode_trajectory, modes.getCheckedRadioButtonId());
	}

	@Test
	public void deviceDetails() {
		Activity info = tap(panel("parent22"), R.id.childguardian_device_info);
		waitFor(() -> texts(info).contains(SN22));
		// The info screen shows the watch name, two percentages from the seed data and the GPS
		// label.
		assertTrue(texts(info).containsAll(java.util.Arrays.asList("张小明的手表", "85%", "90%", "GPS")));
	}
}
