package cc.velleza.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.Device;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.view.SwitchView;
import cc.vset.zixing.TestApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** K1: the device command menu of a device type, its device state, and a row's command reaching the server. */
public class DeviceMenuTest extends TestApp {

	static DeviceDatailActivity menu(String serial, int type) {
		Intent intent = new Intent().putExtra("SerialNumber", serial).putExtra("DeviceTypeID", type);
		DeviceDatailActivity a = Robolectric.buildActivity(DeviceDatailActivity.class, intent).setup().get();
		waitFor(() -> DeviceDatailActivity.currentDevice != null && texts(a).contains(DeviceDatailActivity.currentDevice.getDeviceName()));
		print("menu " + type, a);
		return a;
	}

	@Test
	public void type22MenuAndFirewallSwitch() {
		loginIntent("parent22", "123456");
		DeviceDatailActivity a = menu("358688000000022", 22);
		List<String> texts = texts(a);
		assertTrue(texts.contains("深圳市南山区科技园"));
		SwitchView fire = a.findViewById("switchView_FireWall".hashCode());
		// Another test may have switched the firewall on the shared server: compare with its current value.
		Map<String, Object> p = new HashMap<>();
		p.put("SerialNumber", "358688000000022");
		boolean was = "1".equals(MobileServiceClient.callForValue("GetDeviceDetial", p, Device.class).getSHX007Device_Config().getFanghuoqiang());
		assertEquals(was, fire.getSwitchStatus());
		fire.performClick();
		waitFor(() -> (was ? "防火墙状态关闭!" : "防火墙状态打开!").equals(ShadowToast.getTextOfLatestToast()));
		fire.setSwitchStatus(was);
		a.tryToLoadDevice();
		waitFor(() -> fire.getSwitchStatus() != was);
	}

	/** K2: the test login, then Test2 (loading the menu without holding up the screen), then the menu of the account's device. */
	@Test
	public void testLoginOpensDeviceMenu() {
		server();
		TestActivity login = Robolectric.buildActivity(TestActivity.class).setup().get();
		login.loginName.setText("parent22");
		login.passWord.setText("123456");
		login.findViewById(cc.vset.zixing.R.id.test_btn_login).performClick();
		Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
		VellezaCoreConfig.DATA_ALL_DEVICE = null; // the device menu not loaded yet
		long opening = System.currentTimeMillis();
		Test2Activity two = Robolectric.buildActivity(Test2Activity.class, next).setup().get();
		assertTrue(System.currentTimeMillis() - opening < 5000);
		Intent menu = waitFor(() -> shadowOf(two).getNextStartedActivity());
		assertEquals(22, menu.getIntExtra("DeviceTypeID", -1));
		DeviceDatailActivity a = Robolectric.buildActivity(DeviceDatailActivity.class, menu).setup().get();
		waitFor(() -> texts(a).contains("Firewall"));
	}
}
