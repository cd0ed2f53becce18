/*
 * Loads the current device's OBD state from the mobile service and draws it as a dashboard: four
 * text readings, four door images and two rotating needles. onCreate binds the views and the
 * button listener, then starts LoadStateTask. The task calls the service in doInBackground and
 * passes the result to showState on the UI thread. doRefresh first closes all doors and clears the
 * texts, then starts a new task. The background step writes deviceState, a field the activity
 * shares with the task.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.ObdInfo;
import cc.velleza.core.entity.SHX913DeviceState;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

import java.util.HashMap;

/**
 * 展示智能车辆的数据界面。
 * 
 * 
 */
public class ActivityOBDData extends BaseActivity
{

	// 发动机指针
	private ImageView engineImage;

	// 车门
	private ImageView leftBackDoor;

	/**
	 * The left doors only swap images; the right doors also change their layout margins when
	 * opened or closed.
	 */
	private ImageView leftFrontDoor;

	private ImageView rightFrontDoor;

	private ImageView rightBackDoor;

	// 汽车状态
	private SHX913DeviceState deviceState;

	// 更多按钮
	private Button moreButton;

	// 检查按钮
	private Button checkButton;

	// 动画集
	private AnimationSet animationSet;

	// 指针动画
	private RotateAnimation needleAnimation;

	// 电量
	private TextView electricityText;

	// 里程
	private TextView milText;

	// 旧车标识
	private TextView oldText;

	// 行驶水温
	private TextView waterText;
	
	//设备油量
	private ImageView midSdImage;
	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(appContext, "activity_obd_data"));
		
		bindViews();
		// bindViews must come first, because bindClicks sets the listener on the buttons it finds.
		bindClicks();
		registerActivity();
		
		//请求当前的状态。
		new LoadStateTask().execute();
	}
	
	
	@Override
	public void do_return(View view)
	{
		// The back action only finishes the screen; nothing is saved.
		finish();
	}
	
	/**
	 * 刷新按钮事件
	 * @param view
	 */
	public void doRefresh(View view){
		
		// The needles are not reset here; each new spin starts its rotation again from 0 degrees.
		resetViews();
		new LoadStateTask().execute();
	}
	
	private void resetViews(){
		
		closeLeftFrontDoor();
		closeLeftBackDoor();
		closeRightFrontDoor();
		closeRightBackDoor();
		electricityText.setText("");
		milText.setText("");
		oldText.setText("");
		waterText.setText("");
		
	}

	/**
	 * 打开左前车门
	 * 
	 * 
	 */
	private void openLeftFrontDoor()
	{
		leftFrontDoor.setImageResource(ResourceUtil.getDrawableId(appContext, "obd_mid_cm_open"));
	}

	/**
	 * 打开左后车门
	 * 
	 * 
	 */
	private void openLeftBackDoor()
	{
		leftBackDoor.setImageResource(ResourceUtil.getDrawableId(appContext, "obd_mid_cm_open"));
	}

	private void closeLeftFrontDoor()
	{
		leftFrontDoor.setImageResource(ResourceUtil.getDrawableId(appContext, "obd_mid_cm"));
	}

	/**
	 * 关闭左后车门
	 * 
	 * 
	 */
	private void closeLeftBackDoor()
	{
		leftBackDoor.setImageResource(ResourceUtil.getDrawableId(appContext, "obd_mid_cm"));
	}

	/**
	 * 关闭右前车门
	 * 
	 * 
	 */
	private void closeRightFrontDoor()
	{
		// Closing sets the top margin from "obd_test_qian_shang_chemen_top" and the left margin
		// from the front dimension. Opening uses the same left margin with a top of 0, so the
		// image moves up by that top amount when the door opens.
		rightFrontDoor.setImageResource(ResourceUtil.getDrawableId(appContext,
				"obd_mid_cm_close_2"));

		FrameLayout.LayoutParams para = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		
		// getDimension returns pixels as a float, and the cast drops the fraction, so 12.6 becomes
		// 12.
		int top = (int) getResources().getDimension(
				ResourceUtil.getResourceId(appContext, "dimen",
						"obd_test_qian_shang_chemen_top"));

		int left = (int) getResources().getDimension(
				ResourceUtil.getResourceId(appContext, "dimen",
						"obd_test_qian_xia_chemen_left"));
		para.setMargins(left, top, 0, 0);

		// A fresh LayoutParams replaces the earlier margins, so repeated open and close calls
		// never add up.
		rightFrontDoor.setLayoutParams(para);
	}

	/**
	 * 关闭右后车门
	 * 
	 * 
	 */
	private void closeRightBackDoor()
	{
		rightBackDoor.setImageResource(ResourceUtil.getDrawableId(appContext,
				"obd_mid_cm_close_2"));
		FrameLayout.LayoutParams para = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		
		int top = (int) getResources().getDimension(
				ResourceUtil.getResourceId(appContext, "dimen",
						"obd_test_qian_shang_chemen_top"));

		// Same top as the front door, but the left margin comes from the back-door dimension.
		int left = (int) getResources().getDimension(
				ResourceUtil.getResourceId(appContext, "dimen",
						"obd_test_hou_xia_chemen_left"));
		para.setMargins(left,top, 0, 0);

		rightBackDoor.setLayoutParams(para);
	}

	/**
	 * 
	 * 打开右前车门
	 * 
	 */
	private void openRightFrontDoor()
	{
		int leftMargin = (int) getResources().getDimension(
				ResourceUtil.getResourceId(appContext, "dimen",
						"obd_test_qian_xia_chemen_left"));
		rightFrontDoor.setImageResource(ResourceUtil.getDrawableId(appContext,
				"obd_mid_cm_open_1"));
		FrameLayout.LayoutParams para = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// The top margin is 0 here, unlike the closed state.
		para.setMargins(leftMargin, 0, 0, 0);
		rightFrontDoor.setLayoutParams(para);
	}

	/**
	 * 打开右后车门
	 * 
	 * 
	 */
	private void openRightBackDoor()
	{
		rightBackDoor.setImageResource(ResourceUtil.getDrawableId(appContext,
				"obd_mid_cm_open_1"));
		FrameLayout.LayoutParams para = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		int leftMargin = (int) getResources().getDimension(
				ResourceUtil.getResourceId(appContext, "dimen",
						"obd_test_hou_xia_chemen_left"));
		para.setMargins(leftMargin, 0, 0, 0);
		rightBackDoor.setLayoutParams(para);
	}

	/**
	 * doInBackground runs on a worker thread and onPostExecute on the UI thread, so only showState
	 * touches views.
	 */
	class LoadStateTask extends AsyncTask<Void, Integer, SHX913DeviceState>
	{

		@Override
		protected SHX913DeviceState doInBackground(Void... params)
		{

			// Cleared first, so when no device is found the task returns null and the screen stays
			// as it was.
			deviceState = null;
			MobileDevicAndLocation location = getCurDevice();

			if (location != null)
			{
				HashMap<String,String> paras = new HashMap<String, String>();

				paras.clear();
				// The device serial number is the only request parameter.
				paras.put("Serialnumber", location.getSerialnumber());
				// The reply of "GetOBDStateInfoDeviceState" is mapped to SHX913DeviceState and
				// also kept in the shared field.
				deviceState = MobileServiceClient.callForValue(
						"GetOBDStateInfoDeviceState", paras,
						SHX913DeviceState.class);

			}

			return deviceState;
		}

		@Override
		protected void onPostExecute(SHX913DeviceState result)
		{
			showState(result);
		}

		protected void showState(SHX913DeviceState result)
		{

			// A null result, or a null ObdInfo, leaves the views as they were before the load.
			if (result != null)
			{

				ObdInfo obdInfo = result.getObdInfo();
				if (obdInfo != null)
				{

					// 电池电量
					electricityText.setText(obdInfo.getV049());

					// 里程
					milText.setText(obdInfo.getV041());

					// 旧车
					oldText.setText(obdInfo.getV056());

					// 行驶水温
					waterText.setText(obdInfo.getV046());

					// 左前车门
					if ("01".equals(obdInfo.getV008())
							|| "1".equals(obdInfo.getV008()))
					{
						// Only "01" or "1" opens a door. Any other value, including null, leaves
						// the door as it was, which after a refresh is closed.
						openLeftFrontDoor();
					}

					// 右前车门
					if ("01".equals(obdInfo.getV009())
							|| "1".equals(obdInfo.getV009()))
					{

						openRightFrontDoor();
					}

					// 左后车门
					if ("01".equals(obdInfo.getV010())
							|| "1".equals(obdInfo.getV010()))
					{

						openLeftBackDoor();
					}

					// 右后车门
					if ("01".equals(obdInfo.getV011())
							|| "1".equals(obdInfo.getV011()))
					{
						openRightBackDoor();
					}

					// The engine value divided by 50 gives the needle angle in degrees; for
					// example "3000" gives 60. Zero or below leaves the needle at rest. Null or
					// non-numeric text counts as zero.
					float speed = parseNeedleValue(obdInfo.getV055()) / 50;
					if (speed > 0)
					{
						spinImage(engineImage, speed);
					}
					
					
				    // This value is used as degrees with no scaling, so "90" turns the needle 90
				    // degrees. Zero, negative, null or non-numeric values leave the needle still.
				    float sdAngle=parseNeedleValue(obdInfo.getV054());
				    if(sdAngle>0){
				    	spinImage(midSdImage, sdAngle);
				    }
				    
				    
				}
			}
		}

	}

	/**
	 * 绑定事件监听
	 * 
	 *
	 */
	private void bindClicks()
	{
		// Both buttons share one listener, which tells them apart by the clicked view.
		moreButton.setOnClickListener(clickListener);
		checkButton.setOnClickListener(clickListener);
	}
	

	/**
	 * 点击事件、
	 * 
	 * 
	 */
	private View.OnClickListener clickListener = new OBDDataClickListener(ActivityOBDData.this);

	/**
	 * 绑定控件。
	 * 
	 * 
	 */
	private void bindViews()
	{
		// 发动机转速
		engineImage = (ImageView) findViewById(ResourceUtil.getViewId(appContext,
				"imgView_obd_zs"));
		
		//设备耗油量、
		midSdImage=(ImageView)findViewById(ResourceUtil.getViewId(appContext,
				"imageView_obd_mid_sd_xz"));

		// 二个按钮
		moreButton = (Button) findViewById(ResourceUtil.getViewId(appContext,
				"btn_more"));
		checkButton = (Button) findViewById(ResourceUtil.getViewId(appContext,
				"btn_check"));

		// 车门
		leftBackDoor = (ImageView) findViewById(ResourceUtil.getViewId(appContext,
				"left_back_door"));

		leftFrontDoor = (ImageView) findViewById(ResourceUtil.getViewId(appContext,
				"left_front_door"));

		rightFrontDoor = (ImageView) findViewById(ResourceUtil.getViewId(appContext,
				"right_front_door"));

		rightBackDoor = (ImageView) findViewById(ResourceUtil.getViewId(appContext,
				"right_back_door"));

		// 旧车标识
		oldText = (TextView) findViewById(ResourceUtil.getViewId(appContext, "tv_old"));

		// 电量
		electricityText = (TextView) findViewById(ResourceUtil.getViewId(appContext,
				"tv_electricity"));

		// 行驶水温
		waterText = (TextView) findViewById(ResourceUtil.getViewId(appContext,
				"tv_water"));

		// 里程
		milText = (TextView) findViewById(ResourceUtil.getViewId(appContext, "tv_mil"));
	}
	
	
	/**
	 * Parses a needle value; null or non-numeric text gives 0.
	 */
	private float parseNeedleValue(String value)
	{
		if (value == null)
		{
			return 0;
		}
		try
		{
			// Surrounding spaces are trimmed, so " 45 " gives 45. "NaN" parses to NaN, which fails
			// the callers' greater-than-zero checks.
			return Float.parseFloat(value.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/**
	 * 显示转动的角度
	 * @param imageView
	 * @param sdAngle
	 */
	private void spinImage(ImageView imageView, float sdAngle){		
		
		// 1. 准备动画
		prepareAnimation(sdAngle);

		// 2. 开始动画
		imageView.startAnimation(animationSet);
	}

	/**
	 * 准备动画。
	 * 
	 * 
	 */
	private void prepareAnimation(float sulv)
	{
		// Rotates from 0 to the given degrees about the view's centre. The animation fields are
		// rebuilt on every call, so each of the two spins in showState gets its own set.
		needleAnimation = new RotateAnimation(0, sulv, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		needleAnimation.setRepeatCount(0);
		needleAnimation.setDuration(5 * 1000);
		// fillAfter is set on both the rotation and the set, which keeps the needle at its end
		// angle after the 5-second run.
		needleAnimation.setFillAfter(true);
		// Passing true makes the set's interpolator apply to all its animations.
		animationSet = new AnimationSet(true);
		animationSet.setFillAfter(true);
		animationSet.addAnimation(needleAnimation);
		
	}

}
