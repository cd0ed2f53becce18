/*
 * Lets the user pick a speed limit from a grid and sends it as an EDOGData record.
 * buildSpeedOptions fills twelve options from 20 to 130 in steps of 10, and setupGrid binds them
 * to the GridView with a SpeedItemClickListener. reportSpeed takes a SpeedOption and onSpeedClick
 * a tapped TextView; both fill the one shared edogData with position and type from static fields
 * of DRS_SelectTypeActivity, the serial number, login name and creation time, then start sendTask
 * on a new thread.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cc.velleza.core.adapter.SpeedSelectAdapter;
import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.EDOGData;
import cc.velleza.core.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 选择限速值的界面
 */
public class DRS_SelectSpeedActivity1 extends BaseActivity {
	
	private Intent intent;

	private GridView gridView;
	/**
	 * One record reused by every pick: each call overwrites its fields before starting sendTask.
	 */
	EDOGData edogData = new EDOGData();
	private Map speedMap = new HashMap();
	
	ArrayList<SpeedOption> speedOptions = new ArrayList<SpeedOption>();
	
	Handler handler = new SpeedSelectHandler(this);
    /**
     * The same Runnable is handed to a new Thread for each pick.
     */
    Runnable sendTask = new SaveEdogDataTask(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(appContext, "drs_select_speed_activity1"));
		this.buildSpeedOptions();
		this.setupGrid();
		intent = getIntent();
		this.registerActivity();
	}	
	
	private void buildSpeedOptions(){		
		// Every option uses a scale of 20; only the speed is read back, through getSpeed.
		speedOptions.add(new SpeedOption(20, 20));		
		speedOptions.add(new SpeedOption(30, 20));
	    speedOptions.add(new SpeedOption(40, 20));
	    speedOptions.add(new SpeedOption(50, 20));
		speedOptions.add(new SpeedOption(60, 20));
		speedOptions.add(new SpeedOption(70, 20));		
		speedOptions.add(new SpeedOption(80, 20));
		speedOptions.add(new SpeedOption(90, 20));
		speedOptions.add(new SpeedOption(100, 20));		
		speedOptions.add(new SpeedOption(110, 20));
		speedOptions.add(new SpeedOption(120, 20));
		speedOptions.add(new SpeedOption(130, 20));	
	}
	
	private void setupGrid() {
		gridView = (GridView) findViewById(ResourceUtil.getViewId(appContext, "gv_speed_select"));
		SpeedSelectAdapter adapter = new SpeedSelectAdapter(this);
		adapter.setSpeeds(speedOptions);
		gridView.setAdapter(adapter);		
		gridView.setOnItemClickListener(new SpeedItemClickListener(this));
	}
	

	/**
	 * 按所选限速填写电子狗数据并启动发送线程
	 */
	public void reportSpeed(SpeedOption speedOption) {
		this.edogData.setAngle(0);
		edogData.setType(DRS_SelectTypeActivity.cityId);
		edogData.setId(UUID.randomUUID());
		// Dividing by 1e6 turns the stored integer coordinates into degrees, e.g. 31230400 / 1e6 =
		// 31.2304.
		edogData.setLat(DRS_SelectTypeActivity.latitude / 1e6);
		edogData.setLng(DRS_SelectTypeActivity.longitude / 1e6);
		edogData.setName(this.getSerialNumber());
		edogData.setSpeed((double)speedOption.getSpeed());	
		String loginName = (String) VellezaCoreConfig
		.getFieldValue(configClassName,"LoginName");
		edogData.setLoginName(loginName);
		edogData.setCreteTime(new Date());
		ArrayList<EDOGData> edogDatas = new ArrayList<EDOGData>();
		edogDatas.add(edogData);
		new Thread(this.sendTask).start();
	}
	
	public void onSpeedClick(View view) {
		TextView textView = (TextView)view;
		String speedText = textView.getText().toString(); 
		
		this.edogData.setAngle(0);
		edogData.setId(UUID.randomUUID());
		edogData.setLat(DRS_SelectTypeActivity.latitude / 1e6);
		edogData.setLng(DRS_SelectTypeActivity.longitude / 1e6);
		edogData.setName(this.getSerialNumber());
		// The tapped TextView's text must be a number; otherwise parseDouble throws
		// NumberFormatException and sendTask is never started.
		edogData.setSpeed(Double.parseDouble(speedText));	
		edogData.setType(DRS_SelectTypeActivity.cityId);
		String loginName = (String) VellezaCoreConfig
				.getFieldValue(configClassName,"LoginName");
		edogData.setLoginName(loginName);
		edogData.setCreteTime(new Date());		
		
		new Thread(this.sendTask).start();
	}
	
	public class SpeedOption {
		private int speed;
		/**
		 * Stored by the constructor, but no getter reads it back.
		 */
		private double scale;
		
		public SpeedOption(int speed, double scale) {
			this.speed = speed;
			this.scale = scale;
		}

		public int getSpeed() {
			return speed;
		}
	}
}
