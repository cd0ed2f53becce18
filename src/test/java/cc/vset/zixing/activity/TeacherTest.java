/*
 * Walks a teacher through the teacher tiles of the main screen: classes and chat, leave approval,
 * subjects, homework, notices and the web pages. In several tests a student then checks that the
 * result reached them. Screens are reached through StudentTest's helpers (main, tile, start, view,
 * sees, tapRow, chat, firstOf), which find views by resource name. pick, toast, decide and assign
 * here are built on those helpers and reused across tests. Results from the server are waited for
 * with waitFor rather than read at once.
 */
package cc.vset.zixing.activity;

import static cc.vset.zixing.activity.StudentTest.chat;
import static cc.vset.zixing.activity.StudentTest.firstOf;
import static cc.vset.zixing.activity.StudentTest.main;
import static cc.vset.zixing.activity.StudentTest.sees;
import static cc.vset.zixing.activity.StudentTest.start;
import static cc.vset.zixing.activity.StudentTest.tapRow;
import static cc.vset.zixing.activity.StudentTest.tile;
import static cc.vset.zixing.activity.StudentTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import cc.vset.zixing.TestApp;
import cc.vset.zixing.view.CustomerSpinner;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cc.vset.zixing.service.PopMessageService;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** F: the teacher at the teacher tiles of the main screen. */
public class TeacherTest extends TestApp {

	/** Picks entry i of a CustomerSpinner the way a person does: open it, tap the row. */
	static void pick(Activity a, String spinner, int i) {
		view(a, spinner).performClick();
		// Opening the spinner shows its dialog, held in the static CustomerSpinner.dialog, and the
		// list is looked up inside that dialog by name.
		AdapterView<?> list = (AdapterView<?>) CustomerSpinner.dialog.findViewById(
				a.getResources().getIdentifier("formcustomspinner_list", "id", a.getPackageName()));
		// Passing i as both position and id picks entry i the way a tap on the row does.
		list.performItemClick(null, i, i);
		waitFor(() -> true);
	}

	static void toast(String text) {
		// toast waits until the latest toast has exactly this text.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void classStudentsChat() {
		Activity classes = tile(main("teacher"), 0);
		sees(classes, "一年级(1)班");
		AdapterView<?> l = (AdapterView<?>) view(classes, "template_myclass_listview");
		// Row 0 is built from the adapter, and its look button is clicked.
		l.getAdapter().getView(0, null, l).findViewById(
				classes.getResources().getIdentifier("myclass_look", "id", classes.getPackageName())).performClick();
		chat(start(classes), "template_myschoolmate_listview", "张小明");
	}

	/** F2: approve one pending request, reject another with a remark; back on the list a pull moves both to the handled tab, and the student sees the decision. */
	@Test
	public void approveAndRejectLeave() {
		Activity leaves = tile(main("teacher"), 1);
		// The unhandled tab lists the requests that are still pending.
		view(leaves, "template_unhandled_leave").performClick();
		sees(leaves, "李小红 家中有事");
		decide(leaves, "李小红", "", "template_approve_leave_agree");
		// One screen gets agree and then disagree, so the request ends refused with the remark;
		// the student's detail below shows both.
		decide(leaves, "赵小刚", "请家长来电说明", "template_approve_leave_agree", "template_approve_leave_disAgree");
		pull(view(leaves, "leave_manage_listview"));
		// The pull reloads the list, and the wait lasts until the first request has left the
		// pending tab.
		waitFor(() -> !String.join("|", texts(leaves)).contains("李小红 家中有事"));
		view(leaves, "template_handled_leave").performClick();
		sees(leaves, "赵小刚 参加比赛");
		sees(leaves, "李小红 家中有事");
		// student4's tile 3 is that student's own list of leave requests.
		Activity mine = tile(main("student4"), 3);
		view(mine, "template_leave_right").performClick();
		sees(mine, "请假原因:参加比赛");
		tapRow(mine, "leave_right_lisw", 0);
		Activity detail = start(mine);
		sees(detail, "未批准");
		sees(detail, "请家长来电说明");
	}

	/** Opens the request of `who` and taps the buttons in turn (one screen, so the second tap sends the map again). */
	static void decide(Activity leaves, String who, String remark, String... buttons) {
		AdapterView<?> l = (AdapterView<?>) view(leaves, "leave_manage_listview");
		int row = 0;
		// The adapter item checked is one past the row tapped. With the match at item 3, row stops
		// at 2 and row 2 is tapped.
		while (!String.valueOf(l.getAdapter().getItem(row + 1)).contains(who))
			row++;
		tapRow(leaves, "leave_manage_listview", row);
		Activity approve = start(leaves);
		((EditText) view(approve, "template_approve_leave_remark")).setText(remark);
		for (String button : buttons) {
			// Resetting before each tap makes the toast wait see a toast from this tap.
			ShadowToast.reset();
			view(approve, button).performClick();
			toast("操作成功");
		}
		// Finishing the approval screen leaves the leave list on top again.
		approve.finish();
	}

	@Test
	public void subjects() {
		sees(tile(main("teacher"), 3), "数学(一年级(1)班)");
	}

	/** F4/F5: a new homework for class 1 is listed for the teacher, opens read-only, and the class's student gets it. */
	@Test
	public void assignHomework() {
		Activity list = tile(main("teacher"), 4);
		sees(list, "语文作业");
		assign(list, 1, "背诵古诗一首");
		AdapterView<?> issued = (AdapterView<?>) view(list, "template_issued_homeworklist_listview");
		// The row count is taken before the pull, and the wait lasts until the reload adds rows.
		int rows = issued.getCount();
		pull(issued);
		waitFor(() -> issued.getCount() > rows);
		sees(list, "数学作业");
		// Row 1 is taken as the homework just assigned and is opened.
		issued.getAdapter().getView(1, null, issued).findViewById(
				list.getResources().getIdentifier("homeworklist_item_bg", "id", list.getPackageName())).performClick();
		Activity shown = start(list);
		assertEquals("背诵古诗一首", ((EditText) view(shown, "template_assign_homework_content")).getText().toString());
		// An opened homework is read-only: the text field is disabled, and the submit button is
		// hidden along with its word.
		assertFalse(view(shown, "template_assign_homework_content").isEnabled());
		assertEquals(View.GONE, view(shown, "template_assign_homework_submit").getVisibility());
		assertFalse(texts(shown).contains("提交")); // nor its word, laid over it
		// parent22's tile 6 is the student's homework list.
		Activity student = tile(main("parent22"), 6);
		sees(student, "数学作业");
		AdapterView<?> l = (AdapterView<?>) view(student, "homework_listview");
		l.getAdapter().getView(1, null, l).findViewById(
				student.getResources().getIdentifier("homework_listview_item_look", "id", student.getPackageName())).performClick();
		sees(start(student), "背诵古诗一首");
	}

	/** F4/F5: a teacher with no homework yet assigns one; pulling up the empty list shows it. */
	@Test
	public void firstHomeworkShowsOnLoadMore() {
		Activity list = tile(main("teacher2"), 4);
		// The loading dialog must close before the assign button is tapped.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assign(list, 0, "听写单词");
		((c2_IssuedHomeworkListActivity) list).onLoadMore();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		sees(list, "语文作业");
	}

	/** Assigns a homework to class 1 from the issued-homework list's header button, and goes back. */
	static void assign(Activity list, int subject, String content) {
		LinearLayout header = (LinearLayout) list.findViewById(list.getResources().getIdentifier("template_header_more", "id", list.getPackageName()));
		// The last child of the header is the assign button.
		header.getChildAt(header.getChildCount() - 1).performClick();
		Activity assign = start(list);
		// Entry 0 of the class spinner is the class the student sees.
		pick(assign, "template_assign_homework_select_class", 0);
		pick(assign, "template_assign_homework_select_subject", subject);
		((EditText) view(assign, "template_assign_homework_content")).setText(content);
		view(assign, "template_assign_homework_submit").performClick();
		toast("提交成功");
		assign.finish();
	}

	/** F6: an empty notice is refused; a notice to class 1 reaches its student's push service. */
	@Test
	public void publishNotice() {
		Activity notice = tile(main("teacher"), 5);
		pick(notice, "template_releasing_notice_select_class", 0);
		view(notice, "template_releasing_notice_submit").performClick();
		// Submitting empty content is refused with a toast and sends nothing.
		toast("作业内容不能为空");
		((EditText) view(notice, "template_releasing_notice_content")).setText("明天穿校服");
		view(notice, "template_releasing_notice_submit").performClick();
		toast("提交成功");
		((BaseActivity) main("parent22")).setStates(true, null); // what the settings' push switch does
		android.app.Application app = RuntimeEnvironment.getApplication();
		// The intent that setStates started is used to build and run the real push service.
		Intent start = shadowOf(app).getNextStartedService();
		org.robolectric.android.controller.ServiceController<?> push = Robolectric.buildService(PopMessageService.class, start).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		try {
			// The wait lasts until a notification's content text holds the notice.
			waitFor(() -> shadowOf(nm).getAllNotifications().stream()
					.anyMatch(n -> String.valueOf(shadowOf(n).getContentText()).contains("明天穿校服")));
		} finally {
			push.destroy(); // its worker would keep the push socket and take later tests' rows
		}
	}

	/** F7/F8: the announcement and activity tiles load the page the server names. */
	@Test
	public void announcementsAndActivities() {
		Activity main = main("teacher");
		// Tiles 6 and 7 are the announcement screen and the activity screen.
		for (int i = 6; i <= 7; i++) {
			Activity screen = tile(main, i);
			// The WebView is searched for in the decor view until it appears.
			WebView web = (WebView) waitFor(() -> firstOf(screen.getWindow().getDecorView(), WebView.class));
			String url = waitFor(() -> shadowOf(web).getLastLoadedUrl());
			// Each page is checked only by the end of the URL it loads.
			assertTrue(url, url.endsWith(i == 6 ? "/Pages/announcement.html" : "/Pages/activity.html"));
		}
	}
}
