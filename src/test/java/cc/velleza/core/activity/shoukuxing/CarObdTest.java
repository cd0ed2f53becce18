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
import cc.velleza.core.util.MobileServiceClient;
import cc.vset.zixing.TestApp;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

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
		waitFor(() -> "12000".equals(mil.getText().toString()));
		MobileServiceClient.callForRawString("SetSHX913DOpt", "{\"Serialnumber\":\"" + CAR + "\",\"opt\":{\"Mil\":12345}}", true);
		a.doRefresh(null);
		waitFor(() -> "12345".equals(mil.getText().toString()));
		print("obd data", a);
	}

	@Test
	public void obdCheck() {
		ActivityOBDCheck a = start(ActivityOBDCheck.class, CAR);
		TextView progress = text(a, "progress_text");
		waitFor(() -> progress.getText().toString().startsWith("检测完成"));
		assertEquals(6, a.checkList.getAdapter().getCount());
		print("obd check", a);
	}

	@Test
	public void obdResponses() {
		SHX913SHX913ODBActivity a = start(SHX913SHX913ODBActivity.class, CAR);
		waitFor(() -> a.odbList != null && a.odbAdapter.getCount() == 6);
		a.listListener.onRefresh();
		a.odbInfos = null;
		waitFor(() -> a.odbInfos != null);
		a.listListener.onLoadMore();
		a.odbInfos = null;
		waitFor(() -> a.odbInfos != null);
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
		assertTrue(device().getSHX913Device_Config().getAlV1());
		alarms.performItemClick(null, 1, 0);
		Intent detail = shadowOf(a).getNextStartedActivity();
		ActivityAlarmDetail d = Robolectric.buildActivity(ActivityAlarmDetail.class, detail).setup().get();
		print("alarm detail", d);
		assertTrue(texts(d).contains("车门打开"));
	}

	@Test
	public void mileage() {
		ActivityOBDMilList a = start(ActivityOBDMilList.class, CAR);
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -6);
		text(a, "btn_select_start_time").performClick();
		a.timeWheel.initDateTimePicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		text(a, "btn_select_end_time").performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		text(a, "btn_query").performClick();
		waitFor(() -> a.reports != null);
		assertEquals(7, a.reports.size());
		print("mileage", a);
	}
}
