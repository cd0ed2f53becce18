package cc.velleza.core.activity.shoukuxing;

import static cc.velleza.core.activity.cloudhealth.CloudHealthTest.start;
import static cc.velleza.core.activity.cloudhealth.CloudHealthTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.ObdInfo;
import cc.velleza.core.entity.SHX913DeviceState;
import cc.velleza.core.util.MobileServiceClient;
import cc.vset.zixing.TestApp;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** K19-K25: the car (SHX913 / OBD) screens of the seed car. */
public class CarObdTest extends TestApp {
	static final String CAR = "358688000000913";

	static Device device() {
		Map<String, Object> p = new HashMap<>();
		p.put("SerialNumber", CAR);
		return MobileServiceClient.callForValue("GetDeviceDetial", p, Device.class);
	}

	@Test
	public void obdData() {
		ActivityOBDData a = start(ActivityOBDData.class, CAR);
		TextView mil = text(a, "tv_mil");
		waitFor(() -> String.valueOf(device().getSHX913Device_Config().getMil()).equals(mil.getText().toString()));
		String more = String.valueOf(device().getSHX913Device_Config().getMil() + 345);
		MobileServiceClient.callForRawString("SetSHX913DOpt", "{\"Serialnumber\":\"" + CAR + "\",\"opt\":{\"Mil\":" + more + "}}", true);
		a.doRefresh(null);
		waitFor(() -> more.equals(mil.getText().toString()));
		print("obd data", a);
	}

	/** An OBD reply without engine and fuel values leaves the needles at rest and fills the rest. */
	@Test
	public void obdDataWithoutEngineValues() {
		ActivityOBDData a = start(ActivityOBDData.class, CAR);
		ObdInfo obd = new ObdInfo();
		obd.setV041("100");
		SHX913DeviceState state = new SHX913DeviceState();
		state.setObdInfo(obd);
		a.new LoadStateTask().showState(state);
		assertEquals("100", ((TextView) text(a, "tv_mil")).getText().toString());
	}

	@Test
	public void obdCheck() {
		ActivityOBDCheck a = start(ActivityOBDCheck.class, CAR);
		TextView progress = text(a, "progress_text");
		waitFor(() -> progress.getText().toString().startsWith("检测完成"));
		assertEquals(6, a.checkList.getAdapter().getCount());
		assertEquals(100, a.progress);
		print("obd check", a);
	}

	@Test
	public void obdResponses() {
		SHX913SHX913ODBActivity a = start(SHX913SHX913ODBActivity.class, CAR);
		waitFor(() -> a.odbList != null && a.odbAdapter.getCount() == 6);
		a.listListener.onRefresh();
		a.odbInfos = null;
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		assertEquals(6, a.odbInfos.size());
		a.listListener.onLoadMore();
		a.odbInfos = null;
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		assertEquals(6, a.odbAdapter.getCount());
		OBDDevicelistActivity.isSafeSetting = false;
		OBDDevicelistActivity list = Robolectric.buildActivity(OBDDevicelistActivity.class, new Intent()).setup().get();
		waitFor(() -> list.adapter != null && list.adapter.getCount() == 1);
		list.listView.performItemClick(null, 1, 0);
		assertEquals(SHX913SHX913ODBActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void safeSetting() {
		ActivitySafeSetting a = start(ActivitySafeSetting.class, CAR);
		ListView alarms = text(a, "list_safe");
		waitFor(() -> alarms.getAdapter() != null && alarms.getAdapter().getCount() == 3);
		ToggleButton gis = text(a, "tgl_btn_gis");
		gis.performClick();
		waitFor(() -> device().getSHX913Device_Config().getAlV4() == gis.isChecked());
		alarms.performItemClick(null, 1, 0);
		Intent detail = shadowOf(a).getNextStartedActivity();
		ActivityAlarmDetail d = Robolectric.buildActivity(ActivityAlarmDetail.class, detail).setup().get();
		print("alarm detail", d);
		assertTrue(texts(d).contains("车门打开"));
	}

	/** A switch the server does not save (a watch, which has no car settings) shows the failure toast. */
	@Test
	public void safeSettingSaveFails() {
		ActivitySafeSetting a = start(ActivitySafeSetting.class, "358688000000022");
		waitFor(() -> a.device != null && !a.initialized);
		((ToggleButton) text(a, "tgl_btn_gis")).performClick();
		assertEquals("设置失败!", waitFor(() -> ShadowToast.getTextOfLatestToast()));
	}

	/** Confirms the date dialog now showing. */
	static void ok() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void mileage() {
		ActivityOBDMilList a = start(ActivityOBDMilList.class, CAR);
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -6);
		text(a, "btn_select_start_time").performClick();
		a.timeWheel.initDateTimePicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0);
		ok();
		text(a, "btn_select_end_time").performClick();
		ok();
		text(a, "btn_query").performClick();
		waitFor(() -> a.reports != null);
		assertEquals(7, a.reports.size());
		print("mileage", a);
	}

	/** Picks the item of the dialog now showing that has the text. */
	static void pick(String item) {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		ListView l = d.getListView();
		for (int i = 0; i < l.getCount(); i++)
			if (item.equals(l.getItemAtPosition(i))) {
				l.performItemClick(null, i, i);
				return;
			}
		throw new AssertionError(item + " not offered");
	}

	@Test
	public void carType() {
		DeviceDetailCarTypeSetting a = start(DeviceDetailCarTypeSetting.class, CAR);
		TextView type = text(a, "tv_car_type");
		waitFor(() -> "朗逸 1.6L 自动舒适版".equals(type.getText().toString()));
		cc.velleza.core.activity.DeviceDatailActivity.currentDevice = device();
		a.toggleCarType(null);
		ActivityToggleCarType t = Robolectric.buildActivity(ActivityToggleCarType.class, shadowOf(a).getNextStartedActivity()).setup().get();
		waitFor(() -> t.items != null);
		text(t, "img_select_brand").performClick();
		pick("丰田");
		waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
		pick("卡罗拉");
		waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
		pick("卡罗拉 1.2T 精英版");
		((TextView) text(t, "edit_actua_number")).setText("20000");
		t.doOK(null);
		DeviceDetailCarTypeSetting b = Robolectric.buildActivity(DeviceDetailCarTypeSetting.class, shadowOf(t).getNextStartedActivity()).setup().get();
		waitFor(() -> "卡罗拉 1.2T 精英版".equals(((TextView) text(b, "tv_car_type")).getText().toString()));
		assertEquals(20000, device().getSHX913Device_Config().getMil());
	}

	/** A tab page opened before the car data arrives shows it once it arrives. */
	@Test
	public void carTypeTabOpenedBeforeLoad() {
		start(DeviceDetailCarTypeSetting.class, CAR); // logs in and sets the current device
		PausedExecutorService tasks = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(tasks);
		try {
			DeviceDetailCarTypeSetting a = Robolectric.buildActivity(DeviceDetailCarTypeSetting.class, new Intent()).setup().get();
			a.doClick(text(a, "btn_synthesize_params"));
			tasks.runAll();
			shadowOf(android.os.Looper.getMainLooper()).idle();
			assertEquals("朗逸 1.6L 自动舒适版", ((TextView) text(a, "tv_car_type_name")).getText().toString());
		} finally {
			ShadowPausedAsyncTask.overrideExecutor(null);
			tasks.shutdown();
		}
	}

	@Test
	public void driverRecord() {
		ActivityDriverRecord a = start(ActivityDriverRecord.class, CAR);
		waitFor(() -> a.adapter != null);
		assertEquals(4, a.adapter.getGroupCount());
		a.recordList.expandGroup(0);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		print("driver record", a);
		assertTrue(String.join(" ", texts(a)).contains("12.5"));
	}
}
