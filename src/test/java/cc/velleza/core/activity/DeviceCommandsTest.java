package cc.velleza.core.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cc.velleza.core.activity.shoukuxing.BaseDeviceDetailActivity;
import cc.velleza.core.activity.shoukuxing.DeviceDetailSendSMSActivity;
import cc.velleza.core.activity.shoukuxing.DeviceDetailSendVoiceCommandActivity;
import cc.velleza.core.dialog.IntervalDialog;
import cc.vset.zixing.R;
import cc.vset.zixing.TestApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** K5-K9: the menu rows of a type 22 device: screens, setting dialog, one-shot command, SMS and voice command. */
public class DeviceCommandsTest extends TestApp {
	/**
	 * Seed type 22 device; open() and interval() both use it.
	 */
	static final String SN = "358688000000022";

	static DeviceDatailActivity open() {
		loginIntent("parent22", "123456");
		return DeviceMenuTest.menu(SN, 22);
	}

	/** Taps the menu row with this label. */
	static void tap(DeviceDatailActivity a, String label) {
		View v = find(a.functionMenu, label);
		// Climbs from the label to the row view tagged with a DOG.DOI. The label must exist inside
		// such a row, or this throws.
		while (!(v.getTag() instanceof cc.velleza.core.entity.DOG.DOI))
			v = (View) v.getParent();
		v.performClick();
	}

	static View find(View v, String text) {
		// Depth first, checking the view itself before its children. Only the full text counts,
		// and null means no match.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
				if (f != null)
					return f;
			}
		return null;
	}

	static <T extends Activity> T next(Activity from, Class<T> cls) {
		// Waits for the screen to start another, then fails if it is of a different class.
		Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// Builds the started screen from the same intent, so it gets the extras the menu put in.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static void toast(Activity a, int id) {
		// Only the latest toast counts. Its text comes from the activity's resources.
		waitFor(() -> a.getString(id).equals(ShadowToast.getTextOfLatestToast()));
	}

	/** K7: "Locate now" sends the one-shot command, answered as queued. */
	@Test
	public void locateNow() {
		DeviceDatailActivity a = open();
		tap(a, "Locate now");
		toast(a, R.string.opt_success);
	}

	/** K7: a SHX606 command asks for confirmation, then is sent and answered as queued. */
	@Test
	public void shx606CommandConfirmed() {
		loginIntent("parent22", "123456");
		// Same login, but a SHX606 device with its own serial and type.
		DeviceDatailActivity a = DeviceMenuTest.menu("358688000000606", 606);
		tap(a, "Traffic");
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		// The command is only sent after this prompt is confirmed.
		assertEquals("确定发送路况信息吗?", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "命令已经加入队列".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** K6: the interval dialog shows the device's interval, saves a new one, and shows it when opened again. */
	@Test
	public void intervalDialogStoresSetting() {
		DeviceDatailActivity a = open();
		tap(a, "Report interval");
		IntervalDialog d = (IntervalDialog) ShadowDialog.getLatestDialog();
		EditText input = d.findViewById(R.id.txt_shx007_interval);
		// Read from the server, because earlier tests may have saved another interval.
		String was = interval();
		// The dialog shows the interval with an "s" suffix, e.g. "30s".
		waitFor(() -> (was + "s").equals(input.getText().toString()));
		// Adding 5 makes the saved value always differ from the shown one, e.g. 30 becomes 35.
		String next = String.valueOf(Integer.parseInt(was) + 5);
		input.setText(next);
		d.findViewById(R.id.btn_shx007_interval_setting).performClick();
		toast(a, R.string.opt_success);
		// Reopening checks that the dialog reads back the stored value, not the typed one.
		tap(a, "Report interval");
		EditText again = ShadowDialog.getLatestDialog().findViewById(R.id.txt_shx007_interval);
		waitFor(() -> (next + "s").equals(again.getText().toString()));
	}

	/** The device's IntervalTime as the shared stand-in server holds it now (earlier tests may change it). */
	static String interval() {
		// Takes the first quoted digit run after "IntervalTime". The response must contain it, or
		// group(1) throws.
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"IntervalTime\":\"(\\d+)\"")
				.matcher(call("GetDeviceDetial", "{\"SerialNumber\":\"" + SN + "\"}"));
		m.find();
		return m.group(1);
	}

	/** K5: the device info row opens the basic info screen of the device. */
	@Test
	public void deviceInfoScreen() {
		DeviceDatailActivity a = open();
		tap(a, "Device info");
		BaseDeviceDetailActivity info = next(a, BaseDeviceDetailActivity.class);
		waitFor(() -> texts(info).contains(SN));
		print("info", info);
	}

	/** K8: the send-command row opens the SMS screen, which sends the text to the device. */
	@Test
	public void sendSms() {
		DeviceDatailActivity a = open();
		tap(a, "Send command");
		DeviceDetailSendSMSActivity sms = next(a, DeviceDetailSendSMSActivity.class);
		((EditText) sms.findViewById(R.id.et_sms_receiver)).setText("13800000001");
		((EditText) sms.findViewById(R.id.et_sms_text)).setText("hello");
		sms.findViewById(R.id.btn_send_sms).performClick();
		waitFor(() -> "命令已经加入队列".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** K9: the voice command row opens its screen, which sends the command text. */
	@Test
	public void voiceCommand() {
		DeviceDatailActivity a = open();
		tap(a, "Voice command");
		DeviceDetailSendVoiceCommandActivity voice = next(a, DeviceDetailSendVoiceCommandActivity.class);
		((EditText) voice.findViewById(R.id.txt_voice_command_text)).setText("回家吃饭");
		voice.findViewById(R.id.btn_send_voice_command).performClick();
		toast(voice, R.string.voice_command_send_success);
	}
}
