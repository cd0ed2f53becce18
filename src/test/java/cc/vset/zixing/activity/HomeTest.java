package cc.vset.zixing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cc.velleza.core.activity.automation.GaoDeElectronicFenceListActivity;
import cc.vset.zixing.R;
import cc.vset.zixing.TestApp;
import cc.vset.zixing.common.MyApplication;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.service.PopMessageService;
import cc.vset.zixing.service.PushServiceTest;
import cc.vset.zixing.view.AdGallery;
import cc.vset.zixing.view.Advertising;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** B1-B5: the home screen's tiles, banner gallery, advertisements, device summary and homework badge. */
public class HomeTest extends TestApp {

	@Before
	public void fresh() {
		MyApplication.activityList.clear();
	}

	/** The class of the screen the activity started last, after a click. */
	static String started(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	private void tiles(String account, Class<?>... screens) {
		a2_1_MainActivity main = login(account);
		for (int i = 0; i < screens.length; i++) {
			main.findViewById(main.getResources().getIdentifier("rl_" + i, "id", main.getPackageName())).performClick();
			if (screens[i] == null) {
				assertTrue(main.recordDialog.isShowing());
			} else {
				Intent next = shadowOf(main).getNextStartedActivity();
				assertEquals(account + " tile " + i, screens[i].getName(), next.getComponent().getClassName());
				assertEquals(main.user.getId(), ((cc.velleza.core.entity.R_Users) next.getSerializableExtra("target")).getId());
			}
		}
		stopBanners();
	}

	/** B1: every tile of each role and device type opens its screen; the watch's tile 4 opens the record dialog. */
	@Test
	public void tilesOpenTheirScreens() {
		tiles("parent22", c1_MySchoolmateActivity.class, c1_MyTeacherActivity.class, c1_CurriculumTableActivity.class,
				c1_LeaveActivity.class, c1_CheckWorkActivity.class, c1_ExamActivity.class, c1_HomeworkActivity.class,
				c1_m1_MoreFunctionsActivity.class);
		tiles("teacher", c2_MyClassActivity.class, c2_LeaveManageActivity.class, c1_CurriculumTableActivity.class,
				c2_TeachingSubjectActivity.class, c2_IssuedHomeworkListActivity.class, c2_ReleasingNoticeActivity.class,
				c2_AnnouncementActivity.class, c2_school_Activity_Activity.class);
		tiles("parent27", GaoDeElectronicFenceListActivity.class, map_GaodeMapActivity.class, c1_CheckWorkActivity.class,
				Dev_AlarmClockActivity.class, null);
	}

	/** B2: the school banners fill the gallery from its first one, one marker each. */
	@Test
	public void bannerGallery() {
		a2_1_MainActivity main = login("parent22");
		TextView title = waitFor(() -> main.findViewById(R.id.news_gallery_text)); // the banners come with the server's reply
		assertEquals("校园新闻", title.getText().toString());
		assertEquals(2, ((android.view.ViewGroup) main.findViewById(R.id.home_pop_gallery_mark)).getChildCount());
	}

	/** B3: the advertisement list shows the server's ads; a tap opens the detail page on the ad's link. */
	@Test
	public void advertisementOpensDetail() {
		a2_1_MainActivity main = login("parent22");
		ListView ads = main.findViewById(R.id.advListview);
		waitFor(() -> ads.getAdapter());
		assertEquals(Arrays.asList("秋季运动会", "    欢迎家长参加"), texts(main).subList(texts(main).indexOf("秋季运动会"), texts(main).indexOf("秋季运动会") + 2));
		ads.performItemClick(ads.getAdapter().getView(0, null, ads), 0, 0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(d1_App_home_detqilActivity.class.getName(), detail.getComponent().getClassName());
		Activity page = Robolectric.buildActivity(d1_App_home_detqilActivity.class, detail).setup().get();
		android.webkit.WebView web = page.findViewById(R.id.school_news_webview);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/Pages/activity.html"));
	}

	/** B3: an advertisement that comes without a description shows with an empty one. */
	@Test
	public void advertisementWithoutDescription() {
		a2_1_MainActivity main = login("parent22");
		ListView ads = main.findViewById(R.id.advListview);
		waitFor(() -> ads.getAdapter());
		main.homeAdvertisements.get(0).Describe = null; // the server may leave it out
		((BaseAdapter) ads.getAdapter()).notifyDataSetChanged();
		shadowOf(Looper.getMainLooper()).idle();
		List<String> texts = texts(main);
		assertEquals("    ", texts.get(texts.indexOf("秋季运动会") + 1));
	}

	/** B2: a banner whose link starts with https:// opens that link as it is. */
	@Test
	public void httpsBannerOpensItsLink() {
		a2_1_MainActivity main = login("parent22");
		AdGallery gallery = waitFor(() -> main.findViewById(R.id.gallerypop));
		String link = "https://www.app-server.example/Pages/news.html";
		gallery.setup(new Advertising[] { new Advertising("/Pages/banner1.png", link, "校园新闻") }, 5000, i -> {},
				main.getCacheDir().getPath());
		gallery.performItemClick(null, 0, 0);
		assertEquals(link, shadowOf(main).getNextStartedActivity().getDataString());
	}

	/**
	 * B1: a parent whose device type is unknown (-1: the login's device lookup failed) sees the
	 * main screen close with its message.
	 */
	@Test
	public void unknownDeviceTypeClosesMain() {
		Intent start = loginIntent("parent22", "123456");
		int type = VellezaConfig.CurDeviceType;
		VellezaConfig.CurDeviceType = -1;
		try {
			a2_1_MainActivity main = Robolectric.buildActivity(a2_1_MainActivity.class, start).setup().get();
			assertTrue(main.isFinishing());
			assertEquals("无效的登录!", ShadowToast.getTextOfLatestToast());
		} finally {
			VellezaConfig.CurDeviceType = type;
		}
	}

	/** B4: the parent's device summary comes from GetDeviceDetial and a tap opens the live map (model 1). */
	@Test
	public void deviceSummaryOpensLiveMap() {
		a2_1_MainActivity main = login("parent22");
		List<String> texts = waitFor(() -> texts(main).contains("当前设备:张小明的手表") ? texts(main) : null);
		assertTrue(texts.contains("当前位置:深圳市南山区科技园"));
		main.deviceInfoLayout.performClick();
		Intent map = shadowOf(main).getNextStartedActivity();
		assertEquals(map_GaodeMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals(1, map.getIntExtra("model", 0));
	}

	/**
	 * B5: the homework badge shows the stored count, a pushed homework raises it, and it goes when the
	 * homework screen has been opened.
	 */
	@Test
	public void homeworkBadge() {
		RuntimeEnvironment.getApplication().getSharedPreferences("WORKICON", 0).edit().putInt("count", 3).commit();
		a2_1_MainActivity main = login("parent22");
		TextView badge = main.findViewById(R.id.mian_work_message);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("3", badge.getText().toString());
		main.findViewById(R.id.template_buttom_more_setting).performClick();
		openNext(main).findViewById(R.id.template_systemset_switch).performClick();
		server().report(PushServiceTest.ME, PushServiceTest.row("teacher", 10, "", "背诵第三课", ""));
		ServiceController<?> service = Robolectric.buildService(PopMessageService.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
		try {
			waitFor(() -> "4".equals(badge.getText().toString()));
		} finally {
			service.destroy();
		}
		main.findViewById(R.id.rl_6).performClick();
		Robolectric.buildActivity(c1_HomeworkActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		assertFalse(badge.isShown());
	}
}
