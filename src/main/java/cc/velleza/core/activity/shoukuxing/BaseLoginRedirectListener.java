/*
 * Dialog click listener that moves a BaseActivity screen to the app's login screen. It closes the
 * dialog, finds the login activity class by name, sets two config flags, starts the login screen
 * and finishes the current one.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.DialogInterface;
import android.content.Intent;

import cc.velleza.core.activity.VellezaBaseActivity;
import cc.velleza.core.config.VellezaCoreConfig;

class BaseLoginRedirectListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	
	BaseLoginRedirectListener(BaseActivity context) {
		this.activity = context;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		try {
			// If the name does not resolve, the catch below only logs it, so the current screen
			// stays open.
			Class<?> cls = Class.forName(VellezaBaseActivity.appActivityName(activity, "LoginActivity"));
			Intent intent = new Intent(activity.appContext, cls);
			/**
			 * 标志这个Activity是从另一个Activity跳转而来
			 */
			VellezaCoreConfig.setField(cls, "IsBackFromActivity", true);
			/**
			 * 标志这个Activity调用起来的Tabhost的Index
			 */
			VellezaCoreConfig.setField(activity.configClassName, "MainTabhost", 0);
			// The launch comes after both setField calls, so the login screen finds
			// IsBackFromActivity true and MainTabhost 0. finish() then removes this screen from
			// the back stack.
			activity.startActivity(intent);
			activity.finish();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
}
