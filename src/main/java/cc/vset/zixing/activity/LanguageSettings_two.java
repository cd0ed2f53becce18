package cc.vset.zixing.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.vset.zixing.common.MyApplication;

import java.util.List;
import java.util.Locale;

/**
 * 语言设置
 */
public class LanguageSettings_two extends a1_Parent{
	
	private LinearLayout rootView;//语言设置根布局
	
	private LinearLayout chineseOption;//中文选项布局
	
	private TextView headerTitle2;
	
	private ImageView headerGoBack2;
	
	private List<Activity> activities;
	
	/**
	 * Plays the no-op transition before the parent builds the page, so the screen swap after a
	 * language change shows no animation.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(R.anim.no_animation1,R.anim.no_animation1);
		super.onCreate(savedInstanceState);
	}

	/**
	 * 初始化页面控件
	 */
	@Override
	protected void initViews() {
		try {
			super.initViews();
			// The inflated layout has no parent at inflation time; it is attached to the shared
			// body container on the next line.
			rootView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.language_settings, null);
			bodyContent.addView(rootView);
			
			// Hides the parent template's frame area, since this page supplies its own header
			// views.
			hideFrame();
			headerTitle2 = (TextView) findViewById(R.id.header_title);
			headerTitle2.setText("语言设置");
			
			headerGoBack2 = (ImageView) findViewById(R.id.header_goback);

			chineseOption =  (LinearLayout) findViewById(R.id.language_settings_zh_rCN);
			
			// Holds the shared list itself rather than a copy, so the restart loop sees every
			// activity registered at click time.
			activities = MyApplication.activityList;
			
			chineseOption.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Applies the locale to this activity's resources before any page is
					// recreated, so the new page loads Chinese strings.
					setLocale(Locale.CHINA);
					restartForLanguage();
				}
			});
			
			headerGoBack2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {	
					Intent intentIndex = new Intent(LanguageSettings_two.this,a2_3_SystemSetActivity.class);
					startActivityWithZoom(intentIndex);
		    		LanguageSettings_two.this.finish();
				}
			});
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 关闭所有界面并重新打开本界面，使语言设置生效
	 */
	public void restartForLanguage() {
		// Finishes every registered activity, this one included, so no page keeps strings from the
		// old locale.
		for (Activity activity : activities) {
			activity.finish();
		}
		
		// Starts a fresh copy of this page before this one finishes, so the task is never left
		// with no activity.
		startActivity(new Intent(LanguageSettings_two.this,LanguageSettings_two.class));
		overridePendingTransition(R.anim.no_animation1, R.anim.no_animation2);
		
		LanguageSettings_two.this.finish();
		
		showResultToast(true, "设置成功");
	}
	
	/**
	 * 设置语言类型
	 * @param mLocale
	 */
	public void setLocale(Locale mLocale){
		Resources resources = getResources();
		Configuration configuration = resources.getConfiguration();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		// Changes the configuration object returned by the resources, then pushes it back; without
		// the update call the new locale is not applied.
		configuration.locale = mLocale;
		resources.updateConfiguration(configuration, displayMetrics);
	}
	
	/**
	 * 点返回按钮
	 */
	public void onBackPressed() {  
		startActivity(new Intent(LanguageSettings_two.this,a2_3_SystemSetActivity.class));
		this.finish();
	}
	
	
	
}
