package cc.vset.zixing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import cc.vset.zixing.R;
import cc.vset.zixing.common.MyApplication;

/**
 * 启动界面
 */
public class a0_1_RunLoadingActivity extends BaseActivity { 

	/**
	 * Splash duration in milliseconds: 4000 means four seconds before the login page opens.
	 */
	private final int delayMillis = 4000;

	private final Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Throws if the activity list is empty; it relies on the first entry being present. When
		// this splash is not the first page, it exits at once instead of showing a second splash.
		if (null != MyApplication.activityList.get(0)) {
			if (!(MyApplication.activityList.get(0) instanceof a0_1_RunLoadingActivity)) {
				finish();
				return;
			}
		}
		// 全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.a0_1_runloading);
		
		// 延迟时间
		handler.postDelayed(new Runnable() {		
			
            /**
             * 延迟执行的代码
             * 跳转到登录界面
             */
			@Override
			public void run() { 				
				Intent intent = new Intent(a0_1_RunLoadingActivity.this, a0_2_LoginActivity.class);
				startActivity(intent);
				finish();
			}
		}, delayMillis);
		
	}
	  
	// 初始化页面控件 
	@Override
	protected void initViews() { 

	}

	// 绑定控件点击事件
	@Override
	protected void bindListeners() {

	}	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Another page can send the "isExit" extra to close the splash without starting login.
		if (intent.getBooleanExtra("isExit", false)) {
			handler.removeCallbacksAndMessages(null);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
