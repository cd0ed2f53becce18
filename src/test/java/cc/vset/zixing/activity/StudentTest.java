/*
 * Walks the parent of a student, parent22, through the school tiles rl_0 to rl_7 of the main
 * screen with Robolectric, and waits for the expected data on each screen that opens. Each test
 * runs the same path: main logs in, tile clicks a tile found by name, and start builds the
 * activity from the next started intent with setup(). After that, sees waits until the joined
 * screen texts contain a string, and tapRow clicks a list row while allowing for header views.
 * firstOf searches a view tree depth first and serves both to remove the banner gallery and to
 * find the WebView of the web page screens.
 */
package cc.vset.zixing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cc.vset.zixing.TestApp;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.yuntongxun.kitsdk.ui.ECChattingActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** E: a student's parent (parent22) at the school tiles of the main screen. */
public class StudentTest extends TestApp {

	/**
	 * Logs in; the main screen's banner gallery is taken off the screen, since its fling never ends
	 * while the test clock stands still and would keep the main looper busy.
	 */
	static Activity main(String user) {
		Activity main = login(user);
		// firstOf searches from the decor view in layout order, so the first Gallery found is
		// removed; with none, the screen is returned unchanged.
		View gallery = firstOf(main.getWindow().getDecorView(), android.widget.Gallery.class);
		if (gallery != null)
			((android.view.ViewGroup) gallery.getParent()).removeView(gallery);
		return main;
	}

	/** Taps tile i of the main screen and starts the screen it asks for. */
	static Activity tile(Activity main, int i) {
		// The tile ids are built from the index, so tile 3 is the view named rl_3.
		view(main, "rl_" + i).performClick();
		return start(main);
	}

	static View view(Activity a, String id) {
		// Resolves an id by its resource name at run time; getIdentifier returns 0 for a name it
		// doesn't know.
		return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
	}

	/** Starts the activity the given one (or, for null, the application) asked for last. */
	@SuppressWarnings("unchecked")
	static Activity start(Activity from) {
		// Passing null reads the application's queue of started activities instead, for screens
		// started through the application context.
		Intent i = waitFor(() -> from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
				: shadowOf(from).getNextStartedActivity());
		try {
			// The component's class is loaded by name and built with the intent as its own intent;
			// setup() takes it through create, start and resume, so its views exist on return.
			return Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
		} catch (ClassNotFoundException e) {
			// A class name that can't be loaded fails the test as an assertion rather than as a
			// checked exception.
			throw new AssertionError(e);
		}
	}

	/** Waits until the screen shows a text containing the given one. */
	static void sees(Activity a, String text) {
		// Texts are joined with |, so a match can't run across two views: with the texts 数学 and
		// 作业, 数学作业 is not found.
		waitFor(() -> String.join("|", texts(a)).contains(text));
	}

	/** Taps row `row` (0 = first data row) of the list with the given id. */
	static void tapRow(Activity a, String list, int row) {
		AdapterView<?> l = (AdapterView<?>) view(a, list);
		// Header views take the first adapter positions: with one header, row 0 is position 1.
		int at = row + (l instanceof android.widget.ListView ? ((android.widget.ListView) l).getHeaderViewsCount() : 0);
		// A real row view from the adapter is passed along for listeners that read the clicked
		// view, and the id passed is the position.
		l.performItemClick(l.getAdapter().getView(at, null, l), at, at);
	}

	static void chat(Activity a, String list, String name) {
		sees(a, name);
		tapRow(a, list, 0);
		// The chat is started through the application, not through the list activity, so its
		// intent is read from the application's queue.
		Intent chat = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(ECChattingActivity.class.getName(), chat.getComponent().getClassName());
		// The name shown in the list must also be the contact the chat is opened for.
		assertEquals(name, chat.getStringExtra(ECChattingActivity.CONTACT_USER));
	}

	@Test
	public void classmatesAndTeachersOpenChats() {
		Activity main = main("parent22");
		chat(tile(main, 0), "template_myschoolmate_listview", "李小红");
		// A teacher's entry includes the subjects, as in 王老师(语文,数学), both on screen and as the
		// chat contact.
		chat(tile(main, 1), "template_myschoolmate_listview", "王老师(语文,数学)");
	}

	@Test
	public void timetable() {
		// The first timetable row is matched as one text, with two spaces between lessons.
		sees(tile(main("parent22"), 2), "1.  数学  英语  音乐  语文");
	}

	/** E4/E5: an empty reason is refused; a full request is sent, listed, and its detail shows the state. */
	@Test
	public void leaveRequest() {
		Activity leave = tile(main("parent22"), 3);
		// Each time field is filled by accepting the picker dialog it opens, whose value must then
		// read as a four-digit year, month, day, hour and minute in the form yyyy-MM-dd HH:mm.
		for (String field : new String[] { "leave_left_startTime", "leave_left_endTime" }) {
			view(leave, field).performClick();
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			waitFor(() -> ((EditText) view(leave, field)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		}
		// With the reason still empty, add must show a dialog instead of sending; the dialog is
		// dismissed before the retry.
		view(leave, "leave_left_add").performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		((EditText) view(leave, "leave_left_reason")).setText("去医院复查");
		view(leave, "leave_left_add").performClick();
		// The sent request must appear in the list leave_right_lisw, with its reason after the
		// prefix 请假原因:.
		sees(leave, "请假原因:去医院复查");
		tapRow(leave, "leave_right_lisw", 0);
		Activity detail = start(leave);
		// A request that was just sent shows 待审批 in its detail.
		sees(detail, "待审批");
		sees(detail, "去医院复查");
	}

	@Test
	public void attendance() {
		sees(tile(main("parent22"), 4), "正常入校");
	}

	@Test
	public void examScores() {
		Activity exams = tile(main("parent22"), 5);
		sees(exams, "第一次月考");
		tapRow(exams, "template_exam_listview", 0);
		sees(start(exams), "语文");
	}

	@Test
	public void homeworkDetail() {
		Activity list = tile(main("parent22"), 6);
		sees(list, "数学作业");
		AdapterView<?> l = (AdapterView<?>) view(list, "homework_listview");
		// This repeats tapRow's header offset by hand, because the click goes to the row's look
		// button rather than to the row itself.
		int first = l instanceof android.widget.ListView ? ((android.widget.ListView) l).getHeaderViewsCount() : 0;
		l.getAdapter().getView(first, null, l)
				.findViewById(list.getResources().getIdentifier("homework_listview_item_look", "id", list.getPackageName())).performClick();
		// Here getContext is the homework entity's getter and returns the homework text that the
		// detail screen must show.
		sees(start(list), ((cc.vset.zixing.entity.Hw_Homework) l.getAdapter().getItem(first)).getContext()); // teachers' tests add homework
	}

	/** E9 with E10-E13, F7, F8: each button of the hub opens its screen, and those screens load. */
	@Test
	public void moreFunctions() throws Exception {
		Activity more = tile(main("parent22"), 7);
		// Each pair holds a hub button's id name and the simple class name of the activity it must
		// start.
		String[][] buttons = { { "more_yzcd", "c1_m1_WeekMealActivity" }, { "more_czjl", "c1_m1_GrowUpRecordActivity" },
				{ "more_wdnz", "Dev_AlarmClockActivity" }, { "more_zxgg", "c2_AnnouncementActivity" },
				{ "more_jchd", "c2_school_Activity_Activity" }, { "more_xnxw", "d1_SchoolNewsActivity" },
				{ "more_qjms", "c1_m1_SceneModeActivity" }, { "more_dzwl", "GaoDeElectronicFenceListActivity" },
				{ "more_grxx", "a2_2_2_PersonalCenterActivity" }, { "more_xtsz", "a2_3_SystemSetActivity" },
				{ "more_xxjs", "c1_m1_IntroductionActivity" }, { "more_ssjk", "map_GaodeMapActivity" } };
		for (String[] b : buttons) {
			view(more, b[0]).performClick();
			// The class name is checked as a suffix after a dot; peek leaves the intent queued, so
			// start takes it next.
			assertTrue(b[1], shadowOf(more).peekNextStartedActivity().getComponent().getClassName().endsWith("." + b[1]));
			Activity screen = start(more);
			if (b[1].equals("c1_m1_WeekMealActivity")) {
				sees(screen, "本周食谱");
				tapRow(screen, "template_weekmeal_listview", 0);
				// Tapping the first meal row opens a dialog, which must contain 番茄炒蛋 in
				// week_dinner_dialog_content.
				Dialog dialog = ShadowDialog.getLatestDialog();
				assertTrue(((TextView) dialog.findViewById(screen.getResources().getIdentifier("week_dinner_dialog_content", "id",
						screen.getPackageName()))).getText().toString().contains("番茄炒蛋"));
			} else if (b[1].equals("c1_m1_GrowUpRecordActivity")) {
				growUp(screen);
			}
			// Four screens are web pages; for them the WebView must load a URL ending in
			// /Pages/<name>.html, for example /Pages/news.html for d1_SchoolNewsActivity.
			for (String[] page : new String[][] { { "c2_AnnouncementActivity", "announcement" }, { "c2_school_Activity_Activity", "activity" },
					{ "d1_SchoolNewsActivity", "news" }, { "c1_m1_IntroductionActivity", "about" } })
				if (b[1].equals(page[0])) {
					// waitFor also returns the awaited value here: first the WebView, then its
					// last loaded URL.
					WebView web = (WebView) waitFor(() -> firstOf(screen.getWindow().getDecorView(), WebView.class));
					String url = waitFor(() -> shadowOf(web).getLastLoadedUrl());
					assertTrue(url, url.endsWith("/Pages/" + page[1] + ".html"));
				}
		}
	}

	/** E11: the first page, then load more appends the next page; a refresh starts again from page 1. */
	static void growUp(Activity screen) throws Exception {
		ExpandableListView list = (ExpandableListView) view(screen, "listview_grow_up");
		// The first page fills 40 groups; load more must bring that to 42 and refresh must bring
		// it back to 40, so the second page holds 2 groups.
		waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 40);
		PullToRefreshLayout layout = (PullToRefreshLayout) view(screen, "refresh_view");
		// The refresh listener is read by reflection from the field named listener and called
		// directly, without any pull gesture; renaming that field breaks this lookup.
		Field f = PullToRefreshLayout.class.getDeclaredField("listener");
		f.setAccessible(true);
		PullToRefreshLayout.OnRefreshListener listener = (PullToRefreshLayout.OnRefreshListener) f.get(layout);
		// The adapter is captured once, so the waits below check that this same adapter grows and
		// shrinks, not that a new one was set.
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		listener.onLoadMore(layout);
		waitFor(() -> adapter.getGroupCount() == 42);
		listener.onRefresh(layout);
		waitFor(() -> adapter.getGroupCount() == 40);
	}

	/**
	 * Depth-first and pre-order: the view itself is tested first, then each child in index order,
	 * and null is returned when no view has the type.
	 */
	static View firstOf(View v, Class<?> type) {
		if (type.isInstance(v))
			return v;
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				View w = firstOf(((android.view.ViewGroup) v).getChildAt(i), type);
				if (w != null)
					return w;
			}
		return null;
	}
}
