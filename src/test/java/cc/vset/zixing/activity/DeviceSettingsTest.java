/*
 * Drives the device settings screens for the devices SN22 and SN27 through Robolectric, each
 * reached from the panel or main screen of the user parent22 or parent27. Most tests first check
 * that a field starts with the value the device detail holds, then type a new value, tap the
 * screen's set or save button and check that the detail (or the server's reply) carries it, often
 * followed by the 设置成功 toast. The alarm clock and scene mode tests hold on to the list screen's
 * ActivityController, so that the editor's result intent can be handed back to that same list
 * before it saves. type and field write and read an EditText by id.
 */
package cc.vset.zixing.activity;

import static cc.vset.zixing.activity.ChildGuardianTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TimePicker;

import cc.velleza.core.view.SwitchView;
import cc.vset.zixing.R;
import cc.vset.zixing.TestApp;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** C8-C14: the device settings screens the panel's rows open, alarm clocks, scene mode and the watch recording. */
public class DeviceSettingsTest extends TestApp {

	/**
	 * Replaces the whole text of the EditText with the given id; an id that names another kind of
	 * view fails the cast with ClassCastException.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Reads the current text of the EditText with the given id as a String, for comparison with
	 * the JSON in the device detail.
	 */
	static String field(Activity a, int id) {
		return ((EditText) a.findViewById(id)).getText().toString();
	}

	@Test
	public void bindingNumbersType22() {
		Activity panel = panel("parent22");
		// The panel is kept in a variable because the same row is tapped again at the end to
		// reopen the screen.
		Activity screen = tap(panel, R.id.childguardian_binding_number);
		// Ids and JSON keys are offset by one here: txt_key2_phone must show the stored
		// Key1CallNo, and txt_key1_phone, typed below, is saved as KeySOSCallNo.
		assertTrue(detail(SN22).contains("\"Key1CallNo\":\"" + field(screen, R.id.txt_key2_phone) + "\""));
		type(screen, R.id.txt_key1_phone, "13912340022");
		screen.findViewById(R.id.btn_bindNum_set).performClick();
		detailShows(SN22, "\"KeySOSCallNo\":\"13912340022\"");
		waitFor(() -> "设置成功".equals(toast()));
		// Tapping the row again opens a new screen, so the number read back comes from the saved
		// settings rather than from the old screen's field.
		assertEquals("13912340022", field(tap(panel, R.id.childguardian_binding_number), R.id.txt_key1_phone));
	}

	@Test
	public void bindingNumbersType27() {
		Activity screen = tap(panel("parent27"), R.id.childguardian_binding_number);
		// This device's screen labels its keys 爸爸, 妈妈 and SOS and hides the key list lv_keylis.
		assertTrue(texts(screen).containsAll(java.util.Arrays.asList("爸爸", "妈妈", "SOS")));
		assertEquals(View.GONE, screen.findViewById(R.id.lv_keylis).getVisibility());
		// For this device type txt_key2_phone pairs with ButtonNo2, and txt_key3_phone is saved as
		// SOSNo, so the same screen writes different JSON keys than it does for SN22.
		assertTrue(detail(SN27).contains("\"ButtonNo2\":\"" + field(screen, R.id.txt_key2_phone) + "\""));
		type(screen, R.id.txt_key3_phone, "13912340027");
		screen.findViewById(R.id.btn_bindNum_set).performClick();
		detailShows(SN27, "\"SOSNo\":\"13912340027\"");
	}

	@Test
	public void uploadInterval() {
		Activity screen = tap(panel("parent22"), R.id.childguardian_upload_time);
		// The interval screen reuses the ids txt_over_speed and btn_key1_set; the number is stored
		// as a string, so typing 125 must give "IntervalTime":"125".
		assertTrue(detail(SN22).contains("\"IntervalTime\":\"" + field(screen, R.id.txt_over_speed) + "\""));
		type(screen, R.id.txt_over_speed, "125");
		screen.findViewById(R.id.btn_key1_set).performClick();
		detailShows(SN22, "\"IntervalTime\":\"125\"");
		waitFor(() -> "设置成功".equals(toast()));
	}

	@Test
	public void listenNumberType22() {
		Activity screen = tap(panel("parent22"), R.id.childguardian_ListenerNumber);
		// The listen number screen uses the same two ids; for SN22 the value is kept under
		// ListenNum.
		assertTrue(detail(SN22).contains("\"ListenNum\":\"" + field(screen, R.id.txt_over_speed) + "\""));
		type(screen, R.id.txt_over_speed, "13912349922");
		screen.findViewById(R.id.btn_key1_set).performClick();
		detailShows(SN22, "\"ListenNum\":\"13912349922\"");
		waitFor(() -> "设置成功".equals(toast()));
	}

	@Test
	public void listenNumberType27() {
		Activity screen = tap(panel("parent27"), R.id.childguardian_ListenerNumber);
		type(screen, R.id.txt_over_speed, "13912349927");
		screen.findViewById(R.id.btn_key1_set).performClick();
		// For SN27 the same screen saves under ListenNo instead of ListenNum.
		detailShows(SN27, "\"ListenNo\":\"13912349927\"");
	}

	@Test
	public void voiceCommand() {
		Activity screen = tap(panel("parent22"), R.id.childguardian_send_sound_command);
		type(screen, R.id.txt_voice_command_text, "回家吃饭");
		screen.findViewById(R.id.btn_send_voice_command).performClick();
		// Only the success toast is checked, since no device detail key is asserted for a voice
		// command.
		waitFor(() -> "设置成功".equals(toast()));
	}

	/** Opens the alarm list, turns clock 0 off, sets clock 1 to 06:45 in the editor, saves, and opens the list again. */
	static void alarmClocks(Activity from, int rowId) {
		// The controller is kept, not just the activity, so that newIntent can deliver the
		// editor's result to this same list activity later.
		ActivityController<Activity> list = tapped(from, rowId);
		ListView l = list.get().findViewById(R.id.template_alarmclock_listview);
		// At least two clocks are needed, because clock 0 is toggled and clock 1 is edited.
		waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() > 1);
		SwitchView first = (SwitchView) l.getAdapter().getView(0, null, l).findViewById(R.id.alarmclock_item_switch);
		// The old state is kept, so the final check holds whichever way clock 0 starts: if it was
		// on, it must come back off.
		boolean was = first.getSwitchStatus();
		first.performClick();
		// An item click with no view, at position 1 and id 1, asks the list to open the editor for
		// the second clock.
		l.performItemClick(null, 1, 1);
		Activity editor = open(list.get()).get();
		// The TimePicker is found by position, as the second-last child of the editor's body, so
		// adding or reordering body views breaks this lookup.
		TimePicker picker = (TimePicker) ((a1_Parent) editor).bodyContent.getChildAt(((a1_Parent) editor).bodyContent.getChildCount() - 2);
		picker.setCurrentHour(6);
		picker.setCurrentMinute(45);
		((a1_Parent) editor).headerMore.getChildAt(0).performClick();
		// The intent the editor started on saving is delivered to the existing list activity
		// rather than built as a new one.
		list.newIntent(shadowOf(editor).getNextStartedActivity());
		((a1_Parent) list.get()).headerMore.getChildAt(0).performClick();
		pause();
		// A freshly opened list must show both changes, which proves they were saved and not only
		// held on the old screen.
		Activity again = tapped(from, rowId).get();
		ListView l2 = again.findViewById(R.id.template_alarmclock_listview);
		waitFor(() -> l2.getAdapter() != null && l2.getAdapter().getCount() > 1);
		assertEquals(!was, ((SwitchView) l2.getAdapter().getView(0, null, l2).findViewById(R.id.alarmclock_item_switch)).getSwitchStatus());
		assertTrue(texts(again).contains("06:45"));
	}

	@Test
	public void alarmClocksType22() {
		Activity more = tap(login("parent22"), R.id.rl_7);
		// For SN22 the alarm list sits behind the more hub (tile rl_7), while for SN27 it is the
		// main screen's own tile rl_3.
		alarmClocks(more, R.id.more_wdnz);
	}

	@Test
	public void alarmClocksType27() {
		alarmClocks(login("parent27"), R.id.rl_3);
	}

	@Test
	public void sceneMode() {
		Activity more = tap(login("parent22"), R.id.rl_7);
		ActivityController<Activity> scene = tapped(more, R.id.more_qjms);
		// The mode that is not selected gets picked, so the save always changes something: if m2
		// is checked, item m3 is tapped, otherwise item m2.
		boolean two = ((RadioButton) scene.get().findViewById(R.id.template_scenemode_m2)).isChecked();
		scene.get().findViewById(two ? R.id.template_scenemode_item_m3 : R.id.template_scenemode_item_m2).performClick();
		Activity editor = open(scene.get()).get();
		((CheckBox) editor.findViewById(R.id.template_updatescenemode_check)).setChecked(true);
		((SeekBar) editor.findViewById(R.id.template_updatescenemode_cv).findViewById(R.id.seekBar1)).setProgress(37);
		((ViewGroup) editor.findViewById(R.id.template_header_more)).getChildAt(0).performClick();
		// As with the alarm clocks, the editor's result intent goes back to the existing scene
		// mode activity before its header button saves.
		scene.newIntent(shadowOf(editor).getNextStartedActivity());
		((a1_Parent) scene.get()).headerMore.getChildAt(0).performClick();
		waitFor(() -> "保存设置成功!".equals(toast()));
		// The server's SHX007GetScenemode reply must carry the seek bar value 37 as a bare number
		// under CV.
		assertTrue(call("SHX007GetScenemode", "{\"Serialnumber\":\"" + SN22 + "\"}").contains("\"CV\":37"));
		Activity again = tapped(more, R.id.more_qjms).get();
		waitFor(() -> ((RadioButton) again.findViewById(two ? R.id.template_scenemode_m3 : R.id.template_scenemode_m2)).isChecked());
	}

	@Test
	public void watchRecording() {
		a2_1_MainActivity main = login("parent27");
		main.findViewById(R.id.rl_4).performClick();
		assertTrue(main.recordDialog.isShowing());
		// The record button is found as child 1 of the dialog's content view, so a change to that
		// layout's order breaks this lookup.
		Button record = (Button) ((ViewGroup) main.recordDialog.getContentView()).getChildAt(1);
		record.performClick();
		waitFor(() -> "已通知手表录音: 命令已经加入队列".equals(toast()));
	}
}
