/*
 * Base for several screens here: it gives them a context field, a day-only date format, a logout
 * confirmation dialog and a Back-key handler that finishes the screen with a custom transition.
 * btn_logout routes to onInitData, which builds the dialog whose OK and Cancel buttons go to
 * BaseLoginRedirectListener and BaseDismissClickListener.
 */
package cc.velleza.core.activity.shoukuxing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;

import cc.velleza.core.activity.VellezaBaseActivity;
import cc.velleza.core.util.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class BaseActivity extends VellezaBaseActivity {

	protected Context context = this;
	// date pickers of these screens show the day only
	protected final SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

	/** Hook run at the end of onCreate, after the first load has started; subclasses fill it in. */
	protected void initData() {
	}
	
	@Override	
	public void btn_logout(View view) {
		
		// Despite its name, onInitData here shows the logout confirmation dialog.
		this.onInitData();
			
	}
	

		
	@Override
	protected void onInitData(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);           	
    	// Strings are looked up through appContext, but the builder takes this activity, since a
    	// dialog needs an activity window.
    	builder.setMessage(ResourceUtil.getStringId(appContext, "msg_back_to_login"));         
    	builder.setTitle(ResourceUtil.getStringId(appContext, "tip"));    	   	
    	builder.setPositiveButton(ResourceUtil.getStringId(appContext, "ok"), new BaseLoginRedirectListener(this));          
    	builder.setNegativeButton(ResourceUtil.getStringId(appContext, "cancel"), new BaseDismissClickListener(this));          
    	builder.create().show();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {	
		// 返回键
		if (keyCode == 4) {
			finish();
			overridePendingTransition(ResourceUtil.getAnimId(appContext, "activity_open_enter"),
				 ResourceUtil.getAnimId(appContext, "activity_open_exit"));
			// Returning true consumes the key so super.onKeyDown does not also handle Back;
			// overridePendingTransition follows finish so the exit uses these animations.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
