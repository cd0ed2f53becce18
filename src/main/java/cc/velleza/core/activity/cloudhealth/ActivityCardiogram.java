/*
 * Shows a device's heart-rate curve with its average heart rate, respiratory rate and RR interval,
 * paging through a record list held in the static VellezaCoreConfig.CusSHX009DataItemHistory.
 * onCreate starts LoadHistoryTask, which fetches that list if it is still null, then gets the rows
 * of its first entry from FileCache or MobileServiceClient. doBefore and doGetNext move pageIndex
 * and start LoadFileTask with that entry's file name. Both tasks fill heartRates and the average
 * fields in the background. On the UI thread they then dismiss progressDialog, set the text views
 * and call startDrawing, which builds a DrawThread and schedules timerTask every 100 ms.
 */
package cc.velleza.core.activity.cloudhealth;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.achartengine.b_2;

public class ActivityCardiogram extends BaseActivity
{

	private TextView tvXdt2;
	private TextView tvAvgHeart;
	private TextView tvBreathingRate;
	private TextView tvHeartInterval;
	private TextView tvDatetime;
	private TextView tvAvgBreath;

	/**
	 * onSaveInstanceState writes these four chart objects to the Bundle and onRestoreInstanceState
	 * reads them back; DrawThread.run also refills currentSeries with points.
	 */
	private org.achartengine.b.e currentSeries;
	private org.achartengine.c.e currentRenderer;
	/**
	 * Package-visible; notifyChart also locks this object as a monitor.
	 */
	org.achartengine.b.d dataset = new org.achartengine.b.d();
	private org.achartengine.c.d renderer = new org.achartengine.c.d();
	private b_2 chartView;
	private LinearLayout chartLayout;
	/**
	 * Shared buffer: each task's fetchData clears it when rows arrive and appends the values of
	 * every HeartRate row in row order; buildPoints then turns it into the point array.
	 */
	List<Double> heartRates = new ArrayList<Double>();

	private String dateFormat;

	private Date date;
	private SHX009DataItemHistorySet historySet;
	/**
	 * Zero-based position in the static history list. pageCount stays 0 until LoadHistoryTask
	 * finds a non-empty list.
	 */
	private int pageIndex = 0;
	private int pageCount = 0;

	/**
	 * Both tasks' fetchData read and write this cache, keyed by the record file name.
	 */
	public FileCache dataCache;

	public ProgressDialog progressDialog;
	/**
	 * Parsed from the Average* rows. They are not reset between loads, and showResult displays
	 * each one only when it is above zero.
	 */
	public int averageHeartRate;
	public int averageRespiratoryRate;
	public int averageRrInterval;
	private Timer timer;
	private TimerTask timerTask;
	public DrawThread drawThread;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(ResourceUtil.getLayout(context, "activity_cardiogram"));

		// findViews must run first, because initDateTime writes to tvDatetime, which findViews
		// looks up.
		findViews();
		initState();
		initViews();
		initDateTime();

		// The cache must exist before loadHistory starts a task whose background work uses it.
		dataCache = new FileCache(context);
		loadHistory();
	}

	/**
	 * 加载近期的数据至分页集合
	 */
	private void loadHistory()
	{
		// getSerialNumber comes from BaseActivity. When it returns null no task runs, so the
		// screen keeps showing the current time and no curve.
		String serialnumber = getSerialNumber();
		if (serialnumber != null)
		{
			// The second argument is sent as the includeRaw service parameter.
			new LoadHistoryTask().execute(serialnumber, "false");
		}
	}

	/**
	 * 时间初始化
	 */
	private void initDateTime()
	{
		date = DateHelper.now();
		tvDatetime.setText(DateHelper.nowString());
	}

	/**
	 * 上一页
	 *
	 * @param v
	 */
	public void doBefore(View v)
	{
		// At entry 0 only a toast appears. Otherwise pageIndex is lowered before the list checks,
		// so an early return still leaves it changed; from 3 it becomes 2 and entry 2 is loaded.
		if (pageIndex == 0)
		{
			ToastUtil2.showToast(this, ResourceUtil.getString(context, "first_page"));
		} else
		{
			pageIndex -= 1;
			if (VellezaCoreConfig.CusSHX009DataItemHistory == null
					|| VellezaCoreConfig.CusSHX009DataItemHistory.isEmpty())
			{
				return;
			}

			if (pageIndex < 0 || pageIndex >= pageCount)
			{
				return;
			}

			// The chart stays hidden while the file loads; the DrawThread constructor makes it
			// visible again when startDrawing runs.
			chartLayout.setVisibility(View.GONE);

			SHX009DataItemHistory item = VellezaCoreConfig.CusSHX009DataItemHistory.get(pageIndex);
			if (item != null)
			{
				tvDatetime.setText(DateHelper.formatYesterday(item.getDatetime()));
				// The file name is LoadFileTask's only parameter. It serves both as the cache key
				// and as the service's filename argument.
				new LoadFileTask().execute(item.getFileName());
			} else
			{
				ToastUtil2.showToast(this, ResourceUtil.getString(context, "sorry_not_find"));
			}
		}
	}

	/**
	 * 下一页
	 *
	 * @param v
	 */
	public void doGetNext(View v)
	{
		// The last page is pageIndex == pageCount - 1, so with 5 records it is index 4. Before any
		// history has loaded, the index is still raised and the empty-list check then returns.
		if (pageIndex == pageCount - 1)
		{
			ToastUtil2.showToast(this, ResourceUtil.getString(context, "last_page"));
		} else
		{
			pageIndex += 1;
			if (VellezaCoreConfig.CusSHX009DataItemHistory == null
					|| VellezaCoreConfig.CusSHX009DataItemHistory.isEmpty())
			{
				return;
			}

			if (pageIndex < 0 || pageIndex >= pageCount)
			{
				return;
			}

			chartLayout.setVisibility(View.GONE);

			SHX009DataItemHistory item = VellezaCoreConfig.CusSHX009DataItemHistory.get(pageIndex);
			if (item != null)
			{
				tvDatetime.setText(DateHelper.formatYesterday(item.getDatetime()));
				new LoadFileTask().execute(item.getFileName());
			} else
			{
				ToastUtil2.showToast(this, ResourceUtil.getString(context, "sorry_not_find"));
			}
		}

	}

	private ImageView leftImage ;
	private TextView titleName ;
	private ImageView titleImage ;
	private void initViews()
	{
		leftImage = (ImageView) findViewById(ResourceUtil.getId(context, "left_image"));
		titleName = (TextView) findViewById(ResourceUtil.getId(context, "title_name"));
		titleImage = (ImageView) findViewById(ResourceUtil.getId(context, "title_imgview"));
		leftImage.setImageResource(ResourceUtil.getDrawable(context, "xdt3_an_back"));
		titleName.setText(ResourceUtil.getString(context, "heart_rate"));
		titleImage.setImageResource(ResourceUtil.getDrawable(context, "device_bar"));
		titleImage.setOnClickListener(new CardiogramDeviceListListener(this));
	}

	public void doMoreClick(View v)
	{
		// doMoreClick and do_more_info_click both open ActivityCardiogramMoreInfo. Their public
		// void (View) form is the one Android requires for layout onClick handlers.
		startActivity(new Intent(getApplicationContext(), ActivityCardiogramMoreInfo.class));
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after onCreate and before onResume. initChart then keeps using the restored dataset
		// but replaces renderer, currentSeries and currentRenderer with new objects.
		dataset = (org.achartengine.b.d) savedInstanceState.getSerializable("dataset");
		renderer = (org.achartengine.c.d) savedInstanceState.getSerializable("renderer");
		currentSeries = (org.achartengine.b.e) savedInstanceState.getSerializable("current_series");
		currentRenderer = (org.achartengine.c.e) savedInstanceState
				.getSerializable("current_renderer");
		dateFormat = savedInstanceState.getString("date_format");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		outState.putSerializable("dataset", dataset);
		outState.putSerializable("renderer", renderer);
		outState.putSerializable("current_series", currentSeries);
		outState.putSerializable("current_renderer", currentRenderer);
		outState.putString("date_format", dateFormat);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return super.onTouchEvent(event);
	}

	/**
	 * 图表刷新线程
	 */
	class DrawThread extends Thread
	{

		private List<Double[]> points;

		List<Double> firstSegment;
		List<Double> secondSegment;

		/**
		 * Swaps the columns of the buildPoints output: each row {rate, index} becomes the point
		 * {index, rate}, so {72.0, 3.0} becomes {3.0, 72.0}. It is built in startDrawing on the UI
		 * thread, where changing chartLayout's visibility is allowed.
		 */
		public DrawThread(double[][] Heart)
		{
			if (chartLayout != null)
			{
				chartLayout.setVisibility(View.VISIBLE);
			}

			points = new ArrayList<Double[]>();
			firstSegment = new ArrayList<Double>();
			secondSegment = new ArrayList<Double>();

			for (int i = 0; i < Heart.length; i++)
			{
				points.add(new Double[]
						{ Heart[i][1], Heart[i][0] });
			}

		}

		/**
		 * 旋转两个片段产生图表数据集
		 */
		public void rotateSegments()
		{
			// Moves the first point's y value to the end and renumbers x from 0. For example, y
			// values 70, 72, 75 at x 0, 1, 2 become 72, 75, 70 at x 0, 1, 2. With no points, both
			// segments and points stay empty.
			firstSegment.clear();
			secondSegment.clear();

			for (int i = 0; i < points.size(); i++)
			{

				Double[] point = points.get(i);

				if (i == 0)
				{

					firstSegment.add(point[1]);
				} else
				{

					secondSegment.add(point[1]);
				}

			}

			secondSegment.addAll(firstSegment);

			points.clear();

			for (int i = 0; i < secondSegment.size(); i++)
			{
				Double[] point = new Double[]
						{ (double) i, secondSegment.get(i) };
				points.add(point);
			}
		}

		/**
		 * 刷新图表
		 */
		public void notifyChart()
		{
			// notify requires holding dataset's monitor, which this block provides; without it
			// Java throws IllegalMonitorStateException. rotateSegments is called on the activity's
			// current drawThread.
			synchronized (dataset)
			{
				chartView.d();
				drawThread.rotateSegments();
				dataset.notify();
			}
		}

		@Override
		public void interrupt()
		{
			// Clearing the activity's drawing flag ends both loops in run and lets the next
			// startDrawing create a new thread. Unlike Thread.interrupt, this sets no interrupt
			// flag; join then waits for run to finish.
			drawing = false;
			if (isAlive())
			{
				try
				{
					join();
					Log.d("DrawThread", "the state of DrawThread:" + getState().toString());
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

		}

		@Override
		public void run()
		{

			// An empty point list, as from a load with no HeartRate values, leaves the series
			// untouched.
			if (points.size() == 0)
				return;

			// Pads the list to at least 25 points by copying its leading points, with x continuing
			// past the end. For 10 points, points 0 to 9 are copied as x 10 to 19, then points 0
			// to 4 as x 20 to 24, giving 25.
			while (points.size() < 25 && drawing)
			{
				int gap = 25 - points.size();

				int sameSize = gap > points.size() ? points.size() : gap;

				List<Double[]> segments = new ArrayList<Double[]>();

				for (int i = 0; i < sameSize; i++)
				{

					Double[] point = points.get(i);
					Double[] segment = new Double[]
							{ point[0], point[1] };

					segments.add(segment);
				}

				for (int i = 0; i < segments.size(); i++)
				{
					Double[] segment = segments.get(i);
					segment[0] = (double) (points.size() + i);
				}
				points.addAll(segments);
			}

			dataset.b(currentSeries);

			currentSeries.d();

			// Only the first 25 points, x 0 to 24, go to currentSeries, and the loop stops once
			// drawing is cleared.
			for (int i = 0; drawing && i < 25; i++)
			{

				double x = points.get(i)[0];
				double y = points.get(i)[1];
				currentSeries.a(x, y);
			}
			dataset.a(currentSeries);

		}

	}

	/**
	 * Set by startDrawing and cleared by DrawThread.interrupt. While it is true, startDrawing
	 * creates no thread and schedules nothing.
	 */
	public boolean drawing = false;
	Handler handler = new CardiogramHandler(this);

	private double[][] buildPoints()
	{
		// Column 0 holds the rate and column 1 its index, so heartRates 70.0, 72.0 gives {{70.0,
		// 0.0}, {72.0, 1.0}}. An empty list gives a zero-length array, never null. This runs on
		// the task's background thread.
		double[][] Heart = new double[heartRates.size()][2];
		if (heartRates != null)
		{
			for (int i = 0, length = heartRates.size(); i < length; i++)
			{
				Heart[i][1] = (double) i;
				Heart[i][0] = heartRates.get(i);
			}
		}
		return Heart;
	}

	private void initState()
	{

	}

	public void do_more_info_click(View v)
	{
		startActivity(new Intent(getApplicationContext(), ActivityCardiogramMoreInfo.class));
	}

	private ImageButton left;
	private ImageButton right;
	private void findViews()
	{
		tvAvgHeart = (TextView) findViewById(ResourceUtil.getId(context, "tv_avg_heart"));// 平均心率
		tvBreathingRate = (TextView) findViewById(ResourceUtil.getId(context, "tv_breathing_rate"));// 平均呼吸率
		tvHeartInterval = (TextView) findViewById(ResourceUtil.getId(context, "tv_heart_interval"));// 平均心搏间期
		tvDatetime = (TextView) findViewById(ResourceUtil.getId(context, "tv_datetime"));
		tvAvgBreath = (TextView) findViewById(ResourceUtil.getId(context, "tv_avg_breat"));
		tvXdt2 = (TextView) findViewById(ResourceUtil.getId(context, "tv_xdt2"));
		chartLayout = (LinearLayout) findViewById(ResourceUtil.getId(context, "ll_chart"));
		left = (ImageButton) findViewById(ResourceUtil.getId(context, "left"));
		right = (ImageButton) findViewById(ResourceUtil.getId(context, "right"));
		// clickListener is a field initializer, so it is set at construction and is non-null here,
		// although it is declared further down.
		left.setOnClickListener(clickListener);
		right.setOnClickListener(clickListener);
	}

	/**
	 * 初始化表格
	 */
	private void initChart()
	{

		// Creates one series titled with the heart_rate text, kept as currentSeries, and one
		// series renderer, kept as currentRenderer. It then configures a new renderer, builds
		// chartView from dataset and renderer, and makes it fill ll_chart.
		dataset.a();
		renderer = new org.achartengine.c.d();

		// ResourceUtil.getString yields a resource id here, which getResources().getString turns
		// into text.
		String title = getResources().getString(ResourceUtil.getString(context, "heart_rate"));// 心率：

		org.achartengine.b.e xySeries = new org.achartengine.b.e(title);
		dataset.a(xySeries);
		currentSeries = xySeries;

		org.achartengine.c.e xyRenderer = new org.achartengine.c.e();
		xyRenderer.a(Color.RED);
		xyRenderer.a(true);
		xyRenderer.b(0x4CFFE1E1);
		xyRenderer.b(true);
		xyRenderer.a(org.achartengine.a.d.POINT);
		xyRenderer.a(3.0F);

		renderer.o(Color.argb(0, 243, 243, 243));
		renderer.a(xyRenderer);

		renderer.c(0.0);
		renderer.d(200.0);
		renderer.b(24.0);
		renderer.c(true);
		renderer.m(24);

		renderer.a(false, false);

		renderer.a(getResources().getString(ResourceUtil.getString(context, "heart_rate_Chart")));// 心跳曲线
		renderer.a(20.0F);
		renderer.b(18.0F);
		renderer.e(18.0F);

		currentRenderer = xyRenderer;
		chartLayout = (LinearLayout) findViewById(ResourceUtil.getId(context, "ll_chart"));
		chartView = org.achartengine.a_2.a(this, dataset, renderer);

		chartView.setBackgroundColor(Color.WHITE);

		chartLayout.addView(chartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}

	private void startDrawing(double[][] Heart)
	{
		// The timer and task are built once and reused until stopTimer sets them to null. A fresh
		// pair is needed after that, because Timer.schedule throws IllegalStateException for a
		// cancelled Timer or for a TimerTask that was already scheduled or cancelled.
		if (timer == null)
		{

			timer = new CardiogramTimer(this);
			timerTask = new CardiogramTask(this);

		}

		// A new DrawThread and a 100 ms schedule with no initial delay happen only while drawing
		// is false.
		if (!drawing)
		{
			drawing = true;
			drawThread = new DrawThread(Heart);

			timer.schedule(timerTask, 0, 100);
		}
	}

	private void stopTimer()
	{
		if (timer != null)
		{
			timer.cancel();
			timer = null;
		}

		if (timerTask != null)
		{
			timerTask.cancel();
			timerTask = null;
		}
	}

	private android.view.View.OnClickListener clickListener = new CardiogramClickListener(this);

	/**
	 * 加载历史数据Task
	 */
	private class LoadHistoryTask extends AsyncTask<String, Void, double[][]>
	{

		@Override
		protected double[][] doInBackground(String... params)
		{
			double[][] result = fetchData(params);
			return result;
		}

		@Override
		protected void onPostExecute(double[][] result)
		{
			showResult(result);
		}

		@Override
		protected void onPreExecute()
		{
			// loading
			String title = getResources().getString(ResourceUtil.getString(context, "on_load_data"));// 正在读取数据
			String message = getResources().getString(ResourceUtil.getString(context, "on_load_data_wait"));// 请等待片刻...
			progressDialog = ProgressDialog.show(ActivityCardiogram.this, title, message, true);
			super.onPreExecute();
		}

		protected double[][] fetchData(String... params)
		{
			// hasLoaded is null on the first pass, becomes true once a HeartRate row is found, and
			// becomes false when the first pass finds none. There are at most two passes; the
			// second goes to the else branch.
			Boolean hasLoaded = null;

			while (true)
			{

				SHX009ResultDataRow[] results = null;

				if (hasLoaded == null || hasLoaded == true)
				{

					// The history list is fetched only while the static list is null, so later
					// opens reuse it. The request asks for page 1 with a page size of 100.
					if (VellezaCoreConfig.CusSHX009DataItemHistory == null)
					{
						SearchBox_SHX009DataItem item = new SearchBox_SHX009DataItem();
						item.setPageIndex(1);
						item.setPageSize(100);
						item.setSerialnumber(params[0]);
						historySet = MobileServiceClient.callWithParam("SearchSHX009DataHistory", "SOPT", item, SHX009DataItemHistorySet.class);

						if (historySet != null)
						{
							VellezaCoreConfig.CusSHX009DataItemHistory = historySet.getRows();
						}

					}

					if (VellezaCoreConfig.CusSHX009DataItemHistory != null
							&& VellezaCoreConfig.CusSHX009DataItemHistory.size() > 0)
					{
						pageCount = VellezaCoreConfig.CusSHX009DataItemHistory.size();

						// Entry 0 is read because pageIndex is 0 when onCreate starts this task.
						// Its rows come from the cache under its file name; otherwise they come
						// from the service by serial number and are then cached under that name.
						if (dataCache.exists2(VellezaCoreConfig.CusSHX009DataItemHistory.get(0).FileName))
						{

							results = (SHX009ResultDataRow[]) dataCache
									.load(VellezaCoreConfig.CusSHX009DataItemHistory.get(0).FileName);
						} else
						{
							Map<String, String> callParams = new HashMap<String, String>();
							callParams.put("Serialnumber", params[0]);
							callParams.put("includeRaw", params[1]);
							results = MobileServiceClient.callForArray(
									"GetSHX009DataEntityBySerialnumber", callParams, SHX009ResultDataRow.class);
							dataCache.save(results, VellezaCoreConfig.CusSHX009DataItemHistory.get(0).FileName);
						}
					}
				} else
				{
					// no heart rate data found: refetch and cache it for the current page, then stop
					Map<String, String> callParams = new HashMap<String, String>();
					callParams.put("Serialnumber", params[0]);
					callParams.put("includeRaw", params[1]);
					SHX009ResultDataRow[] rows = MobileServiceClient.callForArray(
							"GetSHX009DataEntityBySerialnumber", callParams, SHX009ResultDataRow.class);
					// These rows are cached but not parsed, so the returned array is built from
					// the heartRates list that the first pass left empty.
					dataCache.save(rows, VellezaCoreConfig.CusSHX009DataItemHistory.get(pageIndex).FileName);
					return buildPoints();
				}

				// When results are null, heartRates is not cleared, and the values from the
				// previous load are returned.
				if (results != null)
				{
					heartRates.clear();

					for (SHX009ResultDataRow row : results)
					{

						if ("HeartRate".equals(row.getKey()))
						{
							hasLoaded = true;
							for (Double value : row.getListValue())
							{
								heartRates.add(value);
							}
						}

						// Each average keeps only the digits before the decimal point: 72.6
						// becomes "72.6", then "72", then 72. An empty list, a null value or text
						// without a point throws; the catch then skips only the remaining checks
						// for this row.
						try
						{
						if ("AverageHeartRate".equals(row.getKey()))
						{

							String breath = String.valueOf(row.getListValue().get(0));
							if (!TextUtils.isEmpty(breath))
							{
								breath = breath.substring(0, breath.indexOf("."));
							}

							averageHeartRate = Integer.parseInt(breath);
						}

						if ("AverageRespiratoryRate".equals(row.getKey()))
						{

							String breath = String.valueOf(row.getListValue().get(0));
							if (!TextUtils.isEmpty(breath))
							{
								breath = breath.substring(0, breath.indexOf("."));
							}

							averageRespiratoryRate = Integer.parseInt(breath);
						}

						if ("AverageRrInt".equals(row.getKey()))
						{

							String value = String.valueOf(row.getListValue().get(0));
							if (!TextUtils.isEmpty(value))
							{
								value = value.substring(0, value.indexOf("."));
							}
							averageRrInterval = Integer.parseInt(value);
						}
						} catch (Exception e)
						{
						}

					}

					// Reaching here with null means no HeartRate row matched. heartRates is
					// therefore empty, hasLoaded becomes false, and the next pass goes to the else
					// branch.
					if (hasLoaded == null)
					{
						hasLoaded = heartRates.size() == 0 ? false : true;
					}

					if (!hasLoaded)
						continue;
				}

				return buildPoints();
			}
		}

		protected void showResult(double[][] result)
		{

			progressDialog.dismiss();

			if (VellezaCoreConfig.CusSHX009DataItemHistory != null
					&& !VellezaCoreConfig.CusSHX009DataItemHistory.isEmpty())
			{
				SHX009DataItemHistory item = VellezaCoreConfig.CusSHX009DataItemHistory.get(pageIndex);

				if (item != null)
				{
					tvDatetime.setText(DateHelper.formatDate(item.getDatetime()));
				}
			}

			if (result != null)
			{
				startDrawing(result);

				// Each average replaces the layout text only when it is above zero; a missing or
				// zero value leaves the earlier text.
				if (averageHeartRate > 0)
				{
					tvAvgHeart.setText(String.valueOf(averageHeartRate));
				}

				if (averageRespiratoryRate > 0)
				{
					tvBreathingRate.setText(String.valueOf(averageRespiratoryRate));
				}

				if (averageRrInterval > 0)
				{
					tvHeartInterval.setText(String.valueOf(averageRrInterval));
				}

			}

			super.onPostExecute(result);
		}

	}

	/**
	 * 读取本地缓存数据Task
	 */
	private class LoadFileTask extends AsyncTask<String, Void, double[][]>
	{

		@Override
		protected double[][] doInBackground(String... params)
		{
			double[][] result = fetchData(params);
			return result;
		}

		@Override
		protected void onPostExecute(double[][] result)
		{
			showResult(result);
		}

		@Override
		protected void onPreExecute()
		{
			// Stopping the timer first leaves timer and timerTask null, so startDrawing in
			// showResult builds a new pair instead of rescheduling a cancelled task.
			stopTimer();

			// loading
			String title = getResources().getString(ResourceUtil.getString(context, "on_load_data"));// 正在读取数据
			String message = getResources().getString(ResourceUtil.getString(context, "on_load_data_wait"));// 请等待片刻...
			progressDialog = ProgressDialog.show(ActivityCardiogram.this, title, message, true);
			super.onPreExecute();
		}

		protected void showResult(double[][] result)
		{
			// Unlike LoadHistoryTask, this does not set the date, which doBefore or doGetNext has
			// already written.
			progressDialog.dismiss();

			if (result != null)
			{
				startDrawing(result);

				if (averageHeartRate > 0)
				{
					tvAvgHeart.setText(String.valueOf(averageHeartRate));
				}

				if (averageRespiratoryRate > 0)
				{
					tvBreathingRate.setText(String.valueOf(averageRespiratoryRate));
				}

				if (averageRrInterval > 0)
				{
					tvHeartInterval.setText(String.valueOf(averageRrInterval));
				}

			}

			super.onPostExecute(result);
		}

		protected double[][] fetchData(String... params)
		{
			// hasLoaded starts null and becomes false when the first pass finds no HeartRate row.
			// The second pass then fetches by file name from the service, bypassing the cache.
			Boolean hasLoaded = null;

			while (true)
			{

				SHX009ResultDataRow[] results = null;

				if (hasLoaded != null && !hasLoaded)
				{
					Map<String, String> callParams = new HashMap<String, String>();
					callParams.put("filename", params[0]);
					callParams.put("includeRaw", "false");
					results = MobileServiceClient.callForArray("GetSHX009DataEntityByFileName",
							callParams, SHX009ResultDataRow.class);
					dataCache.save(results, params[0]);
				}

				if (results == null)
				{

					if (dataCache.exists2(params[0]))
					{
						results = (SHX009ResultDataRow[]) dataCache.load(params[0]);

						// An empty cached array counts as a miss: the rows are fetched by file
						// name and the cache entry is overwritten.
						if (results != null && results.length == 0)
						{
							Map<String, String> callParams = new HashMap<String, String>();
							callParams.put("filename", params[0]);
							callParams.put("includeRaw", "false");
							results = MobileServiceClient.callForArray(
									"GetSHX009DataEntityByFileName", callParams, SHX009ResultDataRow.class);
							dataCache.save(results, params[0]);
						}

					} else
					{
						Map<String, String> callParams = new HashMap<String, String>();
						callParams.put("filename", params[0]);
						callParams.put("includeRaw", "false");
						results = MobileServiceClient.callForArray(
								"GetSHX009DataEntityByFileName", callParams, SHX009ResultDataRow.class);
						dataCache.save(results, params[0]);
					}
				}

				if (results != null)
				{
					heartRates.clear();

					for (SHX009ResultDataRow row : results)
					{

						if ("HeartRate".equals(row.getKey()))
						{
							List<Double> list = row.getListValue();
							hasLoaded = true;
							for (Double value : list)
							{
								heartRates.add(value);
							}
						}

						try
						{
						if ("AverageHeartRate".equals(row.getKey()))
						{

							String breath = String.valueOf(row.getListValue().get(0));
							if (!TextUtils.isEmpty(breath))
							{
								breath = breath.substring(0, breath.indexOf("."));
							}

							averageHeartRate = Integer.parseInt(breath);
						}

						if ("AverageRespiratoryRate".equals(row.getKey()))
						{

							String breath = String.valueOf(row.getListValue().get(0));
							if (!TextUtils.isEmpty(breath))
							{
								breath = breath.substring(0, breath.indexOf("."));
							}

							averageRespiratoryRate = Integer.parseInt(breath);
						}

						if ("AverageRrInt".equals(row.getKey()))
						{

							String value = String.valueOf(row.getListValue().get(0));
							if (!TextUtils.isEmpty(value))
							{
								value = value.substring(0, value.indexOf("."));
							}
							averageRrInterval = Integer.parseInt(value);
						}
						} catch (Exception e)
						{
						}

					}

					// Only the first pass can loop. On the second pass hasLoaded is already false,
					// so the result is returned even when it is still empty.
					if (hasLoaded == null)
					{
						hasLoaded = heartRates.size() == 0 ? false : true;
						if (!hasLoaded)
							continue;
					}
				}

				return buildPoints();
			}
		}

	}

	@Override
	protected void onDestroy()
	{
		// Timer.cancel ends the timer's thread, so the scheduled task stops once the activity is
		// destroyed.
		stopTimer();
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// chartView is null only on the first resume of this instance, so the chart is built once
		// and later resumes reuse it.
		if (chartView == null)
		{
			initChart();
		}
	}

}
