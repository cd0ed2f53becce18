/*
 * Drives the settings screen as a logged-in user. settings() builds the main screen from a login
 * intent, taps the settings tab and takes the screen it starts; each test then taps rows and
 * checks the activity, toast, dialog or service that follows. Several tests change data the server
 * keeps (profile fields, password, class mode) and put it back in a finally block, so later tests
 * and reruns start from the same data. openNext, texts, print, waitFor, call, loginIntent and
 * stopBanners are inherited from TestApp. waitFor is used wherever a result arrives
 * asynchronously.
 */
package cc.vset.zixing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cc.velleza.core.view.SwitchView;
import cc.vset.zixing.R;
import cc.vset.zixing.TestApp;
import cc.vset.zixing.broadcastreceiver.XSKSystemBroadcastReceiver;
import cc.vset.zixing.common.DBManager;
import cc.vset.zixing.common.DataBaseHelper;

import com.yuntongxun.kitsdk.ui.ECConversationListActivity;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** G: the settings screen (bottom tab 4) and the screens its rows open. */
public class SettingsTest extends TestApp {

	/** Logs in and opens the settings tab the way a person taps it. */
	public static a2_3_SystemSetActivity settings(String user) {
		// setup() runs create, start and resume, so the bottom bar can take a click.
		ActivityController<a2_1_MainActivity> main = Robolectric.buildActivity(a2_1_MainActivity.class,
				loginIntent(user, "123456")).setup();
		main.get().findViewById(R.id.template_buttom_more_setting).performClick();
		// The tab click only starts a2_3_SystemSetActivity; openNext takes that started intent and
		// builds the screen from it.
		a2_3_SystemSetActivity set = openNext(main.get());
		stopBanners();
		// The main screen is shut down so that only the returned settings screen stays live for
		// the test.
		main.pause().stop().destroy();
		return set;
	}

	/** Taps the row and returns the class of the screen it starts. */
	static String tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// getNextStartedActivity takes the oldest intent not read yet, so each tap must be read at
		// once or a later call returns an earlier screen.
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void settingsShowsUserAndRowsOpenTheirScreens() {
		a2_3_SystemSetActivity set = settings("parent27");
		print("settings", set);
		// The profile shown for parent27 is its name, its gender and its serial number.
		assertTrue(texts(set).containsAll(java.util.Arrays.asList("李小红", "♀ 女", "358688000000027")));
		assertEquals(a2_2_2_PersonalCenterActivity.class.getName(), tap(set, R.id.template_systemset_personalCenter));
		assertEquals(a2_password_edit.class.getName(), tap(set, R.id.template_systemset_updatePassWord));
		assertEquals(ECConversationListActivity.class.getName(), tap(set, R.id.template_systemset_msgCenter));
		// The update-version row starts no screen; its only result is a toast.
		set.findViewById(R.id.template_systemset_updateVersion).performClick();
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
		set.findViewById(R.id.template_systemset_about).performClick();
		Activity about = openNext(set);
		print("about", about);
		// The check asks only that some shown text contain "1.", not for a whole version string.
		assertTrue(String.join("", texts(about)).contains("1."));
	}

	@Test
	public void languageRowSetsChineseAndRestartsTheScreen() {
		a2_3_SystemSetActivity set = settings("parent22");
		set.findViewById(R.id.template_systemset_languagetSetting).performClick();
		LanguageSettings_two language = openNext(set);
		language.findViewById(R.id.language_settings_zh_rCN).performClick();
		// Choosing Chinese changes the locale of this screen's resources at once, and the screen
		// restarts by starting its own class again.
		assertEquals(java.util.Locale.CHINA, language.getResources().getConfiguration().locale);
		assertEquals(LanguageSettings_two.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
	}

	/** Opens the personal center from the settings row. */
	static ActivityController<a2_2_2_PersonalCenterActivity> center(String user) {
		a2_3_SystemSetActivity set = settings(user);
		set.findViewById(R.id.template_systemset_personalCenter).performClick();
		// The started intent is built into a controller rather than a plain screen, so the caller
		// can later hand it a new intent.
		return Robolectric.buildActivity(a2_2_2_PersonalCenterActivity.class, shadowOf(set).getNextStartedActivity()).setup();
	}

	@Test
	public void profileEditIsSavedAndHoldsAfterLogin() {
		ActivityController<a2_2_2_PersonalCenterActivity> center = center("teacher2");
		center.get().findViewById(R.id.template_personal_center_signature).performClick();
		// The signature row opens the one-field edit screen.
		SimpleUpdateTemplateActivity edit = openNext(center.get());
		((EditText) edit.findViewById(R.id.simple_update_value)).setText("认真教书");
		edit.findViewById(R.id.simple_update_save).performClick();
		// The save on the edit screen starts the personal center again with the value; newIntent
		// hands that intent to the live controller, so the same screen shows the edit before it is
		// sent.
		center.newIntent(shadowOf(edit).getNextStartedActivity());
		assertTrue(texts(center.get()).contains("认真教书"));
		((LinearLayout) center.get().findViewById(R.id.template_header_more)).getChildAt(0).performClick();
		// The header's first child sends the profile to the server, and the success toast comes
		// back asynchronously.
		waitFor(() -> "个人信息修改成功!".equals(ShadowToast.getTextOfLatestToast()));
		// A new login and a newly built center read the profile from the server, so the text shows
		// only if the save was stored there.
		a2_2_2_PersonalCenterActivity again = center("teacher2").get();
		print("center", again);
		assertTrue(texts(again).contains("认真教书"));
	}

	/**
	 * G2: a profile field the server left out is saved empty, not as the text "null", and a failed
	 * save after a successful one shows the saved edits again, not the ones first loaded.
	 */
	@Test
	public void unsetFieldIsNotSavedAsNullAndAFailedSaveKeepsTheSavedEdit() {
		a2_2_2_PersonalCenterActivity center = center("student5").get();
		View save = ((LinearLayout) center.findViewById(R.id.template_header_more)).getChildAt(0);
		try {
			// A null second name is how a field that the server left out looks on the user object.
			center.currentUser.setUserName2(null);
			center.currentUser.setSignature("已保存的签名");
			save.performClick();
			waitFor(() -> "个人信息修改成功!".equals(ShadowToast.getTextOfLatestToast()));
			// The stored user is read back from the server as JSON, and that JSON must not hold
			// the four-letter text null for this field.
			assertFalse("saved as the text null",
					call("GetUserBySerialnumber", "{Serialnumber:'358688000000005'}").contains("\"UserName2\":\"null\""));
			center.currentUser.setId(-5); // no such user: the server refuses the save
			save.performClick();
			// The failed save must bring back the signature from the last successful save.
			waitFor(() -> "个人信息修改失败!".equals(ShadowToast.getTextOfLatestToast()));
			assertTrue("the saved signature shows again", texts(center).contains("已保存的签名"));
		} finally {
			// The signature and the former name of user 5 are cleared even when an assert fails,
			// so reruns begin from the same profile.
			call("UpdateR_Users", "{UserInfo:{Id:5,Signature:'',NameUsedBefore:''}}");
		}
	}

	/** Fills the password screen and saves; returns the toast. */
	static String changePassword(a2_password_edit screen, String old, String now) {
		((EditText) screen.findViewById(R.id.password_edit_old)).setText(old);
		((EditText) screen.findViewById(R.id.password_edit_new)).setText(now);
		((EditText) screen.findViewById(R.id.password_edit_confirm)).setText(now);
		// Without the reset, waitFor below could return a toast left over from an earlier save.
		ShadowToast.reset();
		screen.findViewById(R.id.password_edit_save).performClick();
		// waitFor returns the toast text of this save, which changePassword hands back to its
		// caller.
		return waitFor(() -> ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void passwordChangeChecksTheOldOneAndTheNextLoginTakesTheNewOne() {
		a2_3_SystemSetActivity set = settings("teacher2");
		set.findViewById(R.id.template_systemset_updatePassWord).performClick();
		a2_password_edit edit = openNext(set);
		// The refused change leaves the password as it was, so the next call still passes 123456
		// as the old one.
		assertEquals("修改失败,原密码错误!", changePassword(edit, "000000", "654321"));
		assertEquals("修改成功", changePassword(edit, "123456", "654321"));
		try {
			// loginIntent with the new password gives an intent for the main screen, meaning the
			// login went through.
			assertEquals(a2_1_MainActivity.class.getName(), loginIntent("teacher2", "654321").getComponent().getClassName());
		} finally {
			// A fresh password screen sets the password back to 123456, in finally so that a
			// failed assert does not leave teacher2 locked to the new one.
			changePassword(Robolectric.buildActivity(a2_password_edit.class).setup().get(), "654321", "123456");
		}
	}

	@Test
	public void clearCacheRemovesTheDatabaseAndTheConfig() {
		a2_3_SystemSetActivity set = settings("parent22");
		// The update opens the database through DBManager before the clear; the assert below needs
		// both the database file and the config file to exist.
		new DBManager(set, DataBaseHelper.databaseName, null, DataBaseHelper.databaseVersion, 1).update(
				new cc.vset.zixing.entity.MG_UserMsgM(), "_id=?", new String[] { "x" });
		File db = set.getDatabasePath("xsk.db");
		File config = new File(set.getApplicationInfo().dataDir, "shared_prefs/XSK_Config.xml");
		assertTrue(db.exists() && config.exists());
		set.findViewById(R.id.template_systemset_clearCache).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Deleting both files happens asynchronously.
		waitFor(() -> !db.exists() && !config.exists());
	}

	@Test
	public void pushSwitchStartsAndStopsTheService() {
		a2_3_SystemSetActivity set = settings("parent22");
		Application app = RuntimeEnvironment.getApplication();
		SwitchView push = set.findViewById(R.id.template_systemset_switch);
		// Turning the switch on starts the pop-message service, and the "parms" map carries the
		// login token under "Str".
		push.performClick();
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals("cc.vset.zixing.SERVICE_POP_MESSAGE", start.getAction());
		assertEquals(set.getValue("Token"), ((Map<?, ?>) start.getSerializableExtra("parms")).get("Str"));
		// the receiver, when the scheduled broadcast comes, starts the service itself
		new XSKSystemBroadcastReceiver().onReceive(app, new Intent(XSKSystemBroadcastReceiver.RECEIVER_NAME).putExtra("OPTION", 1));
		assertEquals("cc.vset.zixing.service.PopMessageService", shadowOf(app).getNextStartedService().getComponent().getClassName());
		push.performClick();
		// Turning the switch off stops the service by the same action. The same broadcast then
		// stops it instead of starting it, so the receiver follows the switch's state.
		assertEquals("cc.vset.zixing.SERVICE_POP_MESSAGE", shadowOf(app).getNextStoppedService().getAction());
		new XSKSystemBroadcastReceiver().onReceive(app, new Intent(XSKSystemBroadcastReceiver.RECEIVER_NAME).putExtra("OPTION", 1));
		assertEquals("cc.vset.zixing.service.PopMessageService", shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void classModeSwitchIsSentAndLoadedBack() {
		a2_3_SystemSetActivity set = settings("parent22");
		// isClassTimeOpen stays null until the class-mode state has loaded, so the switch is read
		// only after that.
		waitFor(() -> set.isClassTimeOpen != null);
		assertFalse(((SwitchView) set.findViewById(R.id.template_systemset_switch_classmode)).getSwitchStatus());
		// One click turns class mode on and sends it to the server.
		set.findViewById(R.id.template_systemset_switch_classmode).performClick();
		try {
			// A new login loads the mode back from the server, so the switch shows on only if the
			// mode was stored.
			a2_3_SystemSetActivity again = settings("parent22");
			waitFor(() -> again.isClassTimeOpen != null);
			assertTrue(((SwitchView) again.findViewById(R.id.template_systemset_switch_classmode)).getSwitchStatus());
		} finally {
			// A fresh screen turns class mode back off, in finally so parent22 keeps its starting
			// mode even when an assert fails.
			a2_3_SystemSetActivity last = settings("parent22");
			waitFor(() -> last.isClassTimeOpen != null);
			last.findViewById(R.id.template_systemset_switch_classmode).performClick();
		}
	}
}
