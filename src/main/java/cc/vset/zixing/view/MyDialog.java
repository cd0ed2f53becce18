/*
 * Bottom-anchored menu dialog for an activity that offers log out and exit. The constructor takes
 * the host activity, builds and shows the menu at once, and wires both buttons to one click
 * listener. Both actions clear MyApplication's shared cache and prune MyApplication.activityList,
 * the app-wide list of open activities. Log out then resets stored login and device state and
 * opens the login screen, while exit ends the process.
 */
package cc.vset.zixing.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import cc.vset.zixing.R;
import cc.vset.zixing.activity.a0_1_RunLoadingActivity;
import cc.vset.zixing.activity.a0_2_LoginActivity;
import cc.vset.zixing.broadcastreceiver.XSKSystemBroadcastReceiver;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.MyApplication;
import cc.vset.zixing.common.RunningTaskUtil;

/**
 * 底部菜单弹出框（退出登录、退出）
 */
public class MyDialog extends AlertDialog {
	protected Button logoutButton;// 退出登录按钮
	protected Button exitButton;// 退出按钮
	protected LinearLayout menuLayout;
	/**
	 * Host activity, taken from the constructor's Context by a cast, so the dialog must be created
	 * from an Activity or the cast throws ClassCastException.
	 */
	protected Activity activity;
	
	private DisplayMetrics displayMetrics = new DisplayMetrics();//屏幕参数

	protected View.OnClickListener clickListener = new View.OnClickListener() {

		public void onClick(View v) {

			// Dismissed first, since both branches go on to finish the host activity.
			if (isShowing())
				dismiss();
			switch (v.getId()) {
			case R.id.menu_logout:// 退出登录
				MyApplication.chache.clear();// 清空数据缓存
				for (int i = 0; i < MyApplication.activityList.size(); i++) { // 结束除登录、加载及当前页面外所有存入list的活动
					Activity activity = MyApplication.activityList.get(i);
					// Any activity of the same class as the host is spared, not only the host
					// instance itself.
					if (activity.getClass() == a0_2_LoginActivity.class
							|| activity.getClass() == a0_1_RunLoadingActivity.class
							|| activity.getClass() == MyDialog.this.activity
									.getClass())
						continue;
					activity.finish();
					MyApplication.activityList.remove(activity);
					// Step back because removal shifts the next entry into slot i; e.g. [Login, A,
					// B, host]: A at 1 is removed, B moves to 1 and is checked next.
					i--;
				}					
				//发送广播
				Intent intent = new Intent(XSKSystemBroadcastReceiver.RECEIVER_NAME);
				intent.putExtra("OPTION", 1);
				// Here activity is the host field, since the loop variable is out of scope.
				RunningTaskUtil.dispatchIntent(activity, intent);
				
				//关闭消息监听进程
				Intent intent2 = new Intent(VellezaConfig.APP_PACKAGE_NAME + ".SERVICE_POP_MESSAGE");
				intent2.addCategory("android.intent.category.default");
				// Binding the intent to the app's own package makes it explicit, which stopService
				// requires for service intents on Android 5.0 and later.
				intent2.setPackage(VellezaConfig.APP_PACKAGE_NAME);
				MyDialog.this.activity.stopService(intent2);
				
				Intent intent4 = new Intent(MyDialog.this.activity,a0_2_LoginActivity.class);
				// Both the stored config and the static VellezaConfig fields are reset, so readers
				// of either see no current device.
				VellezaConfig.putInConfig(activity, "hasLogined", "False");
				VellezaConfig.putInConfig(activity, "cookies", null);
				VellezaConfig.putInConfig(activity, "CurDeviceType", -1);
				VellezaConfig.putInConfig(activity, "CurDevice", null);
				VellezaConfig.CurDevice = null;
				VellezaConfig.CurDeviceType = -1;
				MyDialog.this.activity.startActivity(intent4);
				MyDialog.this.activity.finish();
				break;			
			case R.id.menu_exit:// 退出
				MyApplication.chache.clear();// 清空数据缓存
				// Only entry 0 is examined; the host is moved to the end of the list, so the loop
				// ends when only the host is left.
				while (MyApplication.activityList.size()>1 && MyApplication.activityList.contains(MyDialog.this.activity)) {
					// Trace for [A, host, B]: A finished gives [host, B], host rotated gives [B,
					// host], B finished gives [host] and size 1 ends the loop; if the host is not
					// in the list the loop never runs.
					Activity activity = MyApplication.activityList.get(0);// 结束除该页面外将所有存入list活动
					if (activity == MyDialog.this.activity)
						{ MyApplication.activityList.add(MyApplication.activityList.remove(0)); continue; }
					activity.finish();
					MyApplication.activityList.remove(activity);
				}

				VellezaConfig.putInConfig(MyDialog.this.activity, "hasLogined",
						"False");
				MyDialog.this.activity.finish();
				// Ends the whole process right after the host finishes, so activities outside the
				// list stop too.
				System.exit(0);// 退出application

				break;
			}

		}
	};

	public MyDialog(Context context, int theme) {
		super(context, theme);
		activity=(Activity)context;
		initView();
	}

	private void initView() {
		// 菜单内容设置
		menuLayout = (LinearLayout) View.inflate(activity,
				R.layout.layout_menu, null);
		logoutButton = (Button) menuLayout.findViewById(R.id.menu_logout);
		exitButton = (Button) menuLayout.findViewById(R.id.menu_exit);
		// 弹出窗口设置，如位置等
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.gravity = Gravity.BOTTOM;
		
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		

		// show() runs the AlertDialog's creation, which installs its own content, so the menu
		// layout is set afterwards to replace it with these window params.
		this.show();
		this.getWindow().setContentView(menuLayout, params);

		// 监听菜单键
		this.setOnKeyListener(new DialogInterface.OnKeyListener() {

			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_MENU) {

					dismiss();
				}
				// Returning false leaves the key to normal handling; the menu key dismisses on
				// both its down and up events.
				return false;
			}
		});

		logoutButton.setOnClickListener(clickListener);
		exitButton.setOnClickListener(clickListener);
	}



}
