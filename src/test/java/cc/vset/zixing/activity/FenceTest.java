/*
 * UI-level Robolectric tests for the fence list and the fence editor. list() logs parent22 in
 * through MapTest.start, taps the guardian screen's fence row and waits for the list to load.
 * add() and open() enter the editor, tap() feeds touches to its map, and save() runs the two-step
 * save-and-name flow and returns the list the editor opens. Each helper returns the next activity
 * to act on, so the tests chain them. The latest toast is reset before every load because loaded()
 * treats that toast as the signal that the list is empty.
 */
package cc.vset.zixing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cc.velleza.core.activity.automation.GaoDeElectronicFenceActivity;
import cc.velleza.core.activity.automation.GaoDeElectronicFenceListActivity;
import cc.vset.zixing.R;
import cc.vset.zixing.TestApp;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.Polygon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** D6/D7: the fence list the child-guardian row opens, and the fence editor. */
public class FenceTest extends TestApp {

	/** parent22's fence list, opened from the child-guardian row and loaded. */
	public static GaoDeElectronicFenceListActivity list() {
		// Clearing toasts first keeps an "all loaded" notice from an earlier screen from ending
		// loaded()'s wait before this list is filled.
		ShadowToast.reset();
		Activity guardian = MapTest.start(a2_2_1_ChildGuardianActivity.class, 0);
		guardian.findViewById(R.id.childguardian_electronic_fence).performClick();
		// openNext builds the activity the guardian screen just started, and loaded() then blocks
		// until that list has content or its notice.
		return loaded(openNext(guardian));
	}

	/** Waits for the list's first page (or for its "all loaded" notice when there is none). */
	static GaoDeElectronicFenceListActivity loaded(GaoDeElectronicFenceListActivity list) {
		// Either condition ends the wait, so a list with no fences still returns instead of
		// hanging on an empty name list.
		waitFor(() -> !names(list).isEmpty() || "所有数据已经加载完毕!".equals(ShadowToast.getTextOfLatestToast()));
		return list;
	}

	/** Taps the list header's "添加" button. */
	static void add(Activity list) {
		// Every touchable in the window is scanned by its text rather than looked up by id, and
		// each matching button is clicked.
		for (View v : list.getWindow().getDecorView().getTouchables())
			if (v instanceof Button && "添加".equals(((Button) v).getText()))
				v.performClick();
	}

	public static ListView rows(Activity list) {
		return (ListView) list.findViewById(R.id.leave_right_lisw);
	}

	/** The fence names the list shows, in order. */
	@SuppressWarnings("unchecked")
	public static List<String> names(Activity list) {
		List<String> names = new ArrayList<String>();
		ListView rows = rows(list);
		// Only adapter positions between the header and footer views count as fences, and each
		// item is a map whose "name" entry is cast to String.
		for (int i = rows.getHeaderViewsCount(); i < rows.getCount() - rows.getFooterViewsCount(); i++)
			names.add((String) ((Map<String, Object>) rows.getItemAtPosition(i)).get("name"));
		return names;
	}

	/** Taps the row (0 = first fence) and builds the editor it opens. */
	static GaoDeElectronicFenceActivity open(GaoDeElectronicFenceListActivity list, int row) {
		ListView rows = rows(list);
		// Click positions count the list header, so fence row r sits at position r + 1. The
		// clicked view is passed as null.
		rows.performItemClick(null, row + 1, 0);
		return openNext(list);
	}

	/** A tap on the editor's map view (inside the fragment's frame) at a pixel position. */
	static void tap(GaoDeElectronicFenceActivity editor, float x, float y) {
		// The fragment must already have a view, and the touch goes to the first child of its root
		// rather than to the fragment root.
		View map = ((ViewGroup) editor.getSupportFragmentManager().findFragmentById(R.id.gaodemap).getView()).getChildAt(0);
		// Only an ACTION_UP is sent, with zero down and event times, at pixel coordinates inside
		// the map view.
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Save, name it in the dialog, save again: returns the list the editor opens. */
	static GaoDeElectronicFenceListActivity save(GaoDeElectronicFenceActivity editor, String name) {
		// The first doSave brings up the dialog fetched next. The second, after OK has stored the
		// name, is expected to finish the editor, which the wait below checks.
		editor.doSave(null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.txt_name)).setText(name);
		dialog.findViewById(R.id.bt_ok).performClick();
		editor.doSave(null);
		waitFor(() -> editor.isFinishing());
		// A second reset before the new list loads keeps any toast from the editor out of
		// loaded()'s check.
		ShadowToast.reset();
		return loaded(openNext(editor));
	}

	/** The list shows the seeded fence, "添加" opens the editor, a row opens its fence, the menu's delete removes the row it names. */
	@Test
	public void listAddOpenDelete() {
		GaoDeElectronicFenceListActivity list = list();
		add(list);
		GaoDeElectronicFenceActivity editor = openNext(list);
		tap(editor, 60, 60);
		// One tap gives a fence, and saving it returns a newly opened list that must still show
		// the seeded fence.
		list = save(editor, "门口");
		assertTrue(names(list).toString(), names(list).contains("学校"));
		// indexOf yields the fence index that open() then shifts past the header.
		editor = open(list, names(list).indexOf("学校"));
		assertEquals(22.5440, MapTest.onMap(editor, Circle.class).get(0).getCenter().latitude, 1e-6);
		editor.finish();

		// This is a final copy for the lambda below, because list is reassigned above and so
		// cannot be captured.
		GaoDeElectronicFenceListActivity shown = list;
		List<String> before = names(list);
		// before now lacks the last name, which is the fence about to be deleted.
		String last = before.remove(before.size() - 1);
		// The long-click position is before.size() + 1, the last fence after the header. For
		// example, with three fences before holds two names and position 3 is the third fence.
		rows(list).getOnItemLongClickListener().onItemLongClick(rows(list), null, before.size() + 1, 0);
		list.onContextItemSelected(new RoboMenuItem(1));
		// The delete completes later, so the test waits for the shown list to shrink to before's
		// size.
		waitFor(() -> names(shown).size() == before.size());
		assertEquals(before, names(list));
		// A freshly opened and loaded list must also lack the fence, so the removal outlives this
		// list instance.
		assertEquals(before, names(loaded(list())));
	}

	/**
	 * Three taps draw a polygon and saving adds one row. Reopening that fence and saving it under
	 * a new name keeps the count, so the fence is replaced rather than added.
	 */
	@Test
	public void drawSaveAndEdit() {
		GaoDeElectronicFenceListActivity list = list();
		int count = names(list).size();
		add(list);
		GaoDeElectronicFenceActivity editor = openNext(list);
		tap(editor, 60, 60);
		tap(editor, 160, 60);
		tap(editor, 260, 160); // off the device marker, which sits in the middle of the map
		// Three taps are expected to yield a polygon of four points.
		assertEquals(4, MapTest.onMap(editor, Polygon.class).get(0).getPoints().size());
		list = save(editor, "操场");
		assertEquals(count + 1, names(list).size());

		editor = open(list, names(list).indexOf("操场"));
		list = save(editor, "操场东");
		assertEquals(count + 1, names(list).size());
		assertTrue(names(list).contains("操场东"));
		assertFalse(names(list).contains("操场"));
	}

	/** A point undone with 上一步 is not saved: three points, one undone, reopen as a two-point circle. */
	@Test
	public void undoThenSave() {
		GaoDeElectronicFenceListActivity list = list();
		add(list);
		GaoDeElectronicFenceActivity editor = openNext(list);
		tap(editor, 60, 60);
		tap(editor, 160, 60);
		tap(editor, 260, 160);
		// doPre removes the third tap, leaving two points.
		editor.doPre(null);
		list = save(editor, "撤销");
		editor = open(list, names(list).indexOf("撤销"));
		// With two points the reopened fence is drawn as a circle and no polygon appears.
		assertEquals("saved with the undone point", 0, MapTest.onMap(editor, Polygon.class).size());
		assertEquals(1, MapTest.onMap(editor, Circle.class).size());
	}
}
