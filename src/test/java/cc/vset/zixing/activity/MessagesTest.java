package cc.vset.zixing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import cc.vset.zixing.R;
import cc.vset.zixing.TestApp;
import cc.vset.zixing.business.PopMessageHandler;
import cc.vset.zixing.common.DBManager;
import cc.vset.zixing.common.DataBaseHelper;
import cc.vset.zixing.entity.MG_UserMsgM;
import cc.vset.zixing.service.PushServiceTest;
import cc.vset.zixing.view.ConstomTextView;
import cc.vset.zixing.view.RoundedImageView;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** H2: the messages screen, opened from the push notifications. */
public class MessagesTest extends TestApp {
	private final ServiceController<?>[] service = new ServiceController<?>[1];

	@After
	public void stopService() {
		if (service[0] != null)
			service[0].destroy();
	}

	/** Opens the messages screen from the notification whose intent carries the extra. */
	static PopMessageActivity openFrom(List<Notification> notes, String extra) {
		for (Notification n : notes) {
			Intent intent = shadowOf(n.contentIntent).getSavedIntent();
			if (intent.hasExtra(extra))
				return Robolectric.buildActivity(PopMessageActivity.class, intent).setup().get();
		}
		throw new AssertionError("no notification with " + extra);
	}

	static List<MG_UserMsgM> stored(String where) {
		return new DBManager(RuntimeEnvironment.getApplication(), DataBaseHelper.databaseName, null,
				DataBaseHelper.databaseVersion, 1).queryRaw(MG_UserMsgM.class, "select * from MG_UserMsgM where " + where, null);
	}

	@Test
	public void chatLoadsMarksReadAndSendsAReply() {
		PopMessageActivity chat = openFrom(PushServiceTest.pushFive(service), "userPopMessage");
		print("chat", chat);
		assertTrue(texts(chat).contains("明天见"));
		assertEquals(1, stored("XSK_Context='明天见'").get(0).getIsRead());
		((EditText) chat.findViewById(R.id.popmessage_textInput)).setText("收到");
		chat.findViewById(R.id.popmessage_send).performClick();
		MG_UserMsgM sent = waitFor(() -> stored("XSK_Context='收到'").isEmpty() ? null : stored("XSK_Context='收到'").get(0));
		assertEquals(3, sent.getSendState());
		assertEquals("teacher", sent.getTo());
		assertTrue(PopMessageHandler.running);
	}

	/** The voice button swaps the text input for the record button in the bottom bar, and back. */
	@Test
	public void voiceButtonTogglesRecordAndTextInput() {
		PopMessageActivity chat = openFrom(PushServiceTest.pushFive(service), "userPopMessage");
		ViewGroup bar = chat.findViewById(R.id.rl_bottom);
		View input = chat.findViewById(R.id.popmessage_textInput);
		chat.findViewById(R.id.popmessage_soundInput).performClick();
		assertEquals(1, bar.indexOfChild(chat.recordButton));
		assertTrue(chat.recordButton.isShown() && !input.isShown());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNotNull("the record button shows its word", chat.recordButton.getDrawable());
		assertTrue(chat.recordButton.getWidth() >= chat.findViewById(R.id.popmessage_soundInput).getWidth());
		chat.findViewById(R.id.popmessage_soundInput).performClick();
		assertEquals(1, bar.indexOfChild(input));
		assertTrue(input.isShown() && chat.recordButton.getParent() == null);
	}

	@Test
	public void noticeAndDeviceAlertOpenTheirLists() {
		List<Notification> notes = PushServiceTest.pushFive(service);
		PopMessageActivity notice = openFrom(notes, "noticePopMessage");
		print("notice", notice);
		assertTrue(texts(notice).containsAll(java.util.Arrays.asList("班级通知", "明天春游")));
		PopMessageActivity alert = openFrom(notes, "devicePopMessage");
		print("alert", alert);
		assertTrue(texts(alert).containsAll(java.util.Arrays.asList("设备报警消息", "SOS报警")));
	}

	/** The first view under the given one (itself included) that passes the test. */
	static View find(View view, java.util.function.Predicate<View> test) {
		if (test.test(view))
			return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (find(((ViewGroup) view).getChildAt(i), test) != null)
				return find(((ViewGroup) view).getChildAt(i), test);
		return null;
	}

	/** The loaded (enabled) picture of a chat row under the view. */
	static ImageView picture(View view) {
		return (ImageView) find(view, v -> v instanceof RoundedImageView && v.isEnabled() && v.getParent() instanceof ConstomTextView);
	}

	/** The voice row's play button has a size, and a tap plays the downloaded recording. */
	@Test
	public void voiceRowPlaysWhenTapped() {
		String url = "https://127.0.0.1:" + server().port() + "/Tools/SHX520Dow.ashx?FileName=welcome.amr";
		String file = Environment.getExternalStorageDirectory() + "/cc.vset.zixing/voice/welcome.amr";
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<MediaPlayer> players = new java.util.ArrayList<MediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		PopMessageActivity chat = openFrom(PushServiceTest.pushFive(service, PushServiceTest.row("teacher", 5, "", "", url)),
				"userPopMessage");
		ImageButton play = (ImageButton) waitFor(() -> find(chat.getWindow().getDecorView(), v -> v instanceof ImageButton && v.getParent() instanceof ConstomTextView));
		assertTrue(play.getWidth() > 0 && play.getHeight() > 0);
		waitFor(() -> {
			play.performClick();
			return !players.isEmpty() && players.get(0).isPlaying();
		});
	}

	@Test
	public void tappedPictureOpensTheViewer() {
		String url = "https://127.0.0.1:" + server().port() + "/Pages/banner1.png";
		PopMessageActivity chat = openFrom(PushServiceTest.pushFive(service, PushServiceTest.row("teacher", 4, "", "", url)),
				"userPopMessage");
		waitFor(() -> picture(chat.getWindow().getDecorView())).performClick();
		ImageShowerActivity viewer = openNext(chat);
		ImageView shown = (ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
		waitFor(() -> shown.getDrawable());
	}

	/** n chat rows from the teacher with the texts prefix0, prefix1..., one second apart from the time. */
	@SuppressWarnings("unchecked")
	static Map<String, Object>[] rows(String prefix, long time, int n) {
		Map<String, Object>[] rows = new Map[n];
		for (int i = 0; i < n; i++) {
			rows[i] = PushServiceTest.row("teacher", 3, "", prefix + i, "");
			rows[i].put("CreateTime", new Date(time + i * 1000L));
		}
		return rows;
	}

	/** Pulls the chat list up from its last row, which loads the newer rows. */
	static void pullUp(PopMessageActivity chat) {
		chat.messageListView.setSelection(chat.adapter.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		View layout = chat.findViewById(R.id.refresh_view);
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 600, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 0, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Pulls the chat list down from its first row, which loads the older rows. */
	static void pullDown(PopMessageActivity chat) {
		chat.messageListView.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		pull(chat.findViewById(R.id.refresh_view));
	}

	/** The text of the chat's row at the position. */
	static String text(PopMessageActivity chat, int position) {
		return chat.adapter.getMessages().get(position).getContext();
	}

	/** With more than 400 rows loaded (ten pulls down), a pull up still finds the last row. */
	@Test
	public void pullUpWithMoreThanFourHundredRowsLoaded() {
		PopMessageActivity chat = openFrom(PushServiceTest.pushFive(service, rows("旧", System.currentTimeMillis() - 3600000L, 430)),
				"userPopMessage");
		for (int i = 0; i < 10; i++)
			pullDown(chat);
		assertEquals(431, chat.adapter.getCount());
		pullUp(chat);
		assertEquals(431, chat.adapter.getCount());
		assertEquals("明天见", text(chat, 430));
	}

	/** A pull up adds the rows right after the last one, and a pull down after it still adds the older ones. */
	@Test
	public void pullUpAddsTheNextRowsAndPullDownTheOlderOnesAfterIt() {
		PopMessageActivity chat = openFrom(PushServiceTest.pushFive(service, rows("旧", System.currentTimeMillis() - 3600000L, 60)),
				"userPopMessage");
		assertEquals(40, chat.adapter.getCount());
		for (Map<String, Object> r : rows("新", System.currentTimeMillis() + 1000L, 45))
			server().report(PushServiceTest.ME, r);
		waitFor(() -> stored("XSK_Context like '新%'").size() == 45);
		pullUp(chat);
		assertEquals(80, chat.adapter.getCount());
		assertEquals("新39", text(chat, 79));
		pullDown(chat);
		assertEquals(101, chat.adapter.getCount());
		assertEquals("旧0", text(chat, 0));
	}
}
