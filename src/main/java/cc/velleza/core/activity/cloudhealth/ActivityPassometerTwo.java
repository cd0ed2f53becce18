/*
 * Shows pedometer reports for the chosen device and lets the user page through them. onCreate
 * looks up the views, sets up the title bar, stamps the current time and calls loadReport, which
 * sends the serial number, start time and an hour range to PassometerLoadTask. The task shows a
 * progress dialog, fetches the report list off the UI thread, then stores it in reports, resets
 * count to 0 and shows the first report. doBefore and doGetNext move count through reports, and
 * the day/week/month buttons change the hour range and load again.
 */
package cc.velleza.core.activity.cloudhealth;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velleza.core.config.VellezaCoreApplication;
import cc.velleza.core.entity.SHX009PedometerReport;
import cc.velleza.core.entity.SearchBox_SHX009PedometerReport;
import cc.velleza.core.state.ToastUtil2;
import cc.velleza.core.util.DateHelper;
import cc.velleza.core.util.MileageUtil;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

import java.util.Date;
import java.util.List;

/**
 * 计步器--第二种展示
 * 
 */
public class ActivityPassometerTwo extends BaseActivity {

	/**
	 * Shared with PassometerLoadTask: onPreExecute creates it and showReports dismisses it.
	 */
	public ProgressDialog progressDialog;
	

	/**
	 * Last list returned by the service, replaced on every load even when it is null or empty; the
	 * paging methods read from it.
	 */
	public List<SHX009PedometerReport> reports;
	
	private ImageView leftImageView;
	private ImageView titleImageView;
	private TextView titleView;
	
	private TextView dateTimeView;
	/** 步数 */
	private TextView passometerCountView;
	/** 热量值 */
	private TextView reliangValueView;
	/** 步长值 */
	private TextView timeValueView;
	/** 英里数 */
	private TextView mileCountView;
	/** 天/周/月 */
	private Button dayButton, weekButton, monthButton;
	public double StrideLength = 0.05;
	/** 查询的时间范围(1天的小时数/1周的小时数/1月的小时数)  */
	private int hours = 24;
	/**
	 * Set once in initDate and sent as the query start, so every later reload from the range
	 * buttons still starts at the moment the screen opened.
	 */
	private Date startTime;
	/**
	 * Index in reports of the report on screen; reset to 0 by each non-empty load.
	 */
	private int count = 0;
	/**
	 * Size of the last non-empty list; doGetNext treats totalcount - 1 as the last page.
	 */
	private int totalcount=0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(context,  "activity_passometer_two"));

		// Views must be looked up first, because initDate and showReport write into them.
		initViews();

		initExtras();

		initTitleBar();

		initDate();

		// Runs after initDate because the search box reads startTime.
		loadReport();
		
        VellezaCoreApplication.activityList.add(ActivityPassometerTwo.this);
		
	}

	private void loadReport() {

		// With no chosen serial number nothing is requested, and the views keep their initial
		// text.
		String chosenSerialNumber = getSerialNumber();
		if (chosenSerialNumber != null) {
			PassometerLoadTask task = new PassometerLoadTask();
			SearchBox_SHX009PedometerReport box = new SearchBox_SHX009PedometerReport();
			box.setSerialnumber(chosenSerialNumber);
			box.setStartTime(startTime);
			// The range is sent as a count of hours, e.g. 168 for the week tab.
			box.setHourCount(hours);
			// The box travels as the single varargs element that fetchReports reads as index 0.
			task.execute(box);
		}

	}

	

	private void initDate() {

		startTime = DateHelper.now();
		dateTimeView.setText(DateHelper.nowString());
	}



	/**
	 * At index 0 a first_page toast is shown and report 0 is drawn again; otherwise the index
	 * steps back by one before drawing.
	 */
	public void doBefore(View view){
		
		if(count == 0){
			ToastUtil2.show(this,ResourceUtil.getStringId(context,"first_page"));
			
		}else{
			count--;
			
		}
		if(reports!=null && !reports.isEmpty()){
			showReport(reports.get(count));
		}
		
	}

	/**
	 * At the last index the last_page toast is shown and the same report is redrawn; e.g. with 3
	 * reports count stays at 2.
	 */
	public void doGetNext(View view){
		
		if(count == totalcount-1){
			ToastUtil2.show(this, ResourceUtil.getStringId(context,"last_page"));
		}else{
			count++;
			
		}
		if(reports!=null && !reports.isEmpty()){
			showReport(reports.get(count));
		}
		
	}
	

	private void initTitleBar() {
		leftImageView = (ImageView) findViewById(ResourceUtil.getViewId(context,"left_image"));
		titleView = (TextView) findViewById(ResourceUtil.getViewId(context,"title_name"));
		titleImageView= (ImageView)findViewById(ResourceUtil.getViewId(context, "title_imgview"));
		leftImageView.setImageResource(ResourceUtil.getDrawableId(context, "xdt3_an_back"));
		titleImageView.setImageResource(ResourceUtil.getDrawableId(context,  "device_bar"));
		// Tapping the title image hands control to PassometerTwoDeviceListListener with this
		// activity.
		titleImageView.setOnClickListener(new PassometerTwoDeviceListListener(this));
		titleView.setText(ResourceUtil.getStringId(context,"pedometer"));
	}

	private void initExtras() {

	}

	private void initViews() {
		dateTimeView = (TextView) findViewById(ResourceUtil.getViewId(context,"tv_datetime"));
		passometerCountView = (TextView) findViewById(ResourceUtil
				.getViewId(context,"tv_passomerter_count"));
		reliangValueView = (TextView) findViewById(ResourceUtil
				.getViewId(context,"tv_reliang_value"));
		timeValueView = (TextView) findViewById(ResourceUtil
				.getViewId(context,"tv_time_value"));
		mileCountView = (TextView) findViewById(ResourceUtil
				.getViewId(context,"tv_mil_count"));

		dayButton = (Button) findViewById(ResourceUtil.getViewId(context,"btn_day"));
		weekButton = (Button) findViewById(ResourceUtil.getViewId(context,"btn_week"));
		monthButton = (Button) findViewById(ResourceUtil.getViewId(context,"btn_month"));
	}



	/**
	 * Highlights the tapped tab, then picks the range (day 24, week 24*7 = 168, month 24*30 = 720
	 * hours) and reloads; any other id only changes the highlighting.
	 */
	public void doClick(View view) {

		updateTabs(view);

		int id = view.getId();
		if (id == ResourceUtil.getViewId(context,"btn_day")) {
			hours = 24;
			loadReport();
		} else if (id == ResourceUtil.getViewId(context,"btn_week")) {
			hours = 24*7;
			loadReport();
		} else if (id == ResourceUtil.getViewId(context,"btn_month")) {
			hours = 24*30;
			loadReport();
		}

	}

	/**
	 * A null report is ignored and the views keep their previous text. The mileage text is derived
	 * from getMi() with 5 passed to the formatter.
	 */
	private void showReport(SHX009PedometerReport result) {

		if (result != null) {
			passometerCountView.setText(String.valueOf(result.getCount()));
			reliangValueView.setText(result.getK());
			mileCountView.setText(MileageUtil.formatMileage(result.getMi(),
					5));
			timeValueView.setText(result.getStrLength());
			// The date label switches from the opening time to the report's own time.
			dateTimeView.setText(DateHelper.formatDate(result.getDt()));

		}
	}

	/** 计步器数据加载 */
	private class PassometerLoadTask extends
			AsyncTask<Object, Void, List<SHX009PedometerReport>> {

		/**
		 * Runs on the UI thread and shows an indeterminate dialog that blocks the screen until
		 * showReports dismisses it.
		 */
		@Override
		protected void onPreExecute() {
			String caption = getResources().getString(
					ResourceUtil.getStringId(context,"on_load_data"));
			String message = getResources().getString(
					ResourceUtil.getStringId(context,"on_load_data_wait"));
			progressDialog = ProgressDialog.show(ActivityPassometerTwo.this,
					caption, message, true);

			super.onPreExecute();
		}

		@Override
		protected List<SHX009PedometerReport> doInBackground(
				Object... searchBox_SHX009PedometerReport) {
			// Runs off the UI thread, so it only makes the network call and touches no views.
			return fetchReports(searchBox_SHX009PedometerReport);
		}

		protected List<SHX009PedometerReport> fetchReports(
				Object... searchBox_SHX009PedometerReport) {
			// Calls the GetSHX009PedometerReport service with the search box under the parameter
			// name entity and maps the reply to a list of reports.
			List<SHX009PedometerReport> reportList = MobileServiceClient
					.callForListWithParam("GetSHX009PedometerReport", "entity",
							searchBox_SHX009PedometerReport[0],
							SHX009PedometerReport.class);

			return reportList;
		}

		@Override
		protected void onPostExecute(List<SHX009PedometerReport> result) {

			// Back on the UI thread, so the views can be updated here.
			showReports(result);

			super.onPostExecute(result);
		}

		protected void showReports(List<SHX009PedometerReport> result) {

			// Dismissed before the result is checked, so the dialog also closes on a null or empty
			// result.
			progressDialog.dismiss();
			// A null or empty result still replaces reports, while count, totalcount and the views
			// keep their previous values.
			reports = result;
			if (result != null && result.size() > 0) {
				
				totalcount=result.size();
				count = 0;
				SHX009PedometerReport report = result.get(0);
				showReport(report);

			}
		}

	}

	/**
	 * Resets all three tabs to their normal shapes and colour, then gives only the tapped one the
	 * pressed shape; the two colour resources are used the other way round from their names.
	 */
	private void updateTabs(View view) {
		dayButton
				.setBackgroundResource(ResourceUtil.getDrawableId(context,"pressure_group_button_shape_left_normal"));
		dayButton.setTextColor(getResources()
				.getColor(ResourceUtil.getColorId(context,"group_button_press")));
		weekButton
				.setBackgroundResource(ResourceUtil.getDrawableId(context,"pressure_group_button_shape_normal"));
		weekButton.setTextColor(getResources()
				.getColor(ResourceUtil.getColorId(context,"group_button_press")));
		monthButton
				.setBackgroundResource(ResourceUtil.getDrawableId(context,"pressure_group_button_shape_right_normal"));
		monthButton.setTextColor(getResources()
				.getColor(ResourceUtil.getColorId(context,"group_button_press")));
		int id = view.getId();
		if (id == ResourceUtil.getViewId(context,"btn_day")) {
			dayButton
					.setBackgroundResource(ResourceUtil.getDrawableId(context,"pressure_group_button_shape_press"));
			dayButton.setTextColor(getResources().getColor(
					ResourceUtil.getColorId(context,"group_button_normal")));
		} else if (id == ResourceUtil.getViewId(context,"btn_week")) {
			weekButton
					.setBackgroundResource(ResourceUtil.getDrawableId(context,"pressure_group_button_shape_press"));
			weekButton.setTextColor(getResources().getColor(
					ResourceUtil.getColorId(context,"group_button_normal")));
		} else if (id == ResourceUtil.getViewId(context,"btn_month")) {
			monthButton
					.setBackgroundResource(ResourceUtil.getDrawableId(context,"pressure_group_button_shape_press"));
			monthButton.setTextColor(getResources().getColor(
					ResourceUtil.getColorId(context,"group_button_normal")));
		}
	}
}
