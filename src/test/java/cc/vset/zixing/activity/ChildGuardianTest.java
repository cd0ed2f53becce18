package cc.vset.zixing.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cc.vset.zixing.R;
import cc.vset.zixing.TestApp;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChildGuardianTest extends TestApp {

	@SuppressWarnings("unchecked")
	static Activity start(Activity from) {
		Intent i = shadowOf(from).getNextStartedActivity();
		System.out.println("== starting " + i);
		try {
			Activity a = Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
			pause();
			return a;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static void pause() {
		long t = System.currentTimeMillis() + 600;
		waitFor(() -> System.currentTimeMillis() > t);
	}

	/** The stand-in server's GetDeviceDetial reply for the serial number. */
	static String detail(String serial) {
		return call("GetDeviceDetial", "{\"SerialNumber\":\"" + serial + "\"}");
	}

	static String call(String method, String json) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server().port() + "/Server/Mobileserver.asmx/" + method).openConnection();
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

	static void step(String name, Runnable r) {
		try {
			r.run();
			System.out.println("== " + name + " OK toast=" + ShadowToast.getTextOfLatestToast());
		} catch (Throwable t) {
			System.out.println("== " + name + " FAILED " + t);
			t.printStackTrace(System.out);
		}
	}

	static Activity cg;

	@Test
	public void probe22() {
		Activity main = login("parent22");
		main.findViewById(R.id.template_buttom_childGuardian).performClick();
		cg = start(main);
		print("cg", cg);
		String sn = "358688000000022";
		System.out.println("== detail " + detail(sn));
		step("firewall", () -> { cg.findViewById(R.id.template_fireWall_switch).performClick(); pause(); System.out.println(detail(sn)); });
		step("gps", () -> { cg.findViewById(R.id.template_GPS_switch).performClick(); pause(); System.out.println(detail(sn)); });
		step("locate", () -> { cg.findViewById(R.id.childguardian_send_quick_locate).performClick(); pause(); });
		step("info", () -> { cg.findViewById(R.id.childguardian_device_info).performClick(); print("info", start(cg)); });
		step("binding", () -> { cg.findViewById(R.id.childguardian_binding_number).performClick(); Activity a = start(cg); print("bind", a);
			((EditText) a.findViewById(R.id.txt_key1_phone)).setText("13900000001"); a.findViewById(R.id.btn_bindNum_set).performClick(); pause(); System.out.println(detail(sn)); });
		step("interval", () -> { cg.findViewById(R.id.childguardian_upload_time).performClick(); Activity a = start(cg); print("interval", a);
			((EditText) a.findViewById(R.id.txt_over_speed)).setText("120"); a.findViewById(R.id.btn_key1_set).performClick(); pause(); System.out.println(detail(sn)); });
		step("listen", () -> { cg.findViewById(R.id.childguardian_ListenerNumber).performClick(); Activity a = start(cg); print("listen", a);
			((EditText) a.findViewById(R.id.txt_over_speed)).setText("13900000009"); a.findViewById(R.id.btn_key1_set).performClick(); pause(); System.out.println(detail(sn)); });
		step("voice", () -> { cg.findViewById(R.id.childguardian_send_sound_command).performClick(); Activity a = start(cg); print("voice", a);
			((EditText) a.findViewById(R.id.txt_voice_command_text)).setText("回家吃饭"); a.findViewById(R.id.btn_send_voice_command).performClick(); pause(); });
		step("more", () -> {
			main.findViewById(main.getResources().getIdentifier("rl_7", "id", main.getPackageName())).performClick();
			Activity more = start(main);
			more.findViewById(R.id.more_wdnz).performClick();
			Activity alarm = start(more);
			print("alarm", alarm);
			ListView l = alarm.findViewById(R.id.template_alarmclock_listview);
			System.out.println("alarm count " + (l.getAdapter() == null ? -1 : l.getAdapter().getCount()));
			l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
			Activity ed = start(alarm);
			print("editor", ed);
			more.findViewById(R.id.more_qjms).performClick();
			Activity scene = start(more);
			print("scene", scene);
		});
	}

	@Test
	public void probe27() {
		Activity main = login("parent27");
		main.findViewById(R.id.template_buttom_childGuardian).performClick();
		cg = start(main);
		print("cg", cg);
		String sn = "358688000000027";
		System.out.println("== detail " + detail(sn));
		step("firewall", () -> { cg.findViewById(R.id.template_fireWall_switch).performClick(); pause(); pause(); System.out.println(detail(sn)); });
		step("locate", () -> { cg.findViewById(R.id.childguardian_send_quick_locate).performClick(); pause(); });
		step("find", () -> { cg.findViewById(R.id.childguardian_find_device).performClick(); pause(); });
		step("mode", () -> { cg.findViewById(R.id.childguardian_mode_setting).performClick(); pause(); });
		step("binding", () -> { cg.findViewById(R.id.childguardian_binding_number).performClick(); Activity a = start(cg); print("bind", a);
			((EditText) a.findViewById(R.id.txt_key1_phone)).setText("13900000001"); a.findViewById(R.id.btn_bindNum_set).performClick(); pause(); System.out.println(detail(sn)); });
		step("listen", () -> { cg.findViewById(R.id.childguardian_ListenerNumber).performClick(); Activity a = start(cg); print("listen", a);
			((EditText) a.findViewById(R.id.txt_over_speed)).setText("13900000009"); a.findViewById(R.id.btn_key1_set).performClick(); pause(); System.out.println(detail(sn)); });
		step("alarm", () -> {
			main.findViewById(main.getResources().getIdentifier("rl_3", "id", main.getPackageName())).performClick();
			Activity alarm = start(main);
			print("alarm", alarm);
			ListView l = alarm.findViewById(R.id.template_alarmclock_listview);
			System.out.println("alarm count " + (l.getAdapter() == null ? -1 : l.getAdapter().getCount()));
		});
		step("record", () -> { main.findViewById(main.getResources().getIdentifier("rl_4", "id", main.getPackageName())).performClick(); pause(); });
	}
}
