package cc.velleza.core.activity.shoukuxing;

import static cc.velleza.core.activity.cloudhealth.CloudHealthTest.start;
import static cc.velleza.core.activity.cloudhealth.CloudHealthTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import cc.velleza.core.adapter.AlarmDao;
import cc.velleza.core.dialog.DeviceListDialog;
import cc.velleza.core.entity.EDOGData;
import cc.velleza.core.map.PoiListDialog;
import cc.vset.zixing.TestApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.concurrent.TimeUnit;

/** K26-K30: the local alarm list, e-dog points, the device list dialog, navigation input and nearby places. */
public class EDogMapTest extends TestApp {
	static final String CAR = CarObdTest.CAR;

	/** The first list view on the dialog's window. */
	static ListView list(View v) {
		if (v instanceof ListView)
			return (ListView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ListView l = list(((ViewGroup) v).getChildAt(i));
			if (l != null)
				return l;
		}
		return null;
	}

	/** The dialog's windows are dark: its rows' words are drawn light (in the dialog's theme), not in the screen's dark text. */
	static void assertReadableRows(ListView l) {
		View row = l.getAdapter().getView(l.getHeaderViewsCount(), null, l);
		android.widget.TextView text = row instanceof android.widget.TextView ? (android.widget.TextView) row
				: (android.widget.TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0);
		assertTrue("dark words on the dark dialog", android.graphics.Color.luminance(text.getCurrentTextColor()) > 0.5f);
	}

	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void alarmList() {
		AlarmDao dao = new AlarmDao(RuntimeEnvironment.getApplication());
		dao.open();
		dao.close();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("alarm.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		ContentValues row = new ContentValues();
		row.put("serial_number", CAR);
		row.put("title", "车门打开");
		row.put("receive_date", "2026-12-14 09:00:00");
		row.put("context", "车门在停车时被打开");
		db.insert("alarm", null, row);
		db.close();
		AlarmlistActivity a = start(AlarmlistActivity.class, CAR);
		waitFor(() -> a.getListAdapter() != null);
		assertEquals(1, a.getListAdapter().getCount());
		print("alarm list", a);
		assertTrue(texts(a).contains("车门打开"));
	}

	@Test
	public void deviceListDialog() {
		EDogMainActivity a = start(EDogMainActivity.class, CAR);
		waitFor(() -> a.deviceLocationSet != null);
		text(a, "img_doSelect").performClick();
		DeviceListDialog d = (DeviceListDialog) ShadowDialog.getLatestDialog();
		ListView l = list(d.getWindow().getDecorView());
		assertEquals(a.deviceLocationSet.getRows().size(), l.getAdapter().getCount() - 2);
		assertReadableRows(l);
		l.performItemClick(null, 7, 7);
		assertEquals("张爸爸的汽车", a.deviceSearchInput.getText().toString());
		assertTrue(a.hasReference);
	}

	@Test
	public void edog() {
		EDogMainActivity a = start(EDogMainActivity.class, CAR);
		waitFor(() -> a.deviceLocationSet != null);
		a.hasReference = true;
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(22.54);
		here.setLongitude(113.95);
		LocationManager phone = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(phone).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(phone).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		text(a, "btn_add").performClick();
		DRS_SelectTypeActivity type = next(a, DRS_SelectTypeActivity.class);
		((GridView) text(type, "gv_select_type")).performItemClick(null, 3, 3);
		DRS_SelectSpeedActivity1 speed = next(type, DRS_SelectSpeedActivity1.class);
		((GridView) text(speed, "gv_speed_select")).performItemClick(null, 4, 4);
		EDogMainActivity b = start(EDogMainActivity.class, CAR);
		text(b, "btn_edog_list").performClick();
		waitFor(() -> b.edogAdapter != null && b.edogAdapter.getCount() > 0); // the newest point comes first
		b.xListView.performItemClick(null, 1, 1);
		Intent map = shadowOf(b).getNextStartedActivity();
		assertEquals(FaXianDitu.class.getName(), map.getComponent().getClassName());
		assertTrue(map.getStringExtra("name").contains("60"));
		FaXianDitu shown = Robolectric.buildActivity(FaXianDitu.class, map).setup().get();
		print("edog map", shown);
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS); // a location fix does not move it away
		GeoPoint point = new GeoPoint((int) (map.getDoubleExtra("lat", 0) * 1E6), (int) (map.getDoubleExtra("lng", 0) * 1E6));
		ItemizedOverlay<?> layer = (ItemizedOverlay<?>) shown.mapView.getOverlays().get(0);
		assertEquals(map.getStringExtra("name"), layer.getItem(0).getTitle());
		assertEquals(22540000, layer.getItem(0).getPoint().getLatitudeE6());
		assertEquals(point.getLongitudeE6(), shown.mapView.getMapCenter().getLongitudeE6());
		assertEquals(point.getLatitudeE6(), shown.mapView.getMapCenter().getLatitudeE6());
	}

	/** Pulling the e-dog list up appends the next page: every point of the account shows, each once. */
	@Test
	public void edogLoadMore() {
		for (int i = 0; i < 21; i++)
			call("SaveEDOGData1", "{Data:{Name:'测速点" + i + "',Speed:60,Lat:22.54,Lng:113.95,LoginName:'parent22'}}");
		EDogMainActivity b = start(EDogMainActivity.class, CAR);
		text(b, "btn_edog_list").performClick();
		waitFor(() -> b.edogAdapter != null && b.edogAdapter.getCount() == 20);
		b.listListener.onLoadMore();
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		assertEquals(b.edogData.getTotal(), b.edogAdapter.getCount());
		assertEquals(b.edogData.getTotal(), b.edogData.getRows().stream().map(EDOGData::getId).distinct().count());
	}

	@Test
	public void navigation() {
		ActivityAmapNavigationInput a = start(ActivityAmapNavigationInput.class, CAR);
		a.startInput.setText("科技园");
		// the typed start's tips fill its drop-down: each row is the tip's text
		waitFor(() -> a.startInput.getAdapter() != null);
		assertEquals("科技园", ((android.widget.TextView) a.startInput.getAdapter().getView(0, null, null)).getText().toString());
		a.endInput.setText("世界之窗");
		a.doSearch(null);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof PoiListDialog && ShadowDialog.getLatestDialog().isShowing());
		Dialog first = ShadowDialog.getLatestDialog();
		assertReadableRows(list(first.getWindow().getDecorView()));
		list(first.getWindow().getDecorView()).performItemClick(null, 0, 0);
		waitFor(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog() instanceof PoiListDialog);
		list(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 0, 0);
		GaodeMapLocationActivity map = next(a, GaodeMapLocationActivity.class);
		waitFor(() -> map.routes != null && !map.routes.isEmpty());
		Object before = map.map.getCameraPosition().target;
		map.doSearchClick(null);
		Intent toSearch = shadowOf(map).getNextStartedActivityForResult().intent;
		ActivityAMapSearchInput search = Robolectric.buildActivity(ActivityAMapSearchInput.class, toSearch).setup().get();
		((android.widget.TextView) text(search, "et_find")).setText("加油站");
		search.btn_search_find(null);
		shadowOf(map).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
		waitFor(() -> !map.map.getCameraPosition().target.equals(before));
	}

	/** The nearby petrol stations, with the first place tapped (its choice dialog open). */
	private static App_FoundListActivity nearbyFirstPlace() {
		App_FoundListActivity a = Robolectric.buildActivity(App_FoundListActivity.class,
				new Intent().putExtra("items", "加油站")).setup().get();
		ListView l = text(a, "lv_searchresult");
		waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() == 10);
		print("nearby", a);
		l.performItemClick(null, 0, 0);
		return a;
	}

	@Test
	public void nearby() {
		App_FoundListActivity a = nearbyFirstPlace();
		list(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 0, 0);
		list(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 0, 0);
		Intent walk = shadowOf(a).getNextStartedActivity();
		assertEquals("加油站", walk.getStringExtra("name"));
		FaXianDitu map = Robolectric.buildActivity(FaXianDitu.class, walk).setup().get();
		waitFor(() -> map.mapView.getOverlays().stream().anyMatch(o -> o instanceof com.baidu.mapapi.map.RouteOverlay));
	}

	/** K30: "show location" opens the map on the place; tapping the place shows its address and phone in the bubble. */
	@Test
	public void nearbyPlaceBubble() {
		App_FoundListActivity a = nearbyFirstPlace();
		list(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 1, 1);
		Intent show = shadowOf(a).getNextStartedActivity();
		FaXianDitu map = Robolectric.buildActivity(FaXianDitu.class, show).setup().get();
		waitFor(() -> map.mapView.getOverlays().stream().anyMatch(o -> o instanceof cc.velleza.core.baidu.PointItemOverlay));
		long t = android.os.SystemClock.uptimeMillis();
		map.mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP,
				map.mapView.getWidth() / 2f, map.mapView.getHeight() / 2f, 0));
		assertEquals(View.VISIBLE, map.popupView.getVisibility());
		assertEquals(show.getStringExtra("address"), ((android.widget.TextView) text(map, "map_bubbleTitle")).getText().toString());
		assertEquals(show.getStringExtra("phone"), ((android.widget.TextView) text(map, "map_bubbleText")).getText().toString());
	}

	/** Review C: each searched keyword joins the stored history. */
	@Test
	public void searchHistoryKeepsEarlierKeywords() {
		for (String key : new String[] { "加油站", "停车场" }) {
			ActivityAMapSearchInput s = Robolectric.buildActivity(ActivityAMapSearchInput.class).setup().get();
			((android.widget.TextView) text(s, "et_find")).setText(key);
			s.btn_search_find(null);
		}
		ActivityAMapSearchInput s = Robolectric.buildActivity(ActivityAMapSearchInput.class).setup().get();
		assertEquals(java.util.Arrays.asList("加油站", "停车场"), s.history);
	}
}
