/*
 * Dialog listener for the alarm list screen that moves the user to the app's login screen. It
 * closes the dialog, finds the login activity class by name, marks it as opened from another
 * screen, and resets MainTabhost on the configured class. It then starts the login screen and
 * finishes the alarm list.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.DialogInterface;
import android.content.Intent;

import cc.velleza.core.activity.VellezaBaseActivity;
import cc.velleza.core.config.VellezaCoreConfig;

class LoginRedirectListener implements DialogInterface.OnClickListener {
	final AlarmlistActivity activity;
	
	LoginRedirectListener(AlarmlistActivity context) {
		this.activity = context;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		try {
			// If the class name does not resolve, the exception is only logged and the alarm list
			// stays open.
			Class<?> cls = Class.forName(VellezaBaseActivity.appActivityName(activity, "LoginActivity"));
			Intent intent = new Intent(activity, cls);
			/**
			 * 标志这个Activity是从另一个Activity跳转而来
			 */
			VellezaCoreConfig.setField(cls, "IsBackFromActivity", true);
			/**
			 * 标志这个Activity调用起来的Tabhost的Index
			 */
			VellezaCoreConfig.setField(VellezaCoreConfig.getVellezaConfigClassName(), "MainTabhost", 0);
			// Both flags are set before the launch, so they already hold their values when the
			// login screen starts.
			activity.startActivity(intent);
			activity.finish();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
}
