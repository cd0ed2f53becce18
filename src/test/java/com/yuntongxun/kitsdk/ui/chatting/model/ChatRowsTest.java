/*
 * Stores three messages in the kit's message table for the session teacher: a received text, a
 * sent text and a received file. It then opens the conversation for that session through the IM
 * kit manager and builds the screen from the intent it starts. The test checks that all three
 * texts show and that clicking the file's name starts an ACTION_VIEW intent for that file. store
 * builds and inserts each message, and find returns the TextView that shows an exact text.
 */
package com.yuntongxun.kitsdk.ui.chatting.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.vset.zixing.TestApp;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.kitsdk.ECDeviceKit;
import com.yuntongxun.kitsdk.db.IMessageSqlManager;
import com.yuntongxun.kitsdk.ui.ECChattingActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** M1: the chat rows show a conversation's messages in the kit's conversation screen; a file row opens the file. */
public class ChatRowsTest extends TestApp {

	/**
	 * Every message goes to the same session, teacher, with status SUCCESS; System.nanoTime gives
	 * each one its own message id.
	 */
	static void store(ECMessage.Type type, ECMessage.Direction direction, ECMessageBody body) {
		ECMessage m = ECMessage.createECMessage(type);
		m.setSessionId("teacher");
		m.setDirection(direction);
		m.setMsgId(String.valueOf(System.nanoTime()));
		m.setMsgStatus(ECMessage.MessageStatus.SUCCESS);
		m.setBody(body);
		IMessageSqlManager.insertIMessage(m);
	}

	static TextView find(View view, String text) {
		// Only an exact, whole-text match counts, and the search goes depth first.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return (TextView) view;
		// The child whose subtree holds the match is searched a second time to return the view;
		// null means no view shows the text.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (find(((ViewGroup) view).getChildAt(i), text) != null)
				return find(((ViewGroup) view).getChildAt(i), text);
		return null;
	}

	@Test
	public void conversationShowsTheRowsAndAFileRowOpensTheFile() {
		login("parent22");
		store(ECMessage.Type.TXT, ECMessage.Direction.RECEIVE, new ECTextMessageBody("老师好"));
		store(ECMessage.Type.TXT, ECMessage.Direction.SEND, new ECTextMessageBody("你好"));
		ECFileMessageBody file = new ECFileMessageBody();
		file.setFileName("作业.pdf");
		file.setLocalUrl("/sdcard/作业.pdf");
		store(ECMessage.Type.FILE, ECMessage.Direction.RECEIVE, file);
		ECDeviceKit.getIMKitManager().startConversationActivity("teacher", "王老师");
		// The conversation screen is started through the application, so its intent is taken from
		// the application's queue and then built with setup().
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ECChattingActivity chat = Robolectric.buildActivity(ECChattingActivity.class, open).setup().get();
		print("kit chat", chat);
		assertTrue(texts(chat).containsAll(Arrays.asList("老师好", "你好", "作业.pdf")));
		// Because find needs an exact match, the click lands on the TextView showing the file
		// name.
		find(chat.getWindow().getDecorView(), "作业.pdf").performClick();
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// Only the end of the path is checked against the file name given to the body's local URL.
		assertTrue(view.getData().getPath().endsWith("作业.pdf"));
	}
}
