package cc.vset.zixing.activity;

import static cc.vset.zixing.activity.ChildGuardianTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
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

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String field(Activity a, int id) {
		return ((EditText) a.findViewById(id)).getText().toString();
	}

	@Test
	public void bindingNumbersType22() {
		Activity panel = panel("parent22");
		Activity screen = tap(panel, R.id.childguardian_binding_number);
		assertEquals("13800000002", field(screen, R.id.txt_key2_phone));
		type(screen, R.id.txt_key1_phone, "13900000001");
		screen.findViewById(R.id.btn_bindNum_set).performClick();
		detailShows(SN22, "\"KeySOSCallNo\":\"13900000001\"");
		waitFor(() -> "设置成功".equals(toast()));
		assertEquals("13900000001", field(tap(panel, R.id.childguardian_binding_number), R.id.txt_key1_phone));
	}

	@Test
	public void bindingNumbersType27() {
		Activity screen = tap(panel("parent27"), R.id.childguardian_binding_number);
		assertEquals("13800000002", field(screen, R.id.txt_key2_phone));
		type(screen, R.id.txt_key3_phone, "13900000003");
		screen.findViewById(R.id.btn_bindNum_set).performClick();
		detailShows(SN27, "\"SOSNo\":\"13900000003\",\"ListenNo\":\"13800000001\"");
	}

	@Test
	public void uploadInterval() {
		Activity screen = tap(panel("parent22"), R.id.childguardian_upload_time);
		assertEquals("60", field(screen, R.id.txt_over_speed));
		type(screen, R.id.txt_over_speed, "120");
		screen.findViewById(R.id.btn_key1_set).performClick();
		detailShows(SN22, "\"IntervalTime\":\"120\"");
		waitFor(() -> "设置成功".equals(toast()));
	}

	@Test
	public void listenNumberType22() {
		Activity screen = tap(panel("parent22"), R.id.childguardian_ListenerNumber);
		assertEquals("13800000001", field(screen, R.id.txt_over_speed));
		type(screen, R.id.txt_over_speed, "13900000009");
		screen.findViewById(R.id.btn_key1_set).performClick();
		detailShows(SN22, "\"ListenNum\":\"13900000009\"");
		waitFor(() -> "设置成功".equals(toast()));
	}

	@Test
	public void listenNumberType27() {
		Activity screen = tap(panel("parent27"), R.id.childguardian_ListenerNumber);
		type(screen, R.id.txt_over_speed, "13900000008");
		screen.findViewById(R.id.btn_key1_set).performClick();
		detailShows(SN27, "\"ListenNo\":\"13900000008\"");
	}

	@Test
	public void voiceCommand() {
		Activity screen = tap(panel("parent22"), R.id.childguardian_send_sound_command);
		type(screen, R.id.txt_voice_command_text, "回家吃饭");
		screen.findViewById(R.id.btn_send_voice_command).performClick();
		waitFor(() -> "设置成功".equals(toast()));
	}

	/** Opens the alarm list, turns clock 0 off, sets clock 1 to 06:45 in the editor, saves, and opens the list again. */
	static void alarmClocks(Activity from, int rowId) {
		ActivityController<Activity> list = tapped(from, rowId);
		ListView l = list.get().findViewById(R.id.template_alarmclock_listview);
		waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() == 3);
		SwitchView first = (SwitchView) l.getAdapter().getView(0, null, l).findViewById(R.id.alarmclock_item_switch);
		assertTrue(first.getSwitchStatus());
		first.performClick();
		l.performItemClick(null, 1, 1);
		Activity editor = open(list.get()).get();
		TimePicker picker = (TimePicker) ((a1_Parent) editor).bodyContent.getChildAt(((a1_Parent) editor).bodyContent.getChildCount() - 2);
		picker.setCurrentHour(6);
		picker.setCurrentMinute(45);
		((a1_Parent) editor).headerMore.getChildAt(0).performClick();
		list.newIntent(org.robolectric.Shadows.shadowOf(editor).getNextStartedActivity());
		((a1_Parent) list.get()).headerMore.getChildAt(0).performClick();
		pause();
		Activity again = tapped(from, rowId).get();
		ListView l2 = again.findViewById(R.id.template_alarmclock_listview);
		waitFor(() -> l2.getAdapter() != null && l2.getAdapter().getCount() == 3);
		assertFalse(((SwitchView) l2.getAdapter().getView(0, null, l2).findViewById(R.id.alarmclock_item_switch)).getSwitchStatus());
		assertTrue(texts(again).contains("06:45"));
	}

	@Test
	public void alarmClocksType22() {
		Activity more = tap(main("parent22"), R.id.rl_7);
		alarmClocks(more, R.id.more_wdnz);
	}

	@Test
	public void alarmClocksType27() {
		alarmClocks(main("parent27"), R.id.rl_3);
	}

	@Test
	public void sceneMode() {
		Activity more = tap(main("parent22"), R.id.rl_7);
		ActivityController<Activity> scene = tapped(more, R.id.more_qjms);
		scene.get().findViewById(R.id.template_scenemode_item_m2).performClick();
		Activity editor = open(scene.get()).get();
		android.widget.CheckBox start = editor.findViewById(R.id.template_updatescenemode_check);
		start.setChecked(true);
		((ViewGroup) editor.findViewById(R.id.template_header_more)).getChildAt(0).performClick();
		scene.newIntent(org.robolectric.Shadows.shadowOf(editor).getNextStartedActivity());
		((a1_Parent) scene.get()).headerMore.getChildAt(0).performClick();
		waitFor(() -> "保存设置成功!".equals(toast()));
		Activity again = tapped(more, R.id.more_qjms).get();
		waitFor(() -> ((android.widget.RadioButton) again.findViewById(R.id.template_scenemode_m2)).isChecked());
	}

	@Test
	public void watchRecording() {
		a2_1_MainActivity main = (a2_1_MainActivity) main("parent27");
		main.findViewById(R.id.rl_4).performClick();
		assertTrue(main.recordDialog.isShowing());
		Button record = (Button) ((ViewGroup) main.recordDialog.getContentView()).getChildAt(1);
		record.performClick();
		waitFor(() -> "已通知手表录音: 命令已经加入队列".equals(toast()));
	}
}
