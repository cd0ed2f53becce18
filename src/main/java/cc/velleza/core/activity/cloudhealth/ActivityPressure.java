/*
 * Shows a device's stress data: average heart rate, respiratory rate and a relaxation level, one
 * history record at a time. onCreate runs PressureHistoryTask. If the shared history list
 * VellezaCoreConfig.CusSHX009DataItemHistory is still null, the task fetches it, then loads record
 * 0's data rows from the file cache or the service and caches them. doBefore and doGetNext move
 * currentIndex over that shared list and run PressureFileTask for the selected record. Both tasks
 * parse the rows into the activity's integer fields on a background thread, and their showSummary
 * methods copy the positive values into the views. The day/week/month buttons only change the tab
 * highlighting.
 */
package cc.velleza.core.activity.cloudhealth;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import java.util.Map;

/**
 * 压力指数
 * 
 */
public class ActivityPressure extends BaseActivity {

	/**
	 * Filled only when the shared history list is still null when fetchHistory runs.
	 */
	public SHX009DataItemHistorySet historySet;

	/**
	 * Shared by both tasks; each onPreExecute replaces it with a new dialog, and each showSummary
	 * dismisses it.
	 */
	public ProgressDialog progressDialog;
	private Date startTime;
	/** 平均心率 */
	private TextView heartView;
	private TextView dateTimeView;
	/** 平均呼吸率 */
	private TextView breathView;
	/** 心跳表情 */
	private ImageView emojiView;
	/** 放松度 */
	private TextView tipView;
	/** 天/周/月 */
	private Button dayButton, weekButton, monthButton;

	// ------------title等公用组件----------

	private ImageView leftImageView;
	private TextView titleView;
	private ImageView titleImageView;

	/**
	 * Gets every value from HeartRate rows; PressureHistoryTask appends without clearing, while
	 * PressureFileTask clears it first.
	 */
	List<Double> heartRates = new ArrayList<Double>();

	/**
	 * These four values are written by the tasks' parsing loops; a record without a key, or with a
	 * value that fails to parse, leaves the previous value in place.
	 */
	public int avgHeartRate;
	public int avgRespiratoryRate;
	public int rrInterval;
	public int relaxationLevel;
	/*** 文件缓存 */
	private FileCache fileCache;

	/**
	 * Set from the size of the shared list in fetchHistory; it stays 0 when there is no history,
	 * and then both paging methods only show sorry_not_find.
	 */
	public int historyCount = 0; // 历史记录总数。
	/**
	 * Index into VellezaCoreConfig.CusSHX009DataItemHistory of the record on screen.
	 */
	public int currentIndex = 0; // 当前在第几条记录。

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(context, "activity_pressure"));

		// Must exist before the history task starts, since fetchHistory reads and writes through
		// it.
		fileCache = new FileCache(context);
		initViews();

		initTitleBar();

		initExtras();

		initDate();
		// Fills the tip with 0 so it has text before any data arrives.
		showRelaxation(String.valueOf(0));

		String chosenSerialNumber = getSerialNumber();
		if (chosenSerialNumber != null) {

			PressureHistoryTask task = new PressureHistoryTask();
			// params[0] is the serial number and params[1] the includeRaw flag, passed through
			// unchanged to the service.
			task.execute(chosenSerialNumber, "false");
		}

        VellezaCoreApplication.activityList.add(ActivityPressure.this);
		
	}

	private void initDate() {

		startTime = DateHelper.now();
		dateTimeView.setText(DateHelper.nowString());
	}

	/**
	 * The records come from the list shared through VellezaCoreConfig. At the first record a toast
	 * is shown and the same record is loaded again.
	 */
	public void doBefore(View view) {

		if (historyCount == 0) {
			ToastUtil2.show(this,
					ResourceUtil.getStringId(context, "sorry_not_find"));
			return;
		}

		// At the first record the index is not moved, so the same record is fetched again.
		if (currentIndex == 0) {
			ToastUtil2.show(this, ResourceUtil.getStringId(context, "first_page"));
		} else {
			currentIndex--;
		}

		SHX009DataItemHistory tmp = VellezaCoreConfig.CusSHX009DataItemHistory
				.get(currentIndex);

		if (tmp != null) {
			// The date label comes from the record's own datetime through
			// DateHelper.formatYesterday.
			String t = DateHelper.formatYesterday(tmp.getDatetime());
			dateTimeView.setText(t);
			PressureFileTask task = new PressureFileTask();
			task.execute(tmp.getFileName());
		} else {
			ToastUtil2.show(this,
					ResourceUtil.getStringId(context, "sorry_not_find"));
		}
	}

	public void doGetNext(View view) {

		if (historyCount == 0) {
			ToastUtil2.show(this,
					ResourceUtil.getStringId(context, "sorry_not_find"));
			return;
		}

		// E.g. with historyCount 5 and currentIndex 4, the last_page toast is shown and record 4
		// is loaded again.
		if (currentIndex == historyCount - 1) {
			ToastUtil2.show(this, ResourceUtil.getStringId(context, "last_page"));
		} else {
			currentIndex++;
		}

		SHX009DataItemHistory tmp = VellezaCoreConfig.CusSHX009DataItemHistory
				.get(currentIndex);

		if (tmp != null) {
			String t = DateHelper.formatYesterday(tmp.getDatetime());
			dateTimeView.setText(t);
			PressureFileTask task = new PressureFileTask();
			task.execute(tmp.getFileName());
		} else {
			ToastUtil2.show(this,
					ResourceUtil.getStringId(context, "sorry_not_find"));
		}
	}

	private void initTitleBar() {
		leftImageView = (ImageView) findViewById(ResourceUtil.getViewId(context,
				"left_image"));
		titleView = (TextView) findViewById(ResourceUtil.getViewId(context,
				"title_name"));
		titleImageView = (ImageView) findViewById(ResourceUtil.getViewId(context,
				"title_imgview"));
		leftImageView.setImageResource(ResourceUtil.getDrawableId(context,
				"xdt3_an_back"));
		titleImageView.setImageResource(ResourceUtil.getDrawableId(context,
				"device_bar"));
		titleImageView.setOnClickListener(new PressureDeviceListListener(this));
		titleView.setText(ResourceUtil.getStringId(context, "pressure_index"));
	}

	/**
	 * The label is split on one or two '#' characters and must give at least three parts: part 1
	 * is dropped and the first character of part 2 is removed. The value goes between parts 0 and
	 * 2 in large red text, e.g. value 3 gives <font>A<font size='30'
	 * color='red'>3</font>,B</font>.
	 */
	private void showRelaxation(String value) {
		String label = getResources().getString(
				ResourceUtil.getStringId(context, "prompt_pressur_label"));
		String[] ret = label.split("#?#");
		ret[2] = ret[2].substring(1);
		String r = "<font>" + ret[0] + "<font size='30' color='red'>" + value
				+ "</font>," + ret[2] + "</font>";
		tipView.setText(Html.fromHtml(r));

	}

	private void initExtras() {

	}

	private void initViews() {
		heartView = (TextView) findViewById(ResourceUtil.getViewId(context,
				"tv_avg_heart"));
		dateTimeView = (TextView) findViewById(ResourceUtil.getViewId(context,
				"tv_datetime"));
		breathView = (TextView) findViewById(ResourceUtil.getViewId(context,
				"tv_avg_breat"));
		emojiView = (ImageView) findViewById(ResourceUtil.getViewId(context,
				"img_emjio"));
		tipView = (TextView) findViewById(ResourceUtil.getViewId(context,
				"tv_pressure_tip"));
		dayButton = (Button) findViewById(ResourceUtil
				.getViewId(context, "btn_day"));
		weekButton = (Button) findViewById(ResourceUtil.getViewId(context,
				"btn_week"));
		monthButton = (Button) findViewById(ResourceUtil.getViewId(context,
				"btn_month"));
	}

	/**
	 * Only updates the tab highlighting; no data is loaded again.
	 */
	public void doClick(View view) {
		updateTabs(view);
	}

	/** 加载上一次的心率数据。 */
	private class PressureHistoryTask extends
			AsyncTask<String, Void, Double[][]> {

		/**
		 * Runs on the UI thread before the background fetch and stores the new dialog in the
		 * shared field.
		 */
		@Override
		protected void onPreExecute() {

			String caption = getResources().getString(
					ResourceUtil.getStringId(context, "on_load_data"));
			String message = getResources().getString(
					ResourceUtil.getStringId(context, "on_load_data_wait"));
			progressDialog = ProgressDialog.show(ActivityPressure.this,
					caption, message, true);

			super.onPreExecute();
		}

		/** 获取当前设备的历史数据 */
		@Override
		protected Double[][] doInBackground(String... params) {

			// Runs off the UI thread; the views are only touched later in showSummary.
			return fetchHistory(params);
		}

		@Override
		protected void onPostExecute(Double[][] result) {
			showSummary(result);
			super.onPostExecute(result);
		}

		/** 读取历史记录并解析第一条记录的数据 */
		protected Double[][] fetchHistory(String... params) {

			// Stays null when there is no history, and then nothing is parsed.
			SHX009ResultDataRow[] dataRows = null;

			// The list is fetched only while the shared field is null (first page, up to 100
			// rows); this check does not look at the serial number, so a list set earlier is
			// reused.
			if (VellezaCoreConfig.CusSHX009DataItemHistory == null) {
				SearchBox_SHX009DataItem box = new SearchBox_SHX009DataItem();
				box.setPageIndex(1);
				box.setPageSize(100);
				box.setSerialnumber(params[0]);
				historySet = MobileServiceClient.callWithParam(
						"SearchSHX009DataHistory", "SOPT", box,
						SHX009DataItemHistorySet.class);

				if (historySet != null) {
					VellezaCoreConfig.CusSHX009DataItemHistory = historySet
							.getRows();
				}
			}

			if (VellezaCoreConfig.CusSHX009DataItemHistory != null
					&& VellezaCoreConfig.CusSHX009DataItemHistory.size() > 0) {

				historyCount = VellezaCoreConfig.CusSHX009DataItemHistory.size();

				// The cache key is record 0's FileName; on a hit the stored object is cast back to
				// a row array.
				if (fileCache
						.exists2(VellezaCoreConfig.CusSHX009DataItemHistory
								.get(0).FileName)) {
					dataRows = (SHX009ResultDataRow[]) fileCache
							.load(VellezaCoreConfig.CusSHX009DataItemHistory
									.get(0).FileName);

				} else {
					// On a miss, the rows are requested by serial number and saved under record
					// 0's file name, so the next opening reads them from the cache.
					Map<String, String> box = new HashMap<String, String>();
					box.put("Serialnumber", params[0]);
					box.put("includeRaw", params[1]);

					dataRows = MobileServiceClient.callForArray(
							"GetSHX009DataEntityBySerialnumber", box,
							SHX009ResultDataRow.class);

					fileCache
							.save(dataRows,
									VellezaCoreConfig.CusSHX009DataItemHistory
											.get(0).FileName);

				}
			}

			if (dataRows != null) {

				// Each row is checked against every key, so one row can feed heartRates and one
				// summary field.
				for (SHX009ResultDataRow dataRow : dataRows) {
					if ("HeartRate".equals(dataRow.getKey())) {
						for (Double d : dataRow.getListValue()) {
							heartRates.add(d);
						}
					}

					// An exception from any single row is swallowed, the loop goes on with the
					// next row, and the field keeps its earlier value.
					try {
						if ("AverageHeartRate".equals(dataRow.getKey())) {
							String str = String
									.valueOf(dataRow.getListValue().get(0));
							if (!TextUtils.isEmpty(str)) {
								// Cuts the decimal part, e.g. 72.0 becomes "72". Text with no '.'
								// makes indexOf return -1, and the exception from substring is
								// caught below.
								str = str.substring(0, str.indexOf("."));
							}
							avgHeartRate = Integer.parseInt(str);
						}

						// 呼吸率
						if ("RespiratoryRate".equals(dataRow.getKey())) {
							String str1 = String.valueOf(dataRow
									.getListValue().get(0));
							if (!TextUtils.isEmpty(str1)) {
								str1 = str1.substring(0, str1.indexOf("."));
							}
							avgRespiratoryRate = Integer.parseInt(str1);
						}

						if ("RrInt".equals(dataRow.getKey())) {
							String str = String
									.valueOf(dataRow.getListValue().get(0));
							if (!TextUtils.isEmpty(str)) {
								str = str.substring(0, str.indexOf("."));
							}
							rrInterval = Integer.parseInt(str);
						}
						if ("RelaxationLevel".equals(dataRow.getKey())) {
							String str = String
									.valueOf(dataRow.getListValue().get(0));
							if (!TextUtils.isEmpty(str)) {
								str = str.substring(0, str.indexOf("."));
							}
							relaxationLevel = Integer.parseInt(str);
						}
					} catch (Exception e) {
					}
				}
			}
			// Results travel through the activity's fields, not the return value; showSummary
			// ignores its argument.
			return null;
		}

		/** 显示平均心率、呼吸率和放松度 */
		protected void showSummary(Double[][] result) {
			// Dismissed first, so the dialog closes even when nothing was parsed.
			progressDialog.dismiss();

			// Values of zero or less are not shown, so the views keep their previous text.
			if (avgHeartRate > 0) {// 平均心率
				heartView.setText(String.valueOf(avgHeartRate));
			}

			if (avgRespiratoryRate > 0) {
				breathView.setText(String.valueOf(avgRespiratoryRate));

			}
			if (relaxationLevel > 0) {
				showRelaxation(String.valueOf(relaxationLevel));
			}
		}

	}

	/** 按文件名加载指定记录的心率数据。 */
	private class PressureFileTask extends
			AsyncTask<String, Void, Double[][]> {

		@Override
		protected void onPreExecute() {

			String caption = getResources().getString(
					ResourceUtil.getStringId(context, "on_load_data"));
			String message = getResources().getString(
					ResourceUtil.getStringId(context, "on_load_data_wait"));
			progressDialog = ProgressDialog.show(ActivityPressure.this,
					caption, message, true);

			super.onPreExecute();
		}

		@Override
		protected Double[][] doInBackground(String... fileNames) {

			return fetchFileData(fileNames);
		}

		@Override
		protected void onPostExecute(Double[][] result) {
			showSummary(result);
			super.onPostExecute(result);
		}

		/** 显示平均心率、呼吸率和放松度 */
		protected void showSummary(Double[][] result) {
			progressDialog.dismiss();

			if (avgHeartRate > 0) {// 平均心率
				heartView.setText(String.valueOf(avgHeartRate));
			}

			if (avgRespiratoryRate > 0) {
				breathView.setText(String.valueOf(avgRespiratoryRate));

			}
			if (relaxationLevel > 0) {
				showRelaxation(String.valueOf(relaxationLevel));
			}
		}

		/**
		 * The cache is looked up by the FileName of the record at currentIndex, read on the
		 * background thread, while the service request uses the file name passed to execute.
		 */
		protected Double[][] fetchFileData(String... fileNames) {

			SHX009ResultDataRow[] dataRows = null;

			if (fileCache
					.exists2(VellezaCoreConfig.CusSHX009DataItemHistory.get(currentIndex).FileName)) {

				dataRows = (SHX009ResultDataRow[]) fileCache
						.load(VellezaCoreConfig.CusSHX009DataItemHistory.get(currentIndex).FileName);

			} else {

				Map<String, String> box = new HashMap<String, String>();
				// Requests the record by file name, with raw data left out.
				box.put("filename", fileNames[0]);
				box.put("includeRaw", "false");

				dataRows = MobileServiceClient.callForArray("GetSHX009DataEntityByFileName", box,
						SHX009ResultDataRow.class);

				fileCache
						.save(dataRows,
								VellezaCoreConfig.CusSHX009DataItemHistory
										.get(currentIndex).FileName);

			}

			if (dataRows != null) {

				// Cleared only when rows were found, so a failed fetch leaves the previous
				// record's heart rates in place.
				heartRates.clear();

				for (SHX009ResultDataRow dataRow : dataRows) {
					if ("HeartRate".equals(dataRow.getKey())) {
						for (Double d : dataRow.getListValue()) {
							heartRates.add(d);
						}
					}

					try {
						if ("AverageHeartRate".equals(dataRow.getKey())) {
							String str = String
									.valueOf(dataRow.getListValue().get(0));
							if (!TextUtils.isEmpty(str)) {
								str = str.substring(0, str.indexOf("."));
							}
							avgHeartRate = Integer.parseInt(str);
						}

						// 呼吸率
						if ("RespiratoryRate".equals(dataRow.getKey())) {
							String str1 = String.valueOf(dataRow
									.getListValue().get(0));
							if (!TextUtils.isEmpty(str1)) {
								str1 = str1.substring(0, str1.indexOf("."));
							}
							avgRespiratoryRate = Integer.parseInt(str1);
						}

						if ("RrInt".equals(dataRow.getKey())) {
							String str = String
									.valueOf(dataRow.getListValue().get(0));
							if (!TextUtils.isEmpty(str)) {
								str = str.substring(0, str.indexOf("."));
							}
							rrInterval = Integer.parseInt(str);
						}
						if ("RelaxationLevel".equals(dataRow.getKey())) {
							String str = String
									.valueOf(dataRow.getListValue().get(0));
							if (!TextUtils.isEmpty(str)) {
								str = str.substring(0, str.indexOf("."));
							}
							relaxationLevel = Integer.parseInt(str);
						}
					} catch (Exception e) {
					}
				}
			}
			return null;
		}

	}

	/**
	 * Resets all three tabs to their normal shapes, then gives only the tapped one the pressed
	 * shape and the other colour.
	 */
	private void updateTabs(View view) {
		dayButton
				.setBackgroundResource(ResourceUtil.getDrawableId(context,
						"pressure_group_button_shape_left_normal"));
		dayButton.setTextColor(getResources().getColor(
				ResourceUtil.getColorId(context, "group_button_press")));
		weekButton
				.setBackgroundResource(ResourceUtil.getDrawableId(context,
						"pressure_group_button_shape_normal"));
		weekButton.setTextColor(getResources().getColor(
				ResourceUtil.getColorId(context, "group_button_press")));
		monthButton
				.setBackgroundResource(ResourceUtil.getDrawableId(context,
						"pressure_group_button_shape_right_normal"));
		monthButton.setTextColor(getResources().getColor(
				ResourceUtil.getColorId(context, "group_button_press")));
		int id = view.getId();
		if (id == ResourceUtil.getViewId(context, "btn_day")) {
			dayButton.setBackgroundResource(ResourceUtil.getDrawableId(context,
					"pressure_group_button_shape_press"));
			dayButton.setTextColor(getResources().getColor(
					ResourceUtil.getColorId(context, "group_button_normal")));
		} else if (id == ResourceUtil.getViewId(context, "btn_week")) {
			weekButton.setBackgroundResource(ResourceUtil.getDrawableId(context,
					"pressure_group_button_shape_press"));
			weekButton.setTextColor(getResources().getColor(
					ResourceUtil.getColorId(context, "group_button_normal")));
		} else if (id == ResourceUtil.getViewId(context, "btn_month")) {
			monthButton.setBackgroundResource(ResourceUtil.getDrawableId(context,
					"pressure_group_button_shape_press"));
			monthButton.setTextColor(getResources().getColor(
					ResourceUtil.getColorId(context, "group_button_normal")));
		}
	}
}
