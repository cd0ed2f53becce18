/*
 * Robolectric tests for the map screen in its live, track, playback, route and menu modes, reached
 * from the main screen or from the child-guardian screen's rows. onMap reads AMap's private
 * overlay list by reflection, so the tests check what was drawn instead of pixels. start() logs in
 * and builds a screen with a given model extra without going through the main screen. line() and
 * onMap() are polled through waitFor because drawing follows server replies, and the static
 * helpers are also used by FenceTest.
 */
package cc.vset.zixing.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import cc.vset.zixing.R;
import cc.vset.zixing.TestApp;

import cc.velleza.core.activity.shoukuxing.ActivityDriverRecord;

import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** D: the live map, track, playback, route and map menu (map_GaodeMapActivity). */
public class MapTest extends TestApp {

	/** What lies on the map now, of the given kind. */
	@SuppressWarnings("unchecked")
	static <T> List<T> onMap(FragmentActivity screen, Class<T> kind) {
		try {
			// The private "overlays" field is read by reflection. If it is missing, the failure is
			// rethrown below as an AssertionError, which fails the test.
			Field f = AMap.class.getDeclaredField("overlays");
			f.setAccessible(true);
			List<T> r = new ArrayList<T>();
			// Overlays are kept in their list order and filtered by isInstance into a new list, so
			// later drawing does not change the returned list.
			for (Object o : (List<Object>) f.get(((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.gaodemap)).getMap()))
				if (kind.isInstance(o))
					r.add((T) o);
			return r;
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Logs parent22 in and starts the screen the way its caller does (the main screen is left out: its banner never settles). */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Class<T> screen, int model) {
		// The login is run only for its side effect, and the intent it returns is not used.
		loginIntent("parent22", "123456");
		// The model is an int extra, and setup() drives the activity through create, start and
		// resume.
		return (T) Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("model", model)).setup().get();
	}

	/** The main screen's device panel opens the map with model 1: the child's marker is drawn where the server last saw it. */
	@Test
	public void liveLocation() {
		a2_1_MainActivity main = login("parent22");
		// The panel is clicked only after it becomes enabled.
		waitFor(() -> main.findViewById(R.id.template_main_device_info).isEnabled());
		main.findViewById(R.id.template_main_device_info).performClick();
		map_GaodeMapActivity map = openNext(main);
		// The first marker is returned as soon as any marker is drawn.
		Marker m = waitFor(() -> onMap(map, Marker.class).isEmpty() ? null : onMap(map, Marker.class).get(0));
		assertEquals("张小明的手表", m.getTitle());
		assertEquals(22.5431, m.getPosition().latitude, 1e-6);
	}

	/** parent22's child-guardian tab, then one of its rows. */
	static map_GaodeMapActivity fromGuardian(int row) {
		Activity guardian = start(a2_2_1_ChildGuardianActivity.class, 0);
		guardian.findViewById(row).performClick();
		return openNext(guardian);
	}

	/** The first line on the map with at least n points. */
	static Polyline line(map_GaodeMapActivity map, int n) {
		// Polling continues until some polyline reaches n points, so a line that is still short
		// does not satisfy the wait.
		return waitFor(() -> onMap(map, Polyline.class).stream().filter(l -> l.getPoints().size() >= n).findFirst().orElse(null));
	}

	@Test
	public void onlineTrack() {
		map_GaodeMapActivity map = fromGuardian(R.id.childguardian_online_track);
		// The latitude of the track's second point is the one checked.
		assertEquals(22.5431, line(map, 2).getPoints().get(1).latitude, 1e-6);
	}

	/** Model 3 opens the time-range popup at once (the map is the top task); OK draws the stored trace. */
	@Test
	public void historyPlayback() {
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), map_GaodeMapActivity.class);
		// The fake task list puts the map activity on top. Per the comment above, that makes model
		// 3 open its popup at once.
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(top));
		map_GaodeMapActivity map = fromGuardian(R.id.childguardian_back_track);
		waitFor(() -> map.playbackPopup != null && map.playbackPopup.isShowing());
		map.playbackPopup.getContentView().findViewById(R.id.btn_select_time_ok).performClick();
		List<LatLng> trace = line(map, 20).getPoints();
		// The expected first latitude is derived from the numbers shown: 22.5431 - 23 * 0.0004 =
		// 22.5339.
		assertEquals(22.5431 - 23 * 0.0004, trace.get(0).latitude, 1e-6);
		// The start marker is found by its title matching the start_point string and must sit on
		// the trace's first point.
		assertEquals(trace.get(0), onMap(map, Marker.class).stream().filter(m -> m.getTitle().equals(map.getString(R.string.start_point))).findFirst().get().getPosition());
	}

	/** parent22's live map, its menu opened. */
	static map_GaodeMapActivity menu() {
		map_GaodeMapActivity map = fromGuardian(R.id.childguardian_online_monitor);
		// Clicking ll_control through doImageViewClick opens mapMenuPopup, which the callers then
		// use.
		map.doImageViewClick(map.findViewById(R.id.ll_control));
		return map;
	}

	@Test
	public void routeToChild() {
		map_GaodeMapActivity map = menu();
		Marker first = map.deviceMarker;
		// The first refresh replaces deviceMarker, so the test waits for that reference to change
		// before asking for the route.
		waitFor(() -> map.deviceMarker != first); // the first refresh clears the map: the route comes after it
		map.mapMenuPopup.getContentView().findViewById(R.id.ll_navigation).performClick();
		List<LatLng> route = line(map, 2).getPoints();
		// The route must begin at this fixed coordinate and end at the device's latitude.
		assertEquals(new LatLng(22.543099, 114.057868), route.get(0));
		assertEquals(22.5431, route.get(route.size() - 1).latitude, 1e-6);
	}

	@Test
	public void mapTypeAndMenuRows() {
		map_GaodeMapActivity map = menu();
		map.mapMenuPopup.getContentView().findViewById(R.id.ll_map).performClick();
		assertEquals(AMap.MAP_TYPE_SATELLITE, map.aMap.getMapType());
		// After switching to satellite only one marker remains on the map.
		assertEquals(1, onMap(map, Marker.class).size());
		// The menu is opened again before the next row is tapped.
		map.doImageViewClick(map.findViewById(R.id.ll_control));
		map.mapMenuPopup.getContentView().findViewById(R.id.ll_driver_record).performClick();
		Intent next = shadowOf(map).getNextStartedActivity();
		assertEquals(ActivityDriverRecord.class.getName(), next.getComponent().getClassName());
		// The driver record screen receives the device's IMEI as its "imei" extra.
		assertEquals("358688000000022", next.getStringExtra("imei"));
	}
}
