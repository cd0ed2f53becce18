/*
 * Shows a device's heart-rate report. onCreate loads the device's history list and the record
 * cached under its first entry, and doBefore and doGetNext step through that list, loading each
 * entry's file. Both AsyncTask classes get rows from the mobile service or a FileCache on a worker
 * thread. They parse the heart-rate samples and summary values into the activity's fields, then on
 * the UI thread fill the text views and pass the points to startDrawing. startDrawing schedules
 * timerTask every 100 ms and builds a DrawThread, which pads the samples to 25 and writes them
 * into the chart series. The history list lives in the static
 * VellezaCoreConfig.CusSHX009DataItemHistory, so every instance shares it.
 */
package cc.velleza.core.activity.cloudhealth;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velleza.core.config.VellezaCoreApplication;
import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.SHX009DataItemHistory;
import cc.velleza.core.entity.SHX009DataItemHistorySet;
import cc.velleza.core.entity.SHX009ResultDataRow;
import cc.velleza.core.entity.SearchBox_SHX009DataItem;
import cc.velleza.core.state.ToastUtil2;
import cc.velleza.core.util.DateHelper;
import cc.velleza.core.util.FileCache;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.achartengine.b_2;

public class ActivityCardiogramMoreInfo extends BaseActivity{
	private TextView titleView;
    /** 标题栏图片 */
	private ImageView titleImage,leftImage;
	
	 /** 上一张 */
    private ImageButton  preDateButton;
    
    /** 下一张 */
    private ImageButton nextDateButton;
	
    /** 当前日期 */
    private Date currentDate;
    
    /**
     * showResult fills these summary views and writes each one only when its value is above zero,
     * so a zero keeps the earlier text.
     */
    private TextView avgHeartView,avgBreathView,avgRrIntView,relaxationView,
    heartAgeView,heatDescView;
    
    private LinearLayout chartLayout;
    
    private TextView dateView;
    private Timer    timer;
    private b_2 chartView;
    /**
     * dataset, renderer, currentSeries, currentRenderer and dateFormat are the chart state that
     * onSaveInstanceState writes to the Bundle and onRestoreInstanceState reads back.
     */
    org.achartengine.b.d dataset = new org.achartengine.b.d();
    private org.achartengine.c.d renderer = new org.achartengine.c.d();
    
    private org.achartengine.b.e currentSeries;
    
    private org.achartengine.c.e currentRenderer;
    private String dateFormat;
    /**
     * The load tasks parse heart-rate samples into this list on their worker thread and
     * buildPoints turns it into points; a task clears it only when it has received a non-null row
     * set.
     */
    List<Double> heartRates = new ArrayList<Double>();
    /**
     * Each summary value is the integer part of the first list value of its row; a failed parse
     * leaves the earlier value in place.
     */
    public int avgHeartRate,respiratoryRate,avgRrInt,relaxationLevel ;
    private int heartAge;
    private TimerTask  timerTask;
    public DrawThread drawThread;
    /**
     * startDrawing sets this and DrawThread.interrupt clears it; the loops in DrawThread.run stop
     * once it is false, and startDrawing builds a new DrawThread only while it is false.
     */
    boolean drawing=false;
    public FileCache fileCache;
    public ProgressDialog progressDialog=null;
    public SHX009DataItemHistorySet historySet;
    /** 历史记录 */
    private int historyCount=0,historyIndex = 0;
    /**
     * The previous-date and next-date buttons share this one listener.
     */
    private View.OnClickListener dateClickListener = new MoreInfoDateClickListener(this);
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(context,"activity_cardiogram_more_info"));
		
		// The cache is created before any load task starts, because both tasks read and write
		// through it.
		fileCache=new FileCache(context);
		// initDate writes to dateView, so it must run after bindViews has looked that view up.
		initViews();
		bindViews();
		initListeners();
		initDate();
		// With a null serial number nothing is loaded; otherwise LoadHistoryTask runs with
		// includeRaw passed as "true".
		String serialNumber = getSerialNumber();
		if(null != serialNumber){
			new LoadHistoryTask().execute(serialNumber,"true");
		}
		VellezaCoreApplication.activityList.add(this);
	}
	
	private void initViews() {
		leftImage = (ImageView) findViewById(ResourceUtil.getViewId(context,"left_image"));
		titleView = (TextView) findViewById(ResourceUtil.getViewId(context,"title_name"));
		titleImage = (ImageView) findViewById(ResourceUtil.getViewId(context,"title_imgview"));
		leftImage.setImageResource(ResourceUtil.getDrawableId(context, "xdt3_an_back"));
		titleImage.setImageResource(ResourceUtil.getDrawableId(context, "device_bar"));
		titleImage.setOnClickListener(new MoreInfoDeviceListListener(this));
		titleView.setText(ResourceUtil.getStringId(context,"inspection_report"));
	}
	
	/** 初始化日期 */
	private void initDate() {
		currentDate = DateHelper.now();
		dateView.setText(DateHelper.nowString());
	}
	
	public void doBefore(View v){
		try {
			// At index 0 only the first-page toast appears. Otherwise the index is decremented,
			// the chart is hidden until a new DrawThread makes it visible, and the entry's date is
			// shown while LoadFileTask loads its file.
			if (historyIndex == 0) {
				ToastUtil2.show(this, ResourceUtil.getStringId(context,"first_page"));
			} else {
				historyIndex--;
				// The index has already moved even when the shared list is null or empty, and in
				// that case nothing is loaded; any exception below is swallowed.
				if(null != VellezaCoreConfig.CusSHX009DataItemHistory && !VellezaCoreConfig.CusSHX009DataItemHistory.isEmpty()){
					if(historyIndex >= 0 && historyIndex < historyCount){
						chartLayout.setVisibility(View.GONE);
						SHX009DataItemHistory currentRow = VellezaCoreConfig.CusSHX009DataItemHistory.get(historyIndex);
						if (null != currentRow) {
							dateView.setText(DateHelper.formatYesterday(currentRow.getDatetime()));
							new LoadFileTask().execute(currentRow.getFileName());
						} else {
							ToastUtil2.show(this, ResourceUtil.getStringId(context,"sorry_not_find"));
						}
					}
				}
			}
		} catch (Exception e) {
		}
		
	}
	
	public void doGetNext(View v){
		try {
			// This is the forward version of doBefore: with historyCount 3 at index 2 it only
			// shows the last-page toast, and from index 1 it moves to 2 and loads that entry's
			// file.
			if (historyIndex == historyCount-1) {
				ToastUtil2.show(this, ResourceUtil.getStringId(context,"last_page"));
			} else {
				historyIndex++;
				if(null != VellezaCoreConfig.CusSHX009DataItemHistory && !VellezaCoreConfig.CusSHX009DataItemHistory.isEmpty()){
					if(historyIndex >= 0 && historyIndex < historyCount){
						chartLayout.setVisibility(View.GONE);
						SHX009DataItemHistory currentRow = VellezaCoreConfig.CusSHX009DataItemHistory.get(historyIndex);
						if (null != currentRow) {
							dateView.setText(DateHelper.formatYesterday(currentRow.getDatetime()));
							new LoadFileTask().execute(currentRow.getFileName());
						} else {
							ToastUtil2.show(this, ResourceUtil.getStringId(context,"sorry_not_find"));
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}
	
	@Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // On a recreated instance chartView is still null, so onResume then runs initChart, which
        // reassigns renderer, currentSeries and currentRenderer over the values restored here.
        super.onRestoreInstanceState(savedInstanceState);
        dataset = (org.achartengine.b.d) savedInstanceState.getSerializable("dataset");
        renderer = (org.achartengine.c.d) savedInstanceState.getSerializable("renderer");
        currentSeries = (org.achartengine.b.e) savedInstanceState.getSerializable("current_series");
        currentRenderer = (org.achartengine.c.e) savedInstanceState.getSerializable("current_renderer");
        dateFormat = savedInstanceState.getString("date_format");
    }
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// save the current chart data
        outState.putSerializable("dataset", dataset);
        outState.putSerializable("renderer", renderer);
        outState.putSerializable("current_series", currentSeries);
        outState.putSerializable("current_renderer", currentRenderer);
        outState.putString("date_format", dateFormat);
	}
	
	
	
	@Override
	protected void onResume() {
		// The chart is built only on the first resume of this instance; later resumes keep the
		// existing chartView.
		super.onResume();
        if (chartView == null) {
            initChart();
        } 
	}
	
	/**
	 * cancel timer
	 */
	private void cancelTimer(){
		// Both fields are nulled after cancelling so that startDrawing creates a new pair, because
		// a cancelled java.util.Timer or TimerTask cannot be scheduled again.
		if( timer != null){
			timer.cancel();
			timer = null;
		}
		if(timerTask != null){
			timerTask.cancel();
			timerTask=null;
		}
	}
	
	/**
	 * build points
	 */
	private double[][] buildPoints(){
		// Each row is {rate, index}, so samples [70, 72] give {{70,0},{72,1}}; an empty list gives
		// a zero-length array, not null.
		int size=heartRates.size();
		double[][] points=new double[size][2];
		
		if(heartRates!=null){
			for(int i=0;i<size;i++){
				points[i][1]=i;
				points[i][0]=heartRates.get(i).doubleValue();
			}
		}
		
		return points;
	}
	
	/**
	 * init listeners
	 */
	private void initListeners(){
		
	}
	
	/**
	 * bind views
	 */
	@SuppressWarnings("deprecation")
	private void bindViews() {
		avgHeartView=(TextView) findViewById(ResourceUtil.getViewId(context,"tv_avg_heart"));
		avgBreathView=(TextView) findViewById(ResourceUtil.getViewId(context,"tv_avg_breat"));
		chartLayout=(LinearLayout) findViewById(ResourceUtil.getViewId(context,"ll_chart"));
		avgRrIntView=(TextView) findViewById(ResourceUtil.getViewId(context,"tv_xdt2"));
		relaxationView=(TextView) findViewById(ResourceUtil.getViewId(context,"tv_rex"));
		
		dateView=(TextView) findViewById(ResourceUtil.getViewId(context,"tv_date"));
		preDateButton  = (ImageButton) findViewById(ResourceUtil.getViewId(context,"img_pre_date"));
		nextDateButton = (ImageButton) findViewById(ResourceUtil.getViewId(context,"img_next_date"));
		
		preDateButton.setOnClickListener(dateClickListener);
		nextDateButton.setOnClickListener(dateClickListener);
		heartAgeView=(TextView) findViewById(ResourceUtil.getViewId(context,"tv_heart_age"));
		// A failure while building the description, such as a missing string resource throwing, is
		// swallowed and leaves tv_heat_des as laid out.
		try{
			heatDescView=(TextView) findViewById(ResourceUtil.getViewId(context,"tv_heat_des"));
			String heartRate =getResources().getString(ResourceUtil.getStringId(context,"heart_rate_Chart"));
			String highest =	getResources().getString(ResourceUtil.getStringId(context,"highest_heart_rate"));	
			String lowest = getResources().getString(ResourceUtil.getStringId(context,"lowest_heart_rate"));
			
			// The chart name is followed by the highest and lowest labels in parentheses, each in
			// its own coloured span.
			heatDescView.setText(Html.fromHtml("<span><span color='#3f3f3f'>"+heartRate+"</span><span color='#8b8b8b'>("+highest+"，"+lowest+")</span></span>"));
		} catch (Exception e) {
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true marks every touch event that reaches the activity as handled.
		return true;
	}
	
	@Override
	protected void onDestroy() {
		// The timer is cancelled before teardown so that timerTask does not keep firing for a
		// destroyed activity.
		cancelTimer();
		super.onDestroy();
	}
	
	/**
	 * start draw
	 */
	private void startDrawing(double[][] points){
		// timer and timerTask are created together, and only once cancelTimer has cleared them, so
		// at most one pair exists at a time.
		if (timer == null) {		
            timer = new MoreInfoTimer(this);
            timerTask = new MoreInfoTask(this);
        }		
		// While drawing is already true, the call keeps the current DrawThread and schedules
		// nothing new.
		if (!drawing) {
            drawing = true;
            drawThread=new DrawThread(points);
            // timerTask runs at once and then every 100 ms.
            timer.schedule(timerTask, 0, 100);
        }
	}
	
	 Handler handler =new MoreInfoHandler(this);

	    
	/**
	 * init chart
	 */
	private void initChart() {
		// initChart registers one series titled from the heart_rate string and keeps it as
		// currentSeries for DrawThread. It keeps its renderer r as currentRenderer for saving and
		// adds the chart view to ll_chart at full size.
		dataset.a();
		    
		     renderer = new org.achartengine.c.d();
		     String seriesTitle =getResources().getString(ResourceUtil.getStringId(context,"heart_rate"));
		        org.achartengine.b.e series=new org.achartengine.b.e(seriesTitle);
		        dataset.a(series);
		        currentSeries=series;
		        org.achartengine.c.e r = new org.achartengine.c.e();
		        r.a(Color.RED);
		        r.a(true);
		        r.b(0x4cffe1e1);
		        r.b(true);
		        r.a(org.achartengine.a.d.POINT);
		        r.a(3f);
		        renderer.o(Color.argb(0, 243, 243, 243));
		        
		        renderer.a(r);
		        renderer.c(0.0);
		        renderer.d(200.0);
		        renderer.b(24.0);
	            
		        renderer.c(true);
		        renderer.m(24);
		        
		        renderer.a(false, false); 
	        
	        renderer.a(getResources().getString(ResourceUtil.getStringId(context,"heart_rate_Chart")));
	        renderer.a(20f);
	        renderer.b(18f);
	        renderer.e(18f);
	        currentRenderer=r;
	        
	        chartLayout=(LinearLayout) findViewById(ResourceUtil.getViewId(context,"ll_chart"));
	        
	        chartView=org.achartengine.a_2.a(this, dataset, renderer);
	        chartView.setBackgroundColor(Color.WHITE);
	        chartLayout.addView(chartView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		
	}
	
	
	
	/**
	 * DrawThread holds its own copy of the points as {x, y} pairs and refills currentSeries from
	 * them. Constructing it makes chartLayout visible again after doBefore or doGetNext hid it.
	 */
	class DrawThread extends Thread {
		private List<Double[]> points;
		List<Double> headValues=new ArrayList<Double>(),tailValues= new ArrayList<Double>();
		
		public DrawThread(double[][] points){
			if(chartLayout!=null){
				chartLayout.setVisibility(View.VISIBLE);
			}
			this.points=new ArrayList<Double[]>();
			this.headValues=new ArrayList<Double>();
			this.tailValues=new ArrayList<Double>();
			for(int i=0;i<points.length;i++){
				// Each {rate, index} row from buildPoints is swapped to {index, rate}, so element
				// 0 is x and element 1 is y.
				this.points.add(new  Double[]{points[i][1],points[i][0]});
			}
		}
		
		/** moves the first value to the end and renumbers the points */
		public void rotatePoints(){
			// For example, y values [70, 72, 75] at x 0, 1, 2 become [72, 75, 70] at x 0, 1, 2;
			// the size is unchanged and an empty list stays empty.
			headValues.clear();
			tailValues.clear();
			
			for(int i=0;i<points.size();i++){
				Double[] dp=points.get(i);
				if(i==0){
					headValues.add(dp[1]);
				}else{
					tailValues.add(dp[1]);
				}
			}
			
			tailValues.addAll(headValues);
			
			points.clear();
			
			for(int i=0;i<tailValues.size();i++){
				points.add(new Double[]{Double.valueOf(i),tailValues.get(i)});
			}
		}
		
		public void refreshChart(){
				// The chart call, the rotation and notify run under the dataset lock;
				// Object.notify throws IllegalMonitorStateException unless the caller holds that
				// lock. The rotation applies to the activity's drawThread field, not necessarily
				// to this instance.
				synchronized(dataset){
					
					chartView.d();
					
					
					drawThread.rotatePoints();
					dataset.notify();
				}
				
		}
		
		public void interrupt(){
			// drawing is cleared so the loops in run end, then join blocks the caller until run
			// returns; this override sets no interrupt flag.
			drawing=false;
			
			if(isAlive()){
				
				try {
					join();
					Log.d("DrawThread", "the state of DrawThread:"+getState().toString());
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		
		public void run() {
			// An empty point list returns at once and leaves currentSeries untouched.
			if(points.size()==0){
				return;
			}
			// Padding copies points from the front with new x values: 10 points gain 10 copies at
			// x 10 to 19, then 5 more at x 20 to 24, for 25 in total. Lists of 25 or more are not
			// padded.
			int limitDataLength=25;
			// repeat the existing points until there are enough to fill the chart
			while(points.size()<limitDataLength && drawing){
				int tmpLength=limitDataLength-points.size();
				List<Double[]> addValues=new ArrayList<Double[]>();
				tmpLength=tmpLength<=points.size()?tmpLength:points.size();
				for(int i=0;i<tmpLength;i++){
					Double[] d=points.get(i);
					
					addValues.add(new Double[]{Double.valueOf(d[0]), Double.valueOf(d[1])});
					
					
				}
				for(int i=0;i<addValues.size();i++){
					Double[] dTmp=addValues.get(i);
					
					// Each copy's x is the current list size plus its offset, so x keeps counting
					// up with no gaps or repeats.
					dTmp[0]=Double.valueOf(points.size()+i);
				}
				
				
				points.addAll(addValues);
			}
			
		
		      
			 	dataset.b(currentSeries);
               currentSeries.d();
		      
					// Only the first 25 points are written. Checking drawing here also ends the
					// loop when padding stopped early, before it can read past a list shorter than
					// 25.
					for(int i=0;drawing && i<25;i++){
						
						double x = points.get(i)[0];
						
						double y = points.get(i)[1];
						
						currentSeries.a(x,y);
		                
		                 
					}
					
					dataset.a(currentSeries);
			
		          
		}

		
    }
	
	/**
     * get the string of heartAge
     * @param heartAge:the value of heartAge
     */
    private String getHeartAgeText(int heartAge){
    	// 0 maps to the unknown label, values below 25 to one label, exactly 25 to another and
    	// values above 25 to a third, so 30 gives the last of these. Negative values take the
    	// below-25 branch.
    	if(heartAge==0){
    		return "未知";
    	}
    	else if(heartAge<25){
    		return "旺盛";
    	}else if(heartAge==25){
    		return "正常";
    	}else if(heartAge>25){
    		return "疲劳";
    	}else
    		return "未知";
    }
    /**
     * LoadFileTask loads one history file by its name in params[0], with includeRaw "false", and
     * passes the resulting points to showResult on the UI thread.
     */
    private class LoadFileTask extends AsyncTask<String, Void, double[][]>{

		@Override
		protected  double[][] doInBackground(String... params) {
			return loadRows(params);
		}
		
		@Override
		protected void onPostExecute(double[][] result) {
			showResult(result);
		}

		@Override
		protected void onPreExecute() {
			// The running timer task is stopped before the new file's points arrive.
			cancelTimer();
			String messageBox = getResources().getString(ResourceUtil.getStringId(context,"on_load_data"));
			String con = getResources().getString(ResourceUtil.getStringId(context,"on_load_data_wait"));
			progressDialog = ProgressDialog.show(ActivityCardiogramMoreInfo.this, messageBox, con, true);
			super.onPreExecute();
		}
		
		protected double[][] loadRows(String... params) {
			// loadRows fills heartRates and the summary fields as side effects and returns
			// buildPoints(); if no rows are obtained at all, it returns points built from whatever
			// heartRates already held.
			SHX009ResultDataRow[] datas = null;
			Boolean isExistHeartRates = null;
			while (true){
				datas = null;
				// The loop runs once for a cache or first fetch. If that data has no HeartRate
				// rows, isExistHeartRates becomes false and the next pass asks the server again
				// and overwrites the cache entry. The loop ends through the return below, after
				// at most one such retry.
				if(isExistHeartRates != null && !isExistHeartRates){
					HashMap<String, String> map = new HashMap<String, String>();
					 map.put("filename", params[0]);
					 map.put("includeRaw", "false");
					 datas = MobileServiceClient.callForArray("GetSHX009DataEntityByFileName",map,SHX009ResultDataRow.class);
					 fileCache.save(datas, params[0]);
				}
				
				if( null == datas ){
					// A cache hit is used as it is; on a miss the service is called and its result
					// is stored under the same file name.
					if(fileCache.exists2(params[0])){
						datas=(SHX009ResultDataRow[]) fileCache.load(params[0]);
					}else{
						 HashMap<String, String> map = new HashMap<String, String>();
						 map.put("filename", params[0]);
						 map.put("includeRaw", "false");
						 datas = MobileServiceClient.callForArray("GetSHX009DataEntityByFileName",map,SHX009ResultDataRow.class);
						 fileCache.save(datas, params[0]);
					}
				}
				
				 if(datas!=null){
					 // The list is cleared only when rows arrived, so samples from an earlier load
					 // are not mixed with these.
					 heartRates.clear();
					 for (SHX009ResultDataRow data : datas) {
						// Every HeartRate row is appended, so several such rows are joined in
						// order.
						if("HeartRate".equals(data.getKey())){
							List<Double> points=data.getListValue();
							isExistHeartRates = true;
							for(Double d:points){
								heartRates.add(d);
							}
						}try{
							
							// Each summary takes its first list value as text and keeps the part
							// before the decimal point, so 72.0 gives "72" and then 72. A null
							// value or an empty list throws, is caught here, and leaves the field
							// as it was.
							if("AverageHeartRate".equals(data.getKey())){
								String avgHeart=String.valueOf(data.getListValue().get(0));
								avgHeart = (TextUtils.isEmpty(avgHeart)?avgHeart:avgHeart.substring(0, avgHeart.indexOf(".")));
								avgHeartRate=Integer.parseInt(avgHeart);
							}
							if("RespiratoryRate".equals(data.getKey())){
								String avgRespiratoryRate=String.valueOf(data.getListValue().get(0));
								avgRespiratoryRate = (TextUtils.isEmpty(avgRespiratoryRate)?avgRespiratoryRate:avgRespiratoryRate.substring(0, avgRespiratoryRate.indexOf(".")));
								respiratoryRate=Integer.parseInt(avgRespiratoryRate);
							}
							if("AverageRrInt".equals(data.getKey())){
								String avgRrInt2=String.valueOf(data.getListValue().get(0));
								avgRrInt2 = (TextUtils.isEmpty(avgRrInt2)?avgRrInt2:avgRrInt2.substring(0, avgRrInt2.indexOf(".")));
								avgRrInt=Integer.parseInt(avgRrInt2);
							}
							if("HeartAge".equals(data.getKey())){
								String heartAgeS=String.valueOf(data.getListValue().get(0));
								heartAgeS = (TextUtils.isEmpty(heartAgeS)?heartAgeS:heartAgeS.substring(0, heartAgeS.indexOf(".")));
								heartAge=Integer.parseInt(heartAgeS);
							}
							if("AveRelaxationLevel".equals(data.getKey())){
								String averageRelaxationLevel=String.valueOf(data.getListValue().get(0));
								averageRelaxationLevel = (TextUtils.isEmpty(averageRelaxationLevel)?averageRelaxationLevel:averageRelaxationLevel.substring(0, averageRelaxationLevel.indexOf(".")));
								relaxationLevel=Integer.parseInt(averageRelaxationLevel);
							}
						}catch (Exception e) {
						}
					}
					 // This is decided only on the first pass that had rows, and a later pass
					 // returns even with no samples, so there is at most one retry.
					 if(isExistHeartRates == null){
						 isExistHeartRates = heartRates.size() == 0?false:true;
						 // no heart rate data: request it again from the server
						 if(!isExistHeartRates){
							 continue;
						 }
					 }
				 }
				
				return buildPoints();
			}
		}

		/**
		 * showResult dismisses the dialog, starts drawing and writes only summary values above
		 * zero. Relaxation gets a % suffix, so 63 shows as 63%, and heart age is shown as a label
		 * from getHeartAgeText.
		 */
		protected void showResult(double[][] params) {
			progressDialog.dismiss();
			if(null != params){
				startDrawing(params);
				if (avgHeartRate>0) {
					avgHeartView.setText(String.valueOf(avgHeartRate));
				}
				if (respiratoryRate>0) {
					avgBreathView.setText(String.valueOf(respiratoryRate));
				}
				if (avgRrInt>0) {
					avgRrIntView.setText(String.valueOf(avgRrInt));
				}
				if (relaxationLevel>0) {
					relaxationView.setText(String.format("%s", relaxationLevel)+"%");
				}
				if (heartAge>0) {
					heartAgeView.setText(getHeartAgeText(heartAge));
				}
			}
			super.onPostExecute(params);
		}
    }
    
    /**
     * LoadHistoryTask runs from onCreate with the serial number in params[0] and the includeRaw
     * flag in params[1]. It fetches the shared history list when none is held, sets historyCount,
     * and loads the record cached under the first entry's file name, fetching by serial number on
     * a miss.
     */
    private class LoadHistoryTask extends AsyncTask<String,Void, double[][]>{

		@Override
		protected double[][] doInBackground(String... params) {
			return loadRows(params);
		}
		
		@Override
		protected void onPostExecute(double[][] result) {
			showResult(result);
		}

		@Override
		protected void onPreExecute() {
			// Unlike LoadFileTask, this task does not cancel the timer before loading.
			String messageBox = getResources().getString(ResourceUtil.getStringId(context,"on_load_data"));
			String con = getResources().getString(ResourceUtil.getStringId(context,"on_load_data_wait"));
			progressDialog = ProgressDialog.show(ActivityCardiogramMoreInfo.this, messageBox, con, true);
			super.onPreExecute();
		}
		
		protected double[][] loadRows(String... params) {
			SHX009ResultDataRow[] datas = null;
			Boolean isExistHeartRates = null;
			/* 是否要重新获取 */
			while (true){
				// This uses the same retry rule as LoadFileTask: a first pass with no HeartRate
				// samples sets isExistHeartRates to false, and the next pass fetches by serial
				// number once more.
				datas = null;
				if(isExistHeartRates != null && !isExistHeartRates){
					 HashMap<String, String> map = new HashMap<String, String>();
					 map.put("Serialnumber", params[0]);
					 map.put("includeRaw", params[1]);
					 datas = MobileServiceClient.callForArray("GetSHX009DataEntityBySerialnumber",map,SHX009ResultDataRow.class);
					 // The refetched rows are cached under the first history entry's file name,
					 // the same key read below.
					 fileCache.save(datas, VellezaCoreConfig.CusSHX009DataItemHistory.get(0).FileName);
				}
				// The shared history list is fetched only while VellezaCoreConfig holds none. Once
				// set, it is reused by every later instance and is not refreshed here.
				if(datas == null && null == VellezaCoreConfig.CusSHX009DataItemHistory){
					SearchBox_SHX009DataItem sb = new SearchBox_SHX009DataItem();
					sb.setPageIndex(1);
					sb.setPageSize(100);
					sb.setSerialnumber(params[0]);
					historySet = MobileServiceClient.callWithParam("SearchSHX009DataHistory", "SOPT", sb, SHX009DataItemHistorySet.class);
					// 存储到公共配置中.
					if(null != historySet){
						VellezaCoreConfig.CusSHX009DataItemHistory = historySet.getRows();
					}
				}
				// historyCount is set only here, so it stays 0 when the list is missing or empty,
				// and doBefore and doGetNext then load nothing.
				if(datas == null && null != VellezaCoreConfig.CusSHX009DataItemHistory && VellezaCoreConfig.CusSHX009DataItemHistory.size() > 0){
					 // 计数.
					historyCount = VellezaCoreConfig.CusSHX009DataItemHistory.size();
					if(fileCache.exists2(VellezaCoreConfig.CusSHX009DataItemHistory.get(0).FileName)){
						datas=(SHX009ResultDataRow[]) fileCache.load(VellezaCoreConfig.CusSHX009DataItemHistory.get(0).FileName);
					}else{
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("Serialnumber", params[0]);
						map.put("includeRaw", params[1]);
						 datas = MobileServiceClient.callForArray("GetSHX009DataEntityBySerialnumber",map,SHX009ResultDataRow.class);
						 fileCache.save(datas, VellezaCoreConfig.CusSHX009DataItemHistory.get(0).FileName);
					}
				}
				
				 if(datas!=null){
					 heartRates.clear();
					 for (SHX009ResultDataRow data : datas) {
						if("HeartRate".equals(data.getKey())){
							List<Double> points=data.getListValue();
							isExistHeartRates = true;
							for(Double d:points){
								heartRates.add(d);
							}
						}
						try{
						// The summaries are parsed the same way as in LoadFileTask, taking the
						// integer part and swallowing any failure.
						if("AverageHeartRate".equals(data.getKey())){
							String avgHeart=String.valueOf(data.getListValue().get(0));
							avgHeart = (TextUtils.isEmpty(avgHeart)?avgHeart:avgHeart.substring(0, avgHeart.indexOf(".")));
							avgHeartRate=Integer.parseInt(avgHeart);
						}
						if("RespiratoryRate".equals(data.getKey())){
							String avgRespiratoryRate=String.valueOf(data.getListValue().get(0));
							avgRespiratoryRate = (TextUtils.isEmpty(avgRespiratoryRate)?avgRespiratoryRate:avgRespiratoryRate.substring(0, avgRespiratoryRate.indexOf(".")));
							respiratoryRate=Integer.parseInt(avgRespiratoryRate);
						}
						if("AverageRrInt".equals(data.getKey())){
							String avgRrInt2=String.valueOf(data.getListValue().get(0));
							avgRrInt2 = (TextUtils.isEmpty(avgRrInt2)?avgRrInt2:avgRrInt2.substring(0, avgRrInt2.indexOf(".")));
							avgRrInt=Integer.parseInt(avgRrInt2);
						}
						if("HeartAge".equals(data.getKey())){
							String heartAgeS=String.valueOf(data.getListValue().get(0));
							heartAgeS = (TextUtils.isEmpty(heartAgeS)?heartAgeS:heartAgeS.substring(0, heartAgeS.indexOf(".")));
							heartAge=Integer.parseInt(heartAgeS);
						}
						if("AveRelaxationLevel".equals(data.getKey())){
							String averageRelaxationLevel=String.valueOf(data.getListValue().get(0));
							averageRelaxationLevel = (TextUtils.isEmpty(averageRelaxationLevel)?averageRelaxationLevel:averageRelaxationLevel.substring(0, averageRelaxationLevel.indexOf(".")));
							relaxationLevel=Integer.parseInt(averageRelaxationLevel);
						}
						}catch (Exception e) {
						}
					}
					 if(isExistHeartRates == null){
						 isExistHeartRates = heartRates.size() == 0?false:true;
						 if(!isExistHeartRates){
							 continue;
						 }
					 }
				 }
				
				return buildPoints();
			}
		}

		/**
		 * showResult follows the same display rules as LoadFileTask.showResult: only summary
		 * values above zero are written.
		 */
		protected void showResult(double[][] params) {
			progressDialog.dismiss();
			if(null != params){
				startDrawing(params);
				if (avgHeartRate>0) {
					avgHeartView.setText(String.valueOf(avgHeartRate));
				}
				if (respiratoryRate>0) {
					avgBreathView.setText(String.valueOf(respiratoryRate));
				}
				if (avgRrInt>0) {
					avgRrIntView.setText(String.valueOf(avgRrInt));
				}
				if (relaxationLevel>0) {
					relaxationView.setText(String.format("%s", relaxationLevel)+"%");
				}
				if (heartAge>0) {
					heartAgeView.setText(getHeartAgeText(heartAge));
				}
			}
			super.onPostExecute(params);
		}
    }
}
