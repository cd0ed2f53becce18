/*
 * Robolectric tests that drive the alarm-clock, scene-mode and fence-list screens end to end. Each
 * test logs in, starts the screen with a plain intent, edits an entry in the child edit screen and
 * hands that screen's started intent back to the list with newIntent. It then saves from the
 * header button and checks the stored values on a freshly opened screen. The fence tests check
 * that an idle list keeps its adapter, that a pull replaces it, and that paging adds rows.
 * Asynchronous loads are awaited with waitFor, and the main looper is idled so posted work runs.
 */
package cc.velleza.core.activity.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.view.SwitchView;
import cc.vset.zixing.R;
import cc.vset.zixing.TestApp;
import cc.vset.zixing.activity.FenceTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** K10-K12: core's fence list, alarm clocks and scene modes, as the device menu opens them (no extras). */
public class AutomationScreensTest extends TestApp {

	/** student4 (a type 22 watch) logged in; the screen started as the menu starts it. */
	static <T extends Activity> ActivityController<T> screen(Class<T> type) {
		loginIntent("student4", "123456");
		// Clearing the toast record means a later check of the latest toast can only see messages
		// from this screen.
		ShadowToast.reset();
		// setup() runs the activity through create, start, resume and visible, so the layout
		// exists and loading has begun on return.
		return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup();
	}

	/** The screen's own button in the template header (save / confirm). */
	static View header(TemplateActivity a) {
		// Assumes the template puts the screen's action view first in moreButtonLayout.
		return a.moreButtonLayout.getChildAt(0);
	}

	/**
	 * Builds a fresh row view from the adapter instead of reading an on-screen child, so the row
	 * works whether or not the list has laid it out.
	 */
	static String time(ListView list, int row) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.alarmclock_item_time)).getText().toString();
	}

	@Test
	public void alarmClocks() {
		ActivityController<AlarmClockActivity> c = screen(AlarmClockActivity.class);
		ListView list = c.get().findViewById(R.id.template_alarmclock_listview);
		// The adapter is filled asynchronously, and this user is expected to have exactly three
		// alarms.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		SwitchView last = list.getAdapter().getView(2, null, list).findViewById(R.id.alarmclock_item_switch);
		// The third row's switch is flipped before editing; after the save, the reopened screen
		// must show the inverse of was.
		boolean was = last.getSwitchStatus();
		last.performClick();

		list.performItemClick(null, 0, 0);
		UpdateAlarmClockActivity edit = openNext(c.get());
		edit.findViewById(R.id.template_updatealarmclock_time).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		TimePicker wheel = find(picker.getWindow().getDecorView(), TimePicker.class);
		wheel.setCurrentHour(6);
		wheel.setCurrentMinute(45);
		// AlertDialog runs its button listener through a posted message, so the main looper is
		// idled to apply the picked time before saving.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		header(edit).performClick();
		// The edit screen's started intent carries the edited alarm back; newIntent delivers it to
		// the same list instance.
		c.newIntent(shadowOf(edit).getNextStartedActivity());
		// Hour 6 and minute 45 appear zero-padded as 06:45.
		assertEquals("06:45", time(list, 0));

		header(c.get()).performClick();
		waitFor(() -> "保存设置成功!".equals(ShadowToast.getTextOfLatestToast()));
		// A second screen loads from the stored settings, so these checks show the save persisted
		// and not just local state.
		ListView again = screen(AlarmClockActivity.class).get().findViewById(R.id.template_alarmclock_listview);
		waitFor(() -> again.getAdapter() != null);
		assertEquals("06:45", time(again, 0));
		assertEquals(!was, ((SwitchView) again.getAdapter().getView(2, null, again).findViewById(R.id.alarmclock_item_switch)).getSwitchStatus());
	}

	/**
	 * Depth-first search that checks the root first and returns null when no view of the type
	 * exists; for a non-group view, the instanceof test in the loop condition ends the loop at
	 * once.
	 */
	static <T extends View> T find(View root, Class<T> kind) {
		if (kind.isInstance(root))
			return kind.cast(root);
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T t = find(((ViewGroup) root).getChildAt(i), kind);
			if (t != null)
				return t;
		}
		return null;
	}

	@Test
	public void sceneMode() {
		ActivityController<SceneModeActivity> c = screen(SceneModeActivity.class);
		// The first mode being checked signals that the current mode has loaded.
		waitFor(() -> ((RadioButton) c.get().findViewById(R.id.template_scenemode_m0)).isChecked());
		c.get().findViewById(R.id.template_scenemode_item_m2).performClick();
		UpdateSceneModeActivity edit = openNext(c.get());
		((CheckBox) edit.findViewById(R.id.template_updatescenemode_check)).setChecked(true);
		((SeekBar) edit.findViewById(R.id.template_updatescenemode_cv).findViewById(R.id.seekBar1)).setProgress(30);
		header(edit).performClick();
		// As with alarms, the edit screen's result is delivered back to the same list screen.
		c.newIntent(shadowOf(edit).getNextStartedActivity());
		assertTrue(((RadioButton) c.get().findViewById(R.id.template_scenemode_m2)).isChecked());

		header(c.get()).performClick();
		waitFor(() -> "保存设置成功!".equals(ShadowToast.getTextOfLatestToast()));
		SceneModeActivity again = screen(SceneModeActivity.class).get();
		// Waiting for m2 on the fresh screen shows that the chosen mode was stored.
		waitFor(() -> ((RadioButton) again.findViewById(R.id.template_scenemode_m2)).isChecked());
		again.findViewById(R.id.template_scenemode_item_m2).performClick();
		UpdateSceneModeActivity edit2 = openNext(again);
		// The progress of 30 set before saving must come back on the reopened edit screen.
		assertEquals(30, ((SeekBar) edit2.findViewById(R.id.template_updatescenemode_cv).findViewById(R.id.seekBar1)).getProgress());
	}

	/** The list stays put once loaded; a pull reloads it, the footer asks for the next (empty) page. */
	@Test
	public void fenceListRefreshAndMore() {
		GaoDeElectronicFenceListActivity list = FenceTest.list();
		Object adapter = FenceTest.rows(list).getAdapter();
		// Three seconds of looper time plus one real half-second sleep (the lambda sleeps once and
		// returns true) give any automatic reload time to run; the adapter must still be the same
		// object afterwards.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		waitFor(() -> { try { Thread.sleep(500); } catch (InterruptedException e) { } return true; });
		assertSame("reloads by itself", adapter, FenceTest.rows(list).getAdapter());

		pull(FenceTest.rows(list));
		// A pull must swap in a new adapter that holds rows.
		waitFor(() -> FenceTest.rows(list).getAdapter() != adapter && !FenceTest.names(list).isEmpty());
		assertNotSame(adapter, FenceTest.rows(list).getAdapter());

		int shown = FenceTest.names(list).size();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// The footer is found by its text among the window's touchable views and clicked.
		for (View v : list.getWindow().getDecorView().getTouchables())
			if (v instanceof TextView && "查看更多".contentEquals(((TextView) v).getText()))
				v.performClick();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// The next page is empty, so the end-of-data toast appears and the row count stays at what
		// the refresh showed.
		waitFor(() -> "所有数据已经加载完毕!".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(shown, FenceTest.names(list).size());
	}

	/** With two pages loaded (student4 has 21 fences), a tap on the first row still opens the first fence. */
	@Test
	public void fenceTapAfterLoadMore() {
		// Twenty-one extra fences are added through the service so the list needs a second page;
		// the first wait expects a page of 20.
		for (int i = 0; i < 21; i++)
			call("SaveOrUpdateGeography", "{\"entity\":{\"_id\":\"more" + i + "\",\"Name\":\"围栏" + i
					+ "\",\"Geography\":\"22.54,114.05;\",\"Type\":0,\"Serialnumber\":\"358688000000004\"},\"IsAdd\":\"true\"}");
		try {
			GaoDeElectronicFenceListActivity list = screen(GaoDeElectronicFenceListActivity.class).get();
			waitFor(() -> FenceTest.names(list).size() == 20);
			ListView rows = FenceTest.rows(list);
			((ViewGroup) rows.getAdapter().getView(21, null, rows)).getChildAt(0).performClick(); // the "查看更多" footer, scrolled off
			ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
			waitFor(() -> FenceTest.names(list).size() == 21);
			// After the second page is appended, row 1 must still map to the first name.
			rows.performItemClick(null, 1, 0);
			assertEquals(FenceTest.names(list).get(0), VellezaCoreConfig.CurGeography.getName());
		} finally {
			// The current-fence static and the added fences are removed even on failure, so other
			// tests see unchanged data.
			VellezaCoreConfig.CurGeography = null;
			for (int i = 0; i < 21; i++)
				call("DeleteGeography", "{\"Id\":\"more" + i + "\"}");
		}
	}
}
