package cc.velleza.core.activity;

import static cc.velleza.core.activity.DeviceCommandsTest.find;
import static cc.velleza.core.activity.DeviceCommandsTest.next;
import static cc.velleza.core.activity.DeviceCommandsTest.open;
import static cc.velleza.core.activity.DeviceCommandsTest.tap;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cc.velleza.core.activity.automation.AlarmClockActivity;
import cc.velleza.core.activity.shoukuxing.BaseDeviceDetailActivity;
import cc.vset.zixing.R;
import cc.vset.zixing.TestApp;
import cc.vset.zixing.activity.PopMessageActivity;
import cc.vset.zixing.activity.a0_2_LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** K3/K4 the map screen of the device, K31 the template bottom bar and the logout prompt. */
public class DeviceScreensTest extends TestApp {

	/** K31: a template screen shows the bottom bar, whose message tab opens the app's message screen. */
	@Test
	public void templateBottomBarAndLogout() {
		DeviceDatailActivity a = open();
		// The alarm clock screen is a template screen, so it has the bottom bar.
		tap(a, "Alarm clock");
		AlarmClockActivity clocks = next(a, AlarmClockActivity.class);
		assertEquals(View.VISIBLE, clocks.findViewById(R.id.template_buttom_operate).getVisibility());
		clocks.findViewById(R.id.template_buttom_messageCenter).performClick();
		next(clocks, PopMessageActivity.class);
		// The menu screen was never finished, so its rows can still be tapped.
		tap(a, "Device info");
		BaseDeviceDetailActivity info = next(a, BaseDeviceDetailActivity.class);
		// Called with a null view, so the handler must not use its argument.
		info.btn_logout(null);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming the logout prompt must open the login screen.
		next(info, a0_2_LoginActivity.class);
	}

	/** K3/K4: the monitor row opens the live map of the device; its info window opens the device info dialog. */
	@Test
	public void monitorMap() {
		DeviceDatailActivity a = open();
		tap(a, "Monitor");
		GaodeMapActivity map = next(a, GaodeMapActivity.class);
		// The map loads the device asynchronously; marker and device are both needed below.
		waitFor(() -> map.deviceMarker != null && map.device != null);
		assertEquals("358688000000022", map.device.getSerialNumber());
		// getInfoWindow builds the marker's window view, and its img_info opens the info dialog.
		map.getInfoWindow(map.deviceMarker).findViewById(R.id.img_info).performClick();
		android.app.Dialog info = ShadowDialog.getLatestDialog();
		assertEquals(true, find(info.getWindow().getDecorView(), "张小明的手表") != null);
	}

	/** K3: on the live map the menu's arm item draws the fence and disarm clears it, playback of the default range draws the trace, navigation draws the route. */
	@Test
	public void fencePlaybackAndRoute() throws Exception {
		DeviceDatailActivity a = open();
		tap(a, "Monitor");
		GaodeMapActivity map = next(a, GaodeMapActivity.class);
		waitFor(() -> map.deviceMarker != null && map.device != null);
		// doImageViewClick on ll_playback opens the pop2 menu (arm, disarm, navigation). A plain
		// performClick on the same view opens the time range pop instead.
		map.doImageViewClick(map.findViewById(R.id.ll_playback));
		map.pop2.getContentView().findViewById(R.id.ll_shefang).performClick();
		// Arming draws exactly one circle, the fence.
		assertEquals(1, onMap(map, com.amap.api.maps.model.Circle.class));
		map.doImageViewClick(map.findViewById(R.id.ll_playback));
		map.pop2.getContentView().findViewById(R.id.ll_chefang).performClick();
		assertEquals(0, onMap(map, com.amap.api.maps.model.Circle.class));
		map.findViewById(R.id.ll_playback).performClick();
		// Confirms the default time range without changing it.
		map.pop.getContentView().findViewById(R.id.btn_select_time_ok).performClick();
		waitFor(() -> onMap(map, com.amap.api.maps.model.Polyline.class) > 0);
		map.doImageViewClick(map.findViewById(R.id.ll_playback));
		map.pop2.getContentView().findViewById(R.id.ll_navigation).performClick();
		waitFor(() -> map.routeOverlay != null);
		assertEquals(View.VISIBLE, map.bottomLayout.getVisibility());
	}

	/** How many overlays of the given kind lie on the screen's stand-in map. */
	static int onMap(GaodeMapActivity map, Class<?> kind) {
		try {
			// Reads AMap's private "overlays" list. If the field is missing the test fails with an
			// AssertionError.
			java.lang.reflect.Field f = com.amap.api.maps.AMap.class.getDeclaredField("overlays");
			f.setAccessible(true);
			return (int) ((java.util.List<?>) f.get(map.aMap)).stream().filter(kind::isInstance).count();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
