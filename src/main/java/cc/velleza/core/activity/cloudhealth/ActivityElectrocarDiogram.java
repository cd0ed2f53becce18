/*
 * Shows an ECG waveform for the device serial number. On create, LoadDataTask runs in the
 * background: it gets the device's history list, which it keeps in the shared static
 * CusSHX009DataItemHistory, and loads the first record's rows from FileCache or from the server.
 * It copies the values of every row keyed "Raw" into values, and buildDataArray turns them into
 * (value, index) rows. startDrawing then gives those rows to a DrawThread, which repeats the
 * samples up to 1000 points and writes them into currentSeries. The left and right handlers move
 * currentIndex through the history list and run LoadFileTask for the selected record; that task
 * cancels the running timers first, and onDestroy cancels them too.
 */
package cc.velleza.core.activity.cloudhealth;

import static cc.velleza.core.config.VellezaCoreConfig.CusSHX009DataItemHistory;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velleza.core.config.VellezaCoreApplication;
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

public class ActivityElectrocarDiogram extends BaseActivity {

	private LinearLayout chartLayout;
	private b_2 chartView;

	/**
	 * Shared by the chart view, DrawThread and refreshChart, which synchronizes on it; it is also
	 * stored by onSaveInstanceState.
	 */
	org.achartengine.b.d dataset = new org.achartengine.b.d();
	private org.achartengine.c.d renderer = new org.achartengine.c.d();

	private org.achartengine.b.e currentSeries;

	private org.achartengine.c.e currentRenderer;
	/**
	 * Only saved to and restored from the instance state; no other shown code reads it.
	 */
	private String dateFormat;

	private TextView datetimeText;
	private Animation rotateAnimation;
	private Date currentDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layouts, views, strings and animations are all looked up by name through ResourceUtil.
		setContentView(ResourceUtil.getLayoutId(context, "activity_electrocardiogram"));

		bindViews();

		fileCache = new FileCache(context);

		initEmpty();
		// Must run before startRotationAnimation, which animates leftImage and the title texts
		// bound here.
		bindTitleViews();

		startRotationAnimation();

		String serialNumber = getSerialNumber();

		if (serialNumber != null)
		{
			// The second argument is passed to the server as includeRaw (params[1]).
			new LoadDataTask().execute(serialNumber, "true");
		}

		VellezaCoreApplication.activityList.add(this);
	}

	private void startRotationAnimation() {
		currentDate = DateHelper.now();
		rotateAnimation = AnimationUtils.loadAnimation(context, ResourceUtil.getAnimId(context, "rotate_right"));
		rotateAnimation.setFillAfter(true);
		leftImage.startAnimation(rotateAnimation);
		titleText3.startAnimation(rotateAnimation);
		titleText2.startAnimation(rotateAnimation);
		titleText1.startAnimation(rotateAnimation);
		datetimeText.setText(DateHelper.nowString());
		// Because the chart is built here, chartView is already set when onResume first runs, and
		// onResume does not add a second chart view.
		setupChart();
	}

	@Override
	protected void onDestroy() {
		cancelTimers();
		super.onDestroy();
	}

	/**
	 * Steps back one record. At index 0 it only shows the first_page toast; from index 2 it goes
	 * to 1 and loads record 1's file.
	 */
	public void doBefore(View v) {
		if (currentIndex == 0) {
			ToastUtil2.show(this, ResourceUtil.getStringId(context, "first_page"));
			return;
		}

		currentIndex--;

		// pageCount is set only by LoadDataTask, so until the history has loaded this range check
		// fails and nothing is loaded.
		if (CusSHX009DataItemHistory != null && !CusSHX009DataItemHistory.isEmpty() && currentIndex >= 0 && currentIndex < pageCount) {
			// The chart stays hidden while the record loads; the DrawThread constructor makes it
			// visible again.
			chartLayout.setVisibility(View.GONE);
			SHX009DataItemHistory history = CusSHX009DataItemHistory.get(currentIndex);
			if (history != null) {
				datetimeText.setText(DateHelper.formatYesterday(history.getDatetime()));
				new LoadFileTask().execute(history.getFileName());
			} else {
				ToastUtil2.show(this, ResourceUtil.getStringId(context, "sorry_not_find"));
			}
		}
	}

	/**
	 * Both are set to null so that startDrawing builds a new timer and task the next time, since a
	 * cancelled Timer or TimerTask cannot be scheduled again.
	 */
	private void cancelTimers() {

		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}

		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * A field initializer, so it exists before bindViews attaches it to both arrow buttons in
	 * onCreate.
	 */
	private View.OnClickListener clickListener = new ElectrocarDiogramDateClickListener(this);

	public void doGetNext(View v) {
		// Before any history has loaded, pageCount is 0, so this compares against -1. Index 0 then
		// moves to 1, and the range check below stops the load.
		if (currentIndex == pageCount - 1) {
			ToastUtil2.show(this, ResourceUtil.getStringId(context, "last_page"));
			return;
		}

		currentIndex++;

		if (CusSHX009DataItemHistory != null && !CusSHX009DataItemHistory.isEmpty() && currentIndex >= 0 && currentIndex < pageCount) {
			chartLayout.setVisibility(View.GONE);

			SHX009DataItemHistory history = CusSHX009DataItemHistory.get(currentIndex);

			if (history != null) {
				datetimeText.setText(DateHelper.formatYesterday(history.getDatetime()));
				new LoadFileTask().execute(history.getFileName());
			} else {
				ToastUtil2.show(this, ResourceUtil.getStringId(context, "sorry_not_find"));
			}
		}
	}

	private void bindTitleViews() {
		leftImage = (ImageView) findViewById(ResourceUtil.getViewId(context, "left_image"));
		titleText3 = (TextView) findViewById(ResourceUtil.getViewId(context, "title_name_3"));
		titleText2 = (TextView) findViewById(ResourceUtil.getViewId(context, "title_name_2"));
		titleText1 = (TextView) findViewById(ResourceUtil.getViewId(context, "title_name_1"));
		titleImageView = (ImageView) findViewById(ResourceUtil.getViewId(context, "title_imgview"));
		titleImageView.setOnClickListener(new ElectrocarDiogramDeviceListListener(this));
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		super.onRestoreInstanceState(savedState);
		// Only date_format is read back from the saved state.
		dateFormat = savedState.getString("date_format");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// putSerializable accepts only Serializable values, so these chart types must implement
		// it.
		outState.putSerializable("dataset", dataset);
		outState.putSerializable("renderer", renderer);
		outState.putSerializable("current_series", currentSeries);
		outState.putSerializable("current_renderer", currentRenderer);
		outState.putString("date_format", dateFormat);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (chartView == null) {
			setupChart();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	private void setupChart() {
		// The series and its renderer are created only once, so a repeated call does not add a
		// second series to dataset.
		if (currentSeries == null) {
			String seriesTitle = getResources().getString(ResourceUtil.getStringId(context, "ecg"));
			currentSeries = new org.achartengine.b.e(seriesTitle);
			dataset.a(currentSeries);
		}

		if (currentRenderer == null) {
			org.achartengine.c.e r = new org.achartengine.c.e();
			r.a(Color.RED);
			r.a(true);
			r.b(0x4CFFE1E1);
			r.b(true);
			r.a(org.achartengine.a.d.POINT);
			r.a(3.0F);
			currentRenderer = r;
		}

		// The colour passed here is fully transparent because its alpha is 0.
		renderer.o(Color.argb(0, 243, 243, 243));
		renderer.a(currentRenderer);

		renderer.c(-15000.0);
		renderer.d(15000.0);

		renderer.b(999.0);
		renderer.a(0.0);
		renderer.c(true);
		renderer.m(40);

		renderer.a(false, false);

		renderer.a(getResources().getString(ResourceUtil.getStringId(context, "ecg")));
		renderer.a(30.0F);
		renderer.b(20.0F);

		renderer.e(20.0F);


		// Every call builds a new chart view and adds it to ll_chart.
		chartLayout = (LinearLayout) findViewById(ResourceUtil.getViewId(context, "ll_chart"));
		chartView = org.achartengine.a_2.a(this, dataset, renderer);
		chartView.setBackgroundColor(Color.WHITE);
		chartLayout.addView(chartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/** Each row holds the sample value at [0] and its index at [1]. */
	private double[][] buildDataArray() {
		// For values [5.0, -3.0] this returns {{5.0, 0}, {-3.0, 1}}. LoadDataTask appends to
		// values, while LoadFileTask clears values first.
		int count = values.size();
		double[][] data = new double[count][2];

		if (values != null) {
			for (int i = 0; i < count; i++) {
				data[i][1] = i;
				data[i][0] = values.get(i);
			}

			return data;
		} else {
			return data;
		}

	}

	public ProgressDialog progressDialog;
	Handler handler = new ElectrocarDiogramHandler(this);

	public FileCache fileCache;

	/**
	 * Holds the most recent history search result; its rows become the shared history list.
	 */
	public SHX009DataItemHistorySet historySet;
	/**
	 * The thread last made by startDrawing; refreshChart rearranges this instance's points.
	 */
	public DrawThread drawThread;

	private void initEmpty() {

	}

	public void do_more_info_click(View v) {
		Intent intent = new Intent(getApplicationContext(), ActivityCardiogramMoreInfo.class);
		startActivity(intent);
	}

	private void bindViews() {
		datetimeText = (TextView) findViewById(ResourceUtil.getViewId(context, "tv_datetime"));
		chartLayout = (LinearLayout) findViewById(ResourceUtil.getViewId(context, "ll_chart"));
		leftButton = (ImageButton) findViewById(ResourceUtil.getViewId(context, "left"));
		rightButton = (ImageButton) findViewById(ResourceUtil.getViewId(context, "right"));
		leftButton.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
	}


	private Timer timer;
	private TimerTask timerTask;
	/**
	 * Position in CusSHX009DataItemHistory. LoadFileTask also uses it to choose the cache file
	 * name.
	 */
	private int currentIndex = 0;
	private ImageButton leftButton;
	private ImageButton rightButton;
	/**
	 * Set by LoadDataTask to the size of the history list; stays 0 until then.
	 */
	public int pageCount = 0;

	private ImageView leftImage;
	private TextView titleText3;
	private TextView titleText2;
	private TextView titleText1;
	private ImageView titleImageView;

	/**
	 * Filled on the AsyncTask worker thread and read by buildDataArray on that same thread.
	 */
	List<Double> values = new ArrayList<Double>();

	/**
	 * params[0] is the serial number and params[1] is the includeRaw flag. A blocking progress
	 * dialog stays up until showData.
	 */
	private class LoadDataTask extends AsyncTask<String, Void, double[][]> {

		@Override
		protected void onPreExecute() {

			String title = getResources().getString(ResourceUtil.getStringId(context, "on_load_data"));
			String msg = getResources().getString(ResourceUtil.getStringId(context, "on_load_data_wait"));
			progressDialog = ProgressDialog.show(ActivityElectrocarDiogram.this, title, msg, true);
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(double[][] result) {
			showData(result);
		}

		@Override
		protected double[][] doInBackground(String... params) {
			return fetchData(params);
		}

		/**
		 * First pass: it searches the history only if none is known, then takes the first record's
		 * rows from the cache or by serial number and collects any "Raw" values. A second pass
		 * runs only when no raw values arrived.
		 */
		protected double[][] fetchData(String... params) {
			SHX009ResultDataRow[] result = null;
			Boolean receivedRaw = null;

			// requests once more from the server when the rows carry no raw samples
			while (true) {
				if (receivedRaw != null && !receivedRaw) {
					Map<String, Object> callParams = new HashMap<String, Object>();
					callParams.put("Serialnumber", params[0]);
					callParams.put("includeRaw", params[1]);

					result = MobileServiceClient.<SHX009ResultDataRow> callForArray("GetSHX009DataEntityBySerialnumber", callParams, SHX009ResultDataRow.class);

					// The fetched rows overwrite the cache entry of the first history record.
					// Because result is now non-null, the search and cache blocks below are
					// skipped on this pass.
					fileCache.save(result, CusSHX009DataItemHistory.get(0).FileName);
				}

				// A history list left by an earlier load is reused, so the search runs only while
				// the shared field is still null.
				if (CusSHX009DataItemHistory == null && result == null) {
					SearchBox_SHX009DataItem searchBox = new SearchBox_SHX009DataItem();
					searchBox.setPageIndex(1);
					searchBox.setPageSize(1000);
					searchBox.setSerialnumber(params[0]);
					
					// Asks for up to 1000 history entries on the first page.
					historySet = MobileServiceClient.callWithParam("SearchSHX009DataHistory", "SOPT", searchBox, SHX009DataItemHistorySet.class);
					if(historySet != null)
					{
						CusSHX009DataItemHistory = historySet.getRows();
					}					
				}

				// An empty or missing history leaves result null. values is then not filled, and
				// an empty array is returned.
				if (CusSHX009DataItemHistory != null && result == null && CusSHX009DataItemHistory.size() > 0) {

					pageCount = CusSHX009DataItemHistory.size();

					// The cache is checked first, so the network is called only for a record that
					// has not been cached yet.
					if (fileCache.exists2(CusSHX009DataItemHistory.get(0).FileName)) {
						result = (SHX009ResultDataRow[]) fileCache.load(CusSHX009DataItemHistory.get(0).FileName);
					} else {
						Map<String, Object> callParams = new HashMap<String, Object>();
						callParams.put("Serialnumber", params[0]);
						callParams.put("includeRaw", params[1]);

						result = MobileServiceClient.<SHX009ResultDataRow> callForArray("GetSHX009DataEntityBySerialnumber", callParams, SHX009ResultDataRow.class);

						fileCache.save(result, CusSHX009DataItemHistory.get(0).FileName);

					}
				}

				if (result != null) {
					for (SHX009ResultDataRow row : result) {
						if ("Raw".equals(row.getKey())) {
							receivedRaw = true;

							List<Double> rawData = row.getListValue();
							for (Double num : rawData) {

								values.add(num);
							}
						}
					}

					// Rows without a "Raw" key leave receivedRaw null. It then becomes false when
					// values is empty, which triggers one more request; a reply that still has no
					// raw row is used as it is.
					if (receivedRaw == null) {
						receivedRaw = values.size() != 0;
						if (!receivedRaw) {
							continue;
						}
					}
				}

				// Every pass that does not continue ends here, so the loop runs at most twice.
				double[][] data = buildDataArray();
				return data;
			}
		}

		/**
		 * fetchData always returns a new array from buildDataArray and never null, so drawing
		 * starts even when no samples were found.
		 */
		protected void showData(double[][] result) {
			progressDialog.dismiss();

			if (result != null) {
				startDrawing(result);
			}
			super.onPostExecute(result);
		}

	}

	/**
	 * params[0] is a record's file name. Cancelling the timers before loading stops the drawing
	 * schedule of the record shown before.
	 */
	private class LoadFileTask extends AsyncTask<String, Void, double[][]> {

		@Override
		protected void onPreExecute() {
			cancelTimers();

			String title = getResources().getString(ResourceUtil.getStringId(context, "on_load_data"));
			String msg = getResources().getString(ResourceUtil.getStringId(context, "on_load_data_wait"));
			progressDialog = ProgressDialog.show(ActivityElectrocarDiogram.this, title, msg, true);
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(double[][] result) {
			showData(result);
		}

		@Override
		protected double[][] doInBackground(String... params) {
			return fetchData(params);
		}

		protected double[][] fetchData(String... params) {
			Boolean receivedRaw = null;

			// requests once more from the server when the rows carry no raw samples
			while (true) {
				// Set on every pass: the retry pass fetches straight from the server, and the
				// first pass goes through the cache-or-server branch.
				SHX009ResultDataRow[] result;
				if (receivedRaw != null && !receivedRaw) {
					Map<String, Object> callParams = new HashMap<String, Object>();
					callParams.put("filename", params[0]);
					callParams.put("includeRaw", "true");

					result = MobileServiceClient.<SHX009ResultDataRow> callForArray("GetSHX009DataEntityByFileName", callParams, SHX009ResultDataRow.class);

					fileCache.save(result, CusSHX009DataItemHistory.get(currentIndex).FileName);
				} else {
					result = null;
				}
				if (result == null) {
					if (fileCache.exists2(params[0])) {
						result = (SHX009ResultDataRow[]) fileCache.load(CusSHX009DataItemHistory.get(currentIndex).FileName);
					} else {
						Map<String, Object> callParams = new HashMap<String, Object>();
						callParams.put("filename", params[0]);
						callParams.put("includeRaw", "true");

						result = MobileServiceClient.<SHX009ResultDataRow> callForArray("GetSHX009DataEntityByFileName", callParams, SHX009ResultDataRow.class);

						fileCache.save(result, CusSHX009DataItemHistory.get(currentIndex).FileName);
					}
				}

				if (result != null) {
					// Cleared for each record so the previous record's samples are not mixed in.
					values.clear();
					for (SHX009ResultDataRow row : result) {
						if ("Raw".equals(row.getKey())) {
							receivedRaw = true;

							List<Double> rawData = row.getListValue();
							for (Double num : rawData) {

								values.add(num);
							}
						}
					}

					if (receivedRaw == null) {
						receivedRaw = values.size() != 0;
						if (!receivedRaw) {
							continue;
						}
					}
				}

				double[][] data = buildDataArray();
				return data;
			}
		}

		protected void showData(double[][] result) {
			progressDialog.dismiss();

			if (result != null) {
				startDrawing(result);
			}
			super.onPostExecute(result);
		}

	}

	/**
	 * The timer and task are built only after cancelTimers has set them to null. The drawing flag
	 * stops a second schedule while it is set. The task runs at once and then every 300 ms.
	 */
	private void startDrawing(double[][] result) {
		if (timer == null) {
			timer = new ElectrocarDiogramTimer(this);
			timerTask = new ElectrocarDiogramTask(this);
		}
		if (!drawing) {
			drawing = true;
			drawThread = new DrawThread(result);
			timer.schedule(timerTask, 0, 300);
		}

	}

	/**
	 * Set by startDrawing and cleared only by DrawThread.interrupt. The loops in run stop when it
	 * is false.
	 */
	boolean drawing = false;

	/**
	 * Built on the UI thread from startDrawing. Each input row {value, index} becomes the pair {x
	 * = index, y = value}, so {4.2, 7} gives {7.0, 4.2}.
	 */
	class DrawThread extends Thread {

		public DrawThread(double[][] rawDatas) {

			if (chartLayout != null) {
				chartLayout.setVisibility(View.VISIBLE);
			}

			points = new ArrayList<Double[]>();
			firstHalf = new ArrayList<Double>();
			secondHalf = new ArrayList<Double>();
			for (int i = 0; i < rawDatas.length; i++) {
				Double[] pair = new Double[2];
				pair[0] = rawDatas[i][1];
				pair[1] = rawDatas[i][0];
				points.add(pair);
			}

		}

		private List<Double[]> points;
		List<Double> firstHalf;
		List<Double> secondHalf;

		/** Moves the first 50 values to the end and renumbers the x values. */
		public void rearrangePoints() {
			// With 1000 points holding v0..v999, the result is v50..v999 followed by v0..v49, with
			// x renumbered from 0 to 999. With 50 points or fewer, secondHalf is empty and the
			// order does not change.
			firstHalf.clear();
			secondHalf.clear();

			for (int i = 0; i < points.size(); i++) {

				Double[] pair = points.get(i);

				if (i < 50) {
					firstHalf.add(pair[1]);
				} else {
					secondHalf.add(pair[1]);
				}

			}

			secondHalf.addAll(firstHalf);
			points.clear();

			for (int i = 0; i < secondHalf.size(); i++) {
				Double[] pair = new Double[2];
				pair[0] = (double) i;
				pair[1] = secondHalf.get(i);
				points.add(pair);
			}
		}

		public void refreshChart() {

			// notify needs the monitor of dataset to be held, so it must be called inside this
			// block.
			synchronized (dataset) {

				chartView.d();
				drawThread.rearrangePoints();
				dataset.notify();

			}
		}

		@Override
		public void interrupt() {

			drawing = false;

			if (this.isAlive()) {
				try {
					this.join();
					Log.d("DrawThread", "the state of DrawThread:" + getState().toString());
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}

		}

		@Override
		public void run() {
			// An empty list could never grow through the copying below, so the method returns here
			// to keep the loop from running forever.
			if (points.size() == 0) {
				return;
			}

			// repeats the samples until there are 1000 points
			while (points.size() < 1000) {
				if (!drawing) {
					break;
				}
				// With 300 points, the rounds copy 300 (giving 600), then 300 (giving 900), then
				// 100 (giving 1000).
				int incremental = 1000 - points.size();

				List<Double[]> tempPoints = new ArrayList<Double[]>();

				for (int i = 0; i < (incremental > points.size() ? points.size() : incremental); i++) {
					Double[] origin = points.get(i);
					Double[] dest = new Double[2];
					dest[0] = origin[0];
					dest[1] = origin[1];
					tempPoints.add(dest);
				}

				for (int i = 0; i < tempPoints.size(); i++) {
					Double[] origin = tempPoints.get(i);

					// Copies get x values that continue after the current last point, so x stays 0
					// to n-1.
					origin[0] = (double) points.size() + i;
				}

				points.addAll(tempPoints);
			}

			currentSeries.d();

			dataset.b(currentSeries);

			// If the filling loop stopped because drawing became false, this loop also stops at
			// once, so it never reads past a short list.
			for (int cycleIndex = 0; (cycleIndex < 1000) && drawing; cycleIndex++) {
				double x = points.get(cycleIndex)[0];
				double y = points.get(cycleIndex)[1];
				currentSeries.a(x, y);
			}

			dataset.a(currentSeries);

		}
	}
}
