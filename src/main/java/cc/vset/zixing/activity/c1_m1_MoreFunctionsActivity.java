/*
 * Serves as a menu screen. initViews inflates a scrolling layout of entries into the inherited
 * body container and sets the title. gotoActivity is the click handler for those entries: it maps
 * the tapped view's id to a target screen and opens it through startActivityWithZoom. The other
 * overrides only defer to the parent.
 */
package cc.vset.zixing.activity;

import cc.velleza.core.activity.automation.GaoDeElectronicFenceListActivity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cc.vset.zixing.R;
import cc.vset.zixing.view.ReboundScrollView;

/**
 * 
 * ClassName: c1_m1_MoreFunctionsActivity <br/>
 * 更多功能
 */
public class c1_m1_MoreFunctionsActivity extends a1_Parent {
	
	private ReboundScrollView scrollView;
	
	@Override
	protected void initViews() {
		super.initViews();
		setElastic(false);
		// The layout is inflated with a null parent, so its root layout params are not resolved
		// against a container until addView attaches it to bodyContent.
		scrollView = (ReboundScrollView) LayoutInflater.from(this).inflate(R.layout.c1_m1_template_morefunctions, null);
		bodyContent.addView(scrollView);
		headerTitle.setText(getResources().getString(R.string.more_functions));
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
	
	/**
	 * gotoActivity:(跳转到指定的Activity). <br/>
	 *
	 * @param v
	 */
	public void gotoActivity(View v){
		// Exactly one case matches each recognised id, and each case builds an explicit intent
		// aimed at this context.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.more_yzcd: //营养菜单
			intent = new Intent(this, c1_m1_WeekMealActivity.class);
			break;
		case R.id.more_czjl: //成长记录
			intent = new Intent(this, c1_m1_GrowUpRecordActivity.class);
			break;
		case R.id.more_wdnz: // 我的闹钟
			intent = new Intent(this, Dev_AlarmClockActivity.class);
			break;
		case R.id.more_zxgg: //最新公告
			intent = new Intent(this,c2_AnnouncementActivity.class);
			break;
		case R.id.more_jchd://集成活动
			intent = new Intent(this, c2_school_Activity_Activity.class);
			break;
		case R.id.more_xnxw: //校园新闻
			intent = new Intent(this, d1_SchoolNewsActivity.class);
			break;
		case R.id.more_qjms: //情景模式
			intent = new Intent(this, c1_m1_SceneModeActivity.class);
			break;
		case R.id.more_dzwl: //电子围栏
			intent = new Intent(this, GaoDeElectronicFenceListActivity.class);

			break;
		case R.id.more_grxx: //个人信息
			intent = new Intent(this, a2_2_2_PersonalCenterActivity.class);
			break;
		case R.id.more_xtsz:// 系统设置
			intent = new Intent(this, a2_3_SystemSetActivity.class);
			break;
		case R.id.more_xxjs: //学校介绍
			intent = new Intent(this, c1_m1_IntroductionActivity.class);
			break;
		case R.id.more_ssjk: //实时监控
			// The live-monitoring map is the only target that gets an extra; "model" is set to 1
			// for that screen to read.
			intent = new Intent(this, map_GaodeMapActivity.class);
			intent.putExtra("model", 1);
			break;
		}
		
		// The intent built above is passed on unchanged, and the transition itself happens in
		// startActivityWithZoom.
		startActivityWithZoom(intent);
	}


}
