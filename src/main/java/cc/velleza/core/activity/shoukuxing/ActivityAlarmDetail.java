/*
 * Shows one alarm, passed in as the serialized Repo_Alarm extra "detail". bindViews looks up seven
 * text views, and showAlarm then fills them. Without the extra, the views keep their layout text.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Bundle;
import android.widget.TextView;

import cc.velleza.core.entity.Repo_Alarm;
import cc.velleza.core.util.DateHelper;
import cc.velleza.core.util.ResourceUtil;

/**
 * 告警的详细界面、
 * 
 */
public class ActivityAlarmDetail extends BaseActivity
{
	
	//告警
	
	private Repo_Alarm alarm;
	
	//告警类型、
	private TextView alarmTypeView;
	
	//终端号
	private TextView serialNumberView;
	
	//告警时间
	private TextView alarmDateView;
	
	//电量
	private TextView batteryView;
	
	//信号
	private TextView signalView;
	

	//经度
	private TextView lngView;
	
	//纬度
	private TextView latView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(appContext, "activity_alarm_detail"));
		// bindViews runs before the alarm is shown, because showAlarm writes into the view fields
		// it sets.
		bindViews();
		registerActivity();
		// getSerializableExtra returns null when the extra is absent, and that skips showAlarm.
		alarm=(Repo_Alarm)getIntent().getSerializableExtra("detail");
		if(alarm!=null){
			showAlarm();
		}
	}
	
	/**
	 * 展示告警详细的
	 * 
	 *
	 */
	private void showAlarm(){
		
		//告警类型
		alarmTypeView.setText(alarm.getAlarmTypeStr());
		
		//终端号
		serialNumberView.setText(alarm.getSerialnumber());
		
		//告警时间
		alarmDateView.setText(DateHelper.formatDate(alarm.getGpsTime()));
		
		//电量
		
		batteryView.setText(alarm.getElectricity()+"");
		
		//信号	
		signalView.setText(alarm.getSignal()+"");
		
		//经度
		lngView.setText(alarm.getLng()+"");
		
		//纬度
		latView.setText(alarm.getLat()+"");
		
		
	}
	
	/**
	 * 绑定控件、
	 * 
	 *
	 */
	private void bindViews(){

		// Each id is looked up by name through ResourceUtil with appContext, so the names have to
		// match ids in the "activity_alarm_detail" layout; otherwise findViewById gives null.
		alarmTypeView=(TextView)findViewById(ResourceUtil.getViewId(appContext, "tv_alarm_type"));
		serialNumberView=(TextView)findViewById(ResourceUtil.getViewId(appContext, "tv_serialnumber"));
		alarmDateView=(TextView)findViewById(ResourceUtil.getViewId(appContext, "tv_alarm_date"));
		batteryView=(TextView)findViewById(ResourceUtil.getViewId(appContext, "tv_battery"));
		signalView=(TextView)findViewById(ResourceUtil.getViewId(appContext, "tv_signal"));
		lngView=(TextView)findViewById(ResourceUtil.getViewId(appContext, "tv_lng"));
		latView=(TextView)findViewById(ResourceUtil.getViewId(appContext, "tv_lat"));
		
		
		
	}

}
