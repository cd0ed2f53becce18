/*
 * Shows a device's OBD reports as an achartengine time chart in one of three modes, chosen with
 * the mil, oil and analysis buttons. The query button runs ReportLoadTask, which fetches the
 * reports between the picked start and end dates into reports; a non-null result makes
 * rebuildChart draw the current mode. rebuildChart and initChart each build a fresh series,
 * dataset and renderer, empty ll_page and add a new chart view, and refreshData fills the series
 * from reports. markedBtnId, shared by all of them, decides which report values go into which
 * series, and mode buttons redraw only once a query has filled reports.
 */
package cc.velleza.core.activity.shoukuxing;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cc.velleza.core.entity.Rep_OBDMil;
import cc.velleza.core.entity.Rep_OBDMilSearchOpt;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.view.date.WheelMain;

import java.util.Date;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

@SuppressLint("NewApi")
public class ActivityOBDMilList extends BaseActivity {

	// 日期选择弹窗
	WheelMain timeWheel;
	/**
	 * Written by ReportLoadTask's background call and null until the first query returns, which is
	 * why doClick checks it before drawing; each entry gives one point per series, with
	 * getDateTime as the x value.
	 */
	protected List<Rep_OBDMil> reports;

	/**
	 * Used by every mode: it holds getAVV041 in mil mode and getALV045 in oil and analysis mode.
	 */
	private TimeSeries series;
	/**
	 * Second line, filled only in analysis mode with getAVV041; it stays null until initChart
	 * first runs, hence the null checks in refreshData.
	 */
	private TimeSeries secondSeries;

	private XYMultipleSeriesDataset dataset;
	private XYMultipleSeriesRenderer renderer;
	/**
	 * One view per mode; every redraw replaces the matching view with a new one bound to the new
	 * dataset.
	 */
	private GraphicalView milChartView;
	private GraphicalView oilChartView;
	private GraphicalView mutilChartView;
	private Button milButton;
	private Button oilButton;
	private Button analysisButton;
	/**
	 * Title given to every series created, so both analysis series carry the same name.
	 */
	private String reportTitle = "报表统计";

	private LinearLayout ll_pageLinearLayout;

	Date startDate;
	Date endDate;

	int selectedPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(appContext, "activity_obd_mil_list"));
		this.bindViews();
		this.bindClickListeners();
		this.registerActivity();
		// Mil is the starting mode, so the first successful query draws the getAVV041 chart.
		markedBtnId = ResourceUtil.getId(appContext, "btn_mil");
	}

	/**
	 * Id of the selected mode button, compared with the ids of btn_mil, btn_oil and btn_analysis
	 * in every drawing method.
	 */
	private int markedBtnId;

	// 同一个方法负责处理多个按钮的点击事件
	public void doClick(View v) {
		// The button is highlighted first, so the selection shows even when no reports are loaded
		// and nothing is redrawn.
		this.setOnClick(v);
		int vid = v.getId();
		if (vid == ResourceUtil.getId(appContext, "btn_mil")) {
			markedBtnId = vid;
			if (reports != null) {
				rebuildChart();
			}
		} else if (vid == ResourceUtil.getId(appContext, "btn_oil")) {
			markedBtnId = vid;
			if (reports != null) {
				rebuildChart();
			}
		} else if (vid == ResourceUtil.getId(appContext, "btn_analysis")) {
			markedBtnId = vid;
			if (reports != null) {
				// Analysis goes straight to initChart; rebuildChart would reach the same call
				// through its own check.
				initChart();
			}
		}
	}

	/**
	 * Paints all three mode buttons with the unselected background and text colour, then repaints
	 * only the clicked one as selected; a view matching none of the three ids leaves all of them
	 * unselected.
	 */
	private void setOnClick(View v) {
		milButton.setBackgroundResource(ResourceUtil.getDrawableId(appContext,
				"group_button_shape_left_normal"));
		milButton.setTextColor(getResources().getColor(ResourceUtil.getColorId(appContext, "group_button_press")));
		oilButton.setBackgroundResource(ResourceUtil.getDrawableId(appContext,
				"group_button_shape_normal"));
		oilButton.setTextColor(getResources().getColor(ResourceUtil.getColorId(appContext, "group_button_press")));
		analysisButton.setBackgroundResource(ResourceUtil.getDrawableId(appContext,
				"group_button_shape_normal"));
		analysisButton.setTextColor(getResources().getColor(ResourceUtil.getColorId(appContext, "group_button_press")));
		int vid = v.getId();
		if (vid == ResourceUtil.getId(appContext, "btn_mil")) {
			milButton.setBackgroundResource(ResourceUtil.getDrawableId(appContext,
					"group_button_shape_press"));
			milButton.setTextColor(getResources().getColor(
					ResourceUtil.getColorId(appContext, "group_button_normal")));
		} else if (vid == ResourceUtil.getId(appContext, "btn_oil")) {
			oilButton.setBackgroundResource(ResourceUtil.getDrawableId(appContext,
					"group_button_shape_press"));
			oilButton.setTextColor(getResources().getColor(
					ResourceUtil.getColorId(appContext, "group_button_normal")));
		} else if (vid == ResourceUtil.getId(appContext, "btn_analysis")) {
			analysisButton.setBackgroundResource(ResourceUtil.getDrawableId(appContext,
					"group_button_shape_press"));
			analysisButton.setTextColor(getResources().getColor(
					ResourceUtil.getColorId(appContext, "group_button_normal")));
		}

	}

	/**
	 * Builds analysis mode with two series and a renderer holding two series renderers, paired by
	 * position with the series added in refreshData: BLUE/CIRCLE for the first, GREEN/DIAMOND for
	 * the second. refreshData runs before the view is created, so the view is built from an
	 * already filled dataset.
	 */
	private void initChart() {
		series = new TimeSeries(reportTitle);
		secondSeries = new TimeSeries(reportTitle);
		dataset = new XYMultipleSeriesDataset();
		renderer = buildMultiRenderer(new int[] { Color.BLUE, Color.GREEN },
				new PointStyle[] {
						PointStyle.CIRCLE,
						PointStyle.DIAMOND }, true);
		this.applyRendererStyle();

		// Drops the previous chart of any mode so ll_page holds exactly one chart after the add
		// below.
		ll_pageLinearLayout.removeAllViews();
		this.refreshData();
		// MM月dd日 is the date pattern for the time axis labels: month and day, each followed by its
		// Chinese character.
		mutilChartView = ChartFactory.getTimeChartView(
				getApplication(), dataset, renderer, "MM月dd日");
		ll_pageLinearLayout.addView(mutilChartView, new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
	}

	// 统一设置图表的字体大小等显示样式
	private void applyRendererStyle() {
		// The same fixed style values go onto every renderer right after it is built, whatever the
		// mode, so all charts share one look.
		renderer.e(16.0F);
		renderer.a(15.0F);
		renderer.b(15.0F);
		renderer.c(15.0F);
		renderer.f(7.0F);
		renderer.o(Color.WHITE);
	}

	// 绘制多折线
	// 多条折线分别显示
	private XYMultipleSeriesRenderer buildMultiRenderer(int colors[],
			PointStyle styles[], boolean fillPoint) {
		// Adds one series renderer per colour, pairing colors[i] with styles[i] and the same
		// fillPoint for all; styles must be at least as long as colors, or the loop throws
		// ArrayIndexOutOfBoundsException.
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		int length = colors.length;
		for (int i = 0; i < length; i++) {
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.a(colors[i]);
			r.setPointStyle(styles[i]);
			r.b(fillPoint);
			renderer.addSeriesRenderer(r);
		}
		return renderer;
	}

	@SuppressLint("NewApi")
	private void rebuildChart() {
		// Analysis needs two series and its own renderer, so it is handed to initChart.
		if (markedBtnId == ResourceUtil.getId(appContext, "btn_analysis")) {
			initChart();
		} else {
			// Mil and oil share this single-series path and differ only in the view field that
			// keeps the chart; secondSeries is left as it is, and refreshData clears it but adds
			// only series here.
			series = new TimeSeries(reportTitle);
			dataset = new XYMultipleSeriesDataset();
			dataset.addSeries(series);

			renderer = buildSingleRenderer(Color.RED,
					PointStyle.CIRCLE, true);
			this.applyRendererStyle();
			ll_pageLinearLayout.removeAllViews();

			if (markedBtnId == ResourceUtil.getId(appContext, "btn_mil")) {
				milChartView = ChartFactory.getTimeChartView(
						getApplication(), dataset, renderer, "MM月dd日");
				ll_pageLinearLayout.addView(milChartView, new ActionBar.LayoutParams(
						ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
			} else if (markedBtnId == ResourceUtil.getId(appContext, "btn_oil")) {
				oilChartView = ChartFactory.getTimeChartView(
						getApplication(), dataset, renderer, "MM月dd日");
				ll_pageLinearLayout.addView(oilChartView, new ActionBar.LayoutParams(
						ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
			}
			// Runs after the view is in place because refreshData ends by invalidating
			// milChartView or oilChartView; that view already holds this dataset, so filling it
			// now still shows after the redraw.
			this.refreshData();
		}

	}

	/**
	 * Refills the current dataset from reports for the mode in markedBtnId; removing and clearing
	 * first means each series is added to the dataset once and keeps no points from an earlier
	 * query.
	 */
	private void refreshData() {
		dataset.removeSeries(series);
		if (secondSeries != null) {
			dataset.removeSeries(secondSeries);
		}

		if (series.getItemCount() > 100) {
		}
		series.clear();
		if (secondSeries != null) {
			secondSeries.clear();
		}

		// An empty list leaves every series empty, which gives a chart with no points.
		int len = reports.size();
		for (int i = 0; i < len; i++) {
			if (markedBtnId == ResourceUtil.getId(appContext, "btn_mil")) {
				series.add(reports.get(i).getDateTime(), reports.get(i)
						.getAVV041());

			} else if (markedBtnId == ResourceUtil.getId(appContext, "btn_oil")) {

				series.add(reports.get(i).getDateTime(), reports.get(i)
						.getALV045());
			} else if (markedBtnId == ResourceUtil.getId(appContext,
					"btn_analysis")) {
				// getALV045 goes to the first series and getAVV041 to the second, the same values
				// that oil and mil mode each show alone.
				series.add(reports.get(i).getDateTime(), reports.get(i)
						.getALV045());
				secondSeries.add(reports.get(i).getDateTime(), reports.get(i)
						.getAVV041());
			}
		}
		// Added in this order so the series line up with the renderers built in initChart.
		if (markedBtnId == ResourceUtil.getId(appContext, "btn_analysis")) {
			dataset.addSeries(series);
			dataset.addSeries(secondSeries);
		} else {
			dataset.addSeries(series);
		}

		// Analysis needs no invalidate here, since initChart calls this before its view exists.
		if (markedBtnId == ResourceUtil.getId(appContext, "btn_mil")) {
			milChartView.invalidate();
		} else if (markedBtnId == ResourceUtil.getId(appContext, "btn_oil")) {
			oilChartView.invalidate();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	// 绘制单折线
	// 可设置折线相关的参数
	private XYMultipleSeriesRenderer buildSingleRenderer(int color,
			PointStyle style, boolean fill) {
		// Built like one step of buildMultiRenderer plus one extra r.a(3.0F) call; rebuildChart
		// passes RED and CIRCLE with fill on.
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		XYSeriesRenderer r = new XYSeriesRenderer();
		r.a(color);
		r.setPointStyle(style);
		r.b(fill);
		r.a(3.0F);
		renderer.addSeriesRenderer(r);
		return renderer;
	}

	private void bindClickListeners() {
		// Must run after bindViews, which assigns these three fields.
		startTimeButton.setOnClickListener(clickListener);
		endTimeButton.setOnClickListener(clickListener);
		queryButton.setOnClickListener(clickListener);
	}

	private void bindViews() {
		milButton = (Button) findViewById(ResourceUtil.getId(appContext, "btn_mil"));
		oilButton = (Button) findViewById(ResourceUtil.getId(appContext, "btn_oil"));
		analysisButton = (Button) findViewById(ResourceUtil.getId(appContext, "btn_analysis"));
		ll_pageLinearLayout = (LinearLayout) findViewById(ResourceUtil.getId(appContext,"ll_page"));
		startDateText = (EditText) findViewById(ResourceUtil.getId(appContext,"txt_start_date"));
		startTimeButton = (ImageView) findViewById(ResourceUtil.getId(appContext,"btn_select_start_time"));
		endDateText = (EditText) findViewById(ResourceUtil.getId(appContext,"txt_end_date"));
		endTimeButton = (ImageView) findViewById(ResourceUtil.getId(appContext,"btn_select_end_time"));
		queryButton = (Button) findViewById(ResourceUtil.getId(appContext,"btn_query"));
	}

	void showDatePicker(final int id) {
		// A new wheel is built for every dialog and the confirm handler reads from that instance;
		// id chooses the target, so the start picker writes startDate and txt_start_date and the
		// end picker writes endDate and txt_end_date. Cancel changes nothing, so a date never
		// confirmed is still null when the query runs.
		timeWheel = new WheelMain(this, true);
		new AlertDialog.Builder(this)
				.setTitle("选择时间")
				.setView(timeWheel.getView())
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Date d = timeWheel.getDate();
								if (id == ResourceUtil.getId(appContext,
										"btn_select_start_time")) {
									startDate = d;
									startDateText.setText(dateOnlyFormat
											.format(startDate));
								} else if (id == ResourceUtil.getId(appContext,
										"btn_select_end_time")) {
									endDate = d;
									endDateText.setText(dateOnlyFormat
											.format(endDate));
								}
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
	}

	private Button queryButton;
	EditText startDateText;
	private ImageView startTimeButton;
	EditText endDateText;
	private ImageView endTimeButton;

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == ResourceUtil.getId(appContext, "btn_query")) {
				// A new task on every click, because an AsyncTask instance can be executed only
				// once.
				new ReportLoadTask().execute();

			} else if (v.getId() == ResourceUtil.getId(appContext, "btn_select_start_time")
					|| v.getId() == ResourceUtil.getId(appContext, "btn_select_end_time")) {

				ActivityOBDMilList.this.showDatePicker(v.getId());

			}
		}
	};

	/**
	 * Fetches the reports on a worker thread and hands them to the chart methods on the UI thread.
	 */
	class ReportLoadTask extends AsyncTask<Void, Void, List<Rep_OBDMil>> {

		@Override
		protected List<Rep_OBDMil> doInBackground(Void... params) {
			return loadReports(params);
		}

		@Override
		protected void onPostExecute(List<Rep_OBDMil> result) {
			showReports(result);
		}

		protected List<Rep_OBDMil> loadReports(Void... query) {
			Rep_OBDMilSearchOpt opt = new Rep_OBDMilSearchOpt();
			// Uses the dates as they are when the task runs; either can still be null if never
			// picked.
			opt.setSerialnumber(getSerialNumber());
			opt.setEndTime(endDate);
			opt.setStartTime(startDate);
			// Also stores the list in reports, which the chart methods and doClick read later.
			reports = MobileServiceClient
					.callForListWithParam("SearchRep_OBDMilList", "opt", opt,
							Rep_OBDMil.class);
			return reports;
		}

		protected void showReports(List<Rep_OBDMil> result) {
			// A null result draws nothing and leaves the chart already shown in place.
			if (result != null) {
				rebuildChart();
			}
		}
	}

}
