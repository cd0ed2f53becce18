/*
 * Robolectric tests for the health band's screens. Each test starts a screen for a device serial,
 * waits for the asynchronous load to fill text views or the chart dataset, then pages to the next
 * day or range and checks that the view changed. start and text are shared with the car and e-dog
 * tests, which import them. start stores the serial both in the saved user and in
 * VellezaConfig.CurDevice before building the activity, so it must run before any screen that
 * reads them. Tests that swap static shared state restore it in finally.
 */
package cc.velleza.core.activity.cloudhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.R_Users;
import cc.velleza.core.entity.SHX009DataItemHistory;
import cc.velleza.core.util.DateHelper;
import cc.vset.zixing.TestApp;
import cc.vset.zixing.common.VellezaConfig;

import java.util.List;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** K13-K18: the SHX009 health screens (recordings and pedometer) of the seed health band. */
public class CloudHealthTest extends TestApp {
	/**
	 * The expected values below (25 points, 3560 steps, tips with 40 and 50) are the records held
	 * for this serial.
	 */
	static final String BAND = "358688000000009";

	/** Logs in (splash and login screen), makes the device the core's user device and current device, and opens the screen. */
	public static <T extends Activity> T start(Class<T> screen, String serial) {
		// After login the saved user is read back, given the serial and written again, so screens
		// that read the user from config see this device.
		loginIntent("parent22", "123456");
		Context main = RuntimeEnvironment.getApplication();
		R_Users user = VellezaConfig.getFromConfig(main, "user", R_Users.class);
		user.setSerialnumber(serial);
		VellezaConfig.putInConfig(main, "user", user);
		MobileDevicAndLocation device = new MobileDevicAndLocation();
		device.setSerialnumber(serial);
		// CurDevice is a static, so the device stays current for every later screen built in the
		// same test.
		VellezaConfig.CurDevice = device;
		// The screens get an empty intent and take the device from the config set above.
		return Robolectric.buildActivity(screen, new Intent()).setup().get();
	}

	/** The view of the screen with that id name. */
	public static <V extends View> V text(Activity a, String id) {
		// Resolves the id by name at run time, so tests need no compile-time R fields for these
		// layouts.
		return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
	}

	@Test
	public void cardiogram() {
		ActivityCardiogram a = start(ActivityCardiogram.class, BAND);
		TextView avg = text(a, "tv_avg_heart");
		// The load is complete once the average is shown and the single series holds 25 points.
		waitFor(() -> avg.getText().length() > 0 && a.dataset.getSeriesCount() == 1 && a.dataset.getSeriesAt(0).getItemCount() == 25);
		print("cardiogram", a);
		String first = avg.getText().toString();
		click(a, "right");
		// Paging right is detected only by the average changing, so the next range must hold
		// different data.
		waitFor(() -> !avg.getText().toString().equals(first));
		print("cardiogram next", a);
	}

	static void click(Activity a, String id) {
		text(a, id).performClick();
	}

	@Test
	public void electrocardiogram() {
		ActivityElectrocarDiogram a = start(ActivityElectrocarDiogram.class, BAND);
		TextView date = text(a, "tv_datetime");
		waitFor(() -> a.dataset.getSeriesCount() == 1 && a.dataset.getSeriesAt(0).getItemCount() > 0);
		String first = date.getText().toString();
		click(a, "right");
		// Also waits for the progress dialog to close, so the second load has finished before
		// printing.
		waitFor(() -> !date.getText().toString().equals(first) && !a.progressDialog.isShowing());
		print("ecg next", a);
	}

	/** A rotation rebuilds the screen: the chart it shows is the one its data is drawn into. */
	@Test
	public void electrocardiogramRotate() {
		start(ActivityElectrocarDiogram.class, BAND); // logs in and sets the current device
		// A second controller is built because recreate needs a controller; the activity that
		// start returned is left alone.
		ActivityController<ActivityElectrocarDiogram> c = Robolectric.buildActivity(ActivityElectrocarDiogram.class, new Intent()).setup();
		waitFor(() -> c.get().dataset.getSeriesCount() == 1 && c.get().dataset.getSeriesAt(0).getItemCount() > 0);
		// recreate destroys the activity and builds a new one, as on rotation, and get returns the
		// new instance.
		ActivityElectrocarDiogram a = c.recreate().get();
		waitFor(() -> a.dataset.getSeriesCount() == 1 && a.dataset.getSeriesAt(0).getItemCount() > 0);
		GraphicalView chart = (GraphicalView) ((LinearLayout) text(a, "ll_chart")).getChildAt(0);
		// The chart in ll_chart must draw the new instance's dataset, not the dataset of the
		// destroyed screen.
		assertSame(a.dataset, chart.getDataset());
	}

	@Test
	public void moreInfo() {
		ActivityCardiogramMoreInfo a = start(ActivityCardiogramMoreInfo.class, BAND);
		TextView avg = text(a, "tv_avg_heart");
		TextView age = text(a, "tv_heart_age");
		waitFor(() -> avg.getText().length() > 0 && age.getText().length() > 0);
		print("more info", a);
		String first = avg.getText().toString();
		click(a, "img_next_date");
		waitFor(() -> !avg.getText().toString().equals(first));
		print("more info next", a);
	}

	@Test
	public void pressure() {
		ActivityPressure a = start(ActivityPressure.class, BAND);
		TextView tip = text(a, "tv_pressure_tip");
		// The tip containing 40 marks the first record; doGetNext must bring up the record whose
		// tip contains 50, with a different average heart text.
		waitFor(() -> tip.getText().toString().contains("40"));
		print("pressure", a);
		String heart = ((TextView) text(a, "tv_avg_heart")).getText().toString();
		a.doGetNext(null);
		waitFor(() -> tip.getText().toString().contains("50"));
		assertNotEquals(heart, ((TextView) text(a, "tv_avg_heart")).getText().toString());
	}

	/** A device with no recordings: paging says there is nothing to show. */
	@Test
	public void pressureNoHistory() {
		// The cached history list is a static shared across tests; clearing it makes the screen
		// load for this device, and finally puts it back.
		List<SHX009DataItemHistory> shared = VellezaCoreConfig.CusSHX009DataItemHistory;
		VellezaCoreConfig.CusSHX009DataItemHistory = null;
		try {
			ActivityPressure a = start(ActivityPressure.class, "358688000000022");
			waitFor(() -> !a.progressDialog.isShowing());
			a.doGetNext(null);
			// Both directions are tried; the latest toast, from doBefore, must be the not-found
			// message.
			a.doBefore(null);
			assertEquals("抱歉，没有找到", ShadowToast.getTextOfLatestToast());
		} finally {
			VellezaCoreConfig.CusSHX009DataItemHistory = shared;
		}
	}

	@Test
	public void passometer() {
		ActivityPassometer a = start(ActivityPassometer.class, BAND);
		TextView count = text(a, "tv_passometer_count");
		waitFor(() -> "3560".equals(count.getText().toString()));
		// The lambda clicks refresh on every poll, so the count is fetched again until the reset
		// shows as 0.
		a.doReset(null);
		waitFor(() -> {
			click(a, "img_refresh");
			return "0".equals(count.getText().toString());
		});
		android.widget.ToggleButton toggle = (android.widget.ToggleButton) text(a, "btn_start");
		toggle.performClick();
		// Request body for the service query in the final assertion.
		java.util.Map<String, Object> sn = new java.util.HashMap<>();
		sn.put("Serialnumber", BAND);
		waitFor(() -> "命令已经加入队列".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
		// stopTimer ends the screen's repeating work before the server state is compared.
		a.stopTimer();
		// The toggle's checked state must match IsOpen on the server, which shows the start or
		// stop command was stored.
		assertEquals(toggle.isChecked(), cc.velleza.core.util.MobileServiceClient.callForObject("GetSHX009PedometerCur", sn,
				cc.velleza.core.entity.SHX009PedometerCur.class).IsOpen);
	}

	@Test
	public void passometerReport() {
		ActivityPassometerTwo a = start(ActivityPassometerTwo.class, BAND);
		TextView count = text(a, "tv_passomerter_count");
		TextView date = text(a, "tv_datetime");
		// A non-null reports list marks that the day's report has arrived.
		waitFor(() -> count.getText().length() > 0 && a.reports != null);
		print("report", a);
		// the distance field shows the kilometres the stand-in gives for the steps (0.0007 a step), not the calories
		assertEquals(Integer.parseInt(count.getText().toString()) * 0.0007,
				Double.parseDouble(((TextView) text(a, "tv_mil_count")).getText().toString()), 0.01);
		click(a, "btn_week");
		// The week view holds 7 reports, one per day.
		waitFor(() -> a.reports != null && a.reports.size() == 7);
		String day = date.getText().toString();
		a.doGetNext(null);
		waitFor(() -> !date.getText().toString().equals(day));
		print("report next", a);
	}

	/** Day view after paging the month view: the one day's report is the first and last page. */
	@Test
	public void passometerReportDayAfterMonth() {
		ActivityPassometerTwo a = start(ActivityPassometerTwo.class, BAND);
		click(a, "btn_month");
		// The month view holds 30 reports.
		waitFor(() -> a.reports != null && a.reports.size() == 30);
		a.doGetNext(null);
		click(a, "btn_day");
		// Switching to day after paging the month leaves a single report.
		waitFor(() -> a.reports.size() == 1);
		a.doGetNext(null);
		// With one report, paging next is refused with the last-page toast.
		assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
		assertEquals(DateHelper.formatDate(a.reports.get(0).getDt()), ((TextView) text(a, "tv_datetime")).getText().toString());
	}
}
