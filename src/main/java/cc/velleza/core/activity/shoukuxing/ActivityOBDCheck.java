/*
 * Runs an OBD diagnosis screen. It binds the result list, an animated gif, a progress bar and a
 * cancel button, then starts OBDCheckTask on a new thread. Both the task and OBDCheckHandler are
 * given this activity. Its package-private fields can be read and set from those helpers in the
 * same package.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.velleza.core.adapter.OdbListAdapter;
import cc.velleza.core.entity.SHX913Response;
import cc.velleza.core.util.ResourceUtil;

import com.ant.liao.GifView;

import java.util.List;

/**
 * OBD诊断界面。
 * 
 * 
 */
public class ActivityOBDCheck extends BaseActivity
{
	// 诊断的结果
	List<SHX913Response> states;

	// 查询的结果
	ListView checkList;

	// 查询结果的适配器
	OdbListAdapter checkAdapter;
	
	GifView gifView;

	ProgressBar progressBar;

	TextView progressText;

	/**
	 * Starts at 0, against the bar maximum of 100 set in bindProgress.
	 */
	int progress = 0;

	// 取消查询
	private ImageButton cancelButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		
		setContentView(ResourceUtil.getLayoutId(appContext, "activity_obd_check"));

		bindList();

		bindProgress();

		// 绑定取消按钮
		bindCancel();

		
		registerActivity();
		
		//获取检查的结果。
		
		new Thread(checkRunnable).start();
	}

	/**
	 * 绑定进度条。
	 * 
	 * 
	 */
	private void bindProgress()
	{
		progressBar = (ProgressBar) findViewById(ResourceUtil.getViewId(self,
				"progress_bar"));
		progressText = (TextView) findViewById(ResourceUtil.getViewId(self,
				"progress_text"));

		cancelButton = (ImageButton) findViewById(ResourceUtil.getViewId(self,
				"button_cancle"));

		// With a maximum of 100, progress values act as percentages.
		progressBar.setMax(100);


		cancelButton.setOnClickListener(cancelListener);

	}

	/**
	 * Field initializers run at construction, so this listener exists before bindProgress and
	 * bindCancel attach it.
	 */
	private View.OnClickListener cancelListener = new OBDCheckClickListener(ActivityOBDCheck.this);

	/**
	 * 绑定取消按钮。
	 * 
	 * 
	 */
	private void bindCancel()
	{
		// bindProgress already looked up this view and set this listener. setOnClickListener
		// replaces any earlier listener, so the button ends up with one.
		cancelButton = (ImageButton) findViewById(ResourceUtil.getViewId(self,
				"button_cancle"));
		cancelButton.setOnClickListener(cancelListener);
	}

	/**
	 * 绑定诊断列表。
	 * 
	 * 
	 */
	private void bindList()
	{
		checkList = (ListView) findViewById(ResourceUtil.getViewId(self,
				"list_obd_check"));
		gifView=(GifView)findViewById(ResourceUtil.getViewId(self,
				"gif1"));
		// The gif is the drawable named "examining", resolved by name.
		gifView.setGifImage(ResourceUtil.getDrawableId(self,
				"examining"));
	}

	
	
	// 诊断线程
	Runnable checkRunnable=new OBDCheckTask(ActivityOBDCheck.this);

	// 回调Handler，用于更新UI
	Handler handler = new OBDCheckHandler(ActivityOBDCheck.this);

}
