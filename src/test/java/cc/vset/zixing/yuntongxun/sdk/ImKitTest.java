/*
 * Logs parent22 in and waits until the IM kit's client user carries the name 张小明, which shows that
 * signing in set the person info. It then reports a lost connection to SdkCoreHelper with error
 * 175004 and accepts the dialog this raises. Finally it checks that the kit is no longer
 * initialized, that the client user is cleared and that the main activity started the login
 * screen.
 */
package cc.vset.zixing.yuntongxun.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cc.vset.zixing.TestApp;
import cc.vset.zixing.activity.a0_2_LoginActivity;
import cc.vset.zixing.activity.a2_1_MainActivity;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.kitsdk.ECDeviceKit;
import com.yuntongxun.kitsdk.core.CCPAppManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** H4: the IM kit signs the user in with the main screen, sets the person info, and logs out when the link is lost. */
public class ImKitTest extends TestApp {

	@Test
	public void signInSetsPersonInfoAndDisconnectLogsOut() {
		a2_1_MainActivity main = login("parent22");
		waitFor(() -> CCPAppManager.getClientUser() != null && "张小明".equals(CCPAppManager.getClientUser().getUserName()));
		SdkCoreHelper.getInstance().onDisconnect(new ECError(175004, "账号在其他设备登录"));
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> !ECDeviceKit.isInitialized() && CCPAppManager.getClientUser() == null);
		// The intent is read from the main activity's queue, so the login screen must be started
		// by that activity.
		assertEquals(a0_2_LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
