/*
 * Collects a car's brand, series, type, purchase date, body code, plate number and mileage, and
 * sends them as an SHX913DOpt for the device taken from DeviceDatailActivity.currentDevice.
 * Picking runs as a chain of single-choice dialogs in showChoiceDialog: a tap in the dialog opened
 * for img_select_brand loads that brand's series with CarSeriesLoadTask, a series tap loads types
 * with CarTypeLoadTask, and a type tap only fills its field. CarTypeLoadTask keeps type ids in
 * typeIds at the same positions as the names shown, and doOK picks one through selectedIndex.
 */
package cc.velleza.core.activity.shoukuxing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cc.velleza.core.activity.DeviceDatailActivity;
import cc.velleza.core.entity.CarDataSearchBox;
import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.SHX913DOpt;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.view.date.WheelMain;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ActivityToggleCarType extends BaseActivity {

	private AlertDialog dialog;
	private ImageView serialButton;
	private ImageView typeButton;
	private ImageView brandButton;
	EditText serialText;
	EditText brandText;
	EditText typeText;
	EditText dateText;
	private EditText carriageNumberText;
	private EditText plateNumberText;
	private EditText actualNumberText;
	private Device device;
	public String[] items;

	private Date buyDate;
	// 日期选择弹窗
	WheelMain timeWheel;
	private ArrayList<String> typeIds = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(appContext, "activity_toggle_car_type"));
		// Read once at creation; doOK uses its serial number, and if it is null that call throws
		// inside doOK's try and is skipped.
		device = DeviceDatailActivity.currentDevice;

		this.bindViews();
		// These replace the field initialisers below before bindListeners runs, so the three
		// select buttons get CarTypeClickListener rather than the anonymous listener, and the
		// started thread runs CarBrandLoader rather than the empty Runnable.
		clickListener = new CarTypeClickListener(this);
		loadRunnable = new CarBrandLoader(this);
		bindListeners();
		new Thread(loadRunnable).start();
		// 注册Activity
		registerActivity();
	}

	class CarTypeLoadTask extends AsyncTask<CarDataSearchBox, Void, String[]> {
		@Override
		protected String[] doInBackground(CarDataSearchBox... params) {
			return loadCarTypes(params);
		}

		@Override
		protected void onPostExecute(String[] result) {
			showTypeChoices(result);
		}

		protected String[] loadCarTypes(CarDataSearchBox... boxs) {
			// The search box goes in as its toString() text.
			String params = "{opt:" + boxs[0] + "}";
			try {
				String retStr = MobileServiceClient.callForRawString(
						"SearchCarDataStr", params, true);
				// The reply is split into entries on ';', each "id,name": "12,A;15,B" gives shown
				// names [A, B] and ids [12, 15], and a trailing ';' adds nothing because split
				// drops trailing empty strings.
				String[] carSoleArrs = retStr.split(";");
				String[] displayedArrs = new String[carSoleArrs.length];
				// 车型编号与当前显示的车型列表一一对应
				typeIds.clear();
				for (int i = 0; i < carSoleArrs.length; i++) {
					String[] tmp = carSoleArrs[i].split(",");
					displayedArrs[i] = tmp[1];
					typeIds.add(tmp[0]);
				}
				return displayedArrs;
			} catch (Exception e) {
			}
			// Any failure, such as a null reply or a malformed entry, ends here with null, so no
			// dialog is shown.
			return null;
		}

		protected void showTypeChoices(String[] result) {
			if (result != null) {
				ActivityToggleCarType.this.showChoiceDialog(result,
						"请选择一个车型", ResourceUtil.getId(appContext,
								"img_select_type"));
			}
		}
	}

	class CarSeriesLoadTask extends AsyncTask<String, Void, String[]> {

		@Override
		protected String[] doInBackground(String... params) {
			return loadCarSeries(params);
		}

		@Override
		protected void onPostExecute(String[] result) {
			showSeriesChoices(result);
		}

		/**
		 * Keeps only the text before the first comma of each ';'-separated entry, overwriting the
		 * split array in place: "X,1;Y,2" gives [X, Y], and an entry without a comma is kept
		 * whole.
		 */
		protected String[] loadCarSeries(String... parames) {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("BrandName", parames[0]);
			try {
				String retStr = MobileServiceClient.callForString(
						"SearchAllCarCarSeriesList", params);
				String[] tmp = retStr.split(";");
				for (int i = 0; i < tmp.length; i++) {
					String[] tmpArr = tmp[i].split(",");
					tmp[i] = tmpArr[0];
				}
				return tmp;
			} catch (Exception e) {
			}
			// A null reply makes split throw; it is caught, null is returned and no series dialog
			// opens.
			return null;
		}

		protected void showSeriesChoices(String[] result) {
			if (result != null) {
				ActivityToggleCarType.this.showChoiceDialog(result,
						"请选择一个车系", ResourceUtil.getId(appContext,
								"img_select_serial"));
			}
		}
	}

	public void doSelecDate(View view) {
		// A fresh wheel is built for every dialog; confirming sets buyDate and shows it through
		// dateOnlyFormat, and cancelling keeps the old value, so buyDate stays null if never
		// confirmed.
		timeWheel = new WheelMain(this, true);
		new AlertDialog.Builder(this)
				.setTitle("选择时间")
				.setView(timeWheel.getView())
				.setPositiveButton(ResourceUtil.getStringId(appContext, "ok"),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Date d = timeWheel.getDate();
								buyDate = d;
								dateText.setText(dateOnlyFormat.format(buyDate));
							}
						})
				.setNegativeButton(ResourceUtil.getStringId(appContext, "cancel"),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
	}

	void showChoiceDialog(final String[] strList, String title,
			final int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// 设置对话框标题
		builder.setTitle(title);
		// 设置对话框标题前的图标
		builder.setIcon(android.R.drawable.ic_dialog_info);
		// Item 0 is pre-checked, but nothing is stored until an item is tapped; the cancel button
		// only closes the dialog.
		builder.setSingleChoiceItems(strList, 0, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Shared by all three stages, so it keeps the position from whichever dialog was
				// tapped last; doOK uses it to index typeIds.
				selectedIndex = which;
				dialog.dismiss();
				// id tells which stage this dialog belongs to, so one handler drives the whole
				// chain.
				if (id == ResourceUtil.getId(appContext, "img_select_brand")) {
					brandText.setText(strList[which]);
					new CarSeriesLoadTask().execute(strList[which]);
				} else if (id == ResourceUtil.getId(appContext, "img_select_serial")) {
					serialText.setText(strList[which]);
					// Types are looked up by the brand text currently in the field together with
					// the series just tapped.
					CarDataSearchBox carDataSearchBox = new CarDataSearchBox();
					carDataSearchBox.setBrandName(brandText.getText()
							.toString()); // 品牌名
					carDataSearchBox.setCarSeriesName(strList[which]); // 车系名
					new ActivityToggleCarType.CarTypeLoadTask()
							.execute(carDataSearchBox);
				} else if (id == ResourceUtil.getId(appContext, "img_select_type")) {
					typeText.setText(strList[which]);
				}
			}
		});
		// 添加一个取消按钮
		builder.setNegativeButton(ResourceUtil.getStringId(appContext, "cancel"), null);
		// 创建一个单项选择的对话框
		dialog = builder.create();
		dialog.show();
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == ResourceUtil.getId(appContext, "img_select_brand")) {
				new Thread(loadRunnable).start();
			}
		}
	};

	private Runnable loadRunnable = new Runnable() {
		@Override
		public void run() {

		}
	};


	private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
		}
	};

	// 返回监听
	@Override
	public void btn_return(View view) {
		this.finish();
	}

	int selectedIndex;

	private void bindListeners() {
		brandButton.setOnClickListener(clickListener);
		typeButton.setOnClickListener(clickListener);
		serialButton.setOnClickListener(clickListener);
	}

	private void bindViews() {
		// 车系选择按钮
		serialButton = (ImageView) findViewById(ResourceUtil.getId(appContext,
				"img_select_serial"));
		// 车型选择按钮
		typeButton = (ImageView) findViewById(ResourceUtil.getId(appContext, "img_select_type"));
		// 品牌选择按钮
		brandButton = (ImageView) findViewById(ResourceUtil.getId(appContext,
				"img_select_brand"));
		// 品牌显示控件
		brandText = (EditText) findViewById(ResourceUtil
				.getId(appContext, "edit_brand"));
		// 车系显示控件
		serialText = (EditText) findViewById(ResourceUtil
				.getId(appContext, "edit_car_serial"));
		// 车型显示控件
		typeText = (EditText) findViewById(ResourceUtil.getId(appContext,
				"edit_car_type"));
		// 车购买日期显示控件
		dateText = (EditText) findViewById(ResourceUtil.getId(appContext, "edit_date"));
		// 车身编码显示控件
		carriageNumberText = (EditText) findViewById(ResourceUtil.getId(appContext,
				"edit_carriage_number"));

		// 车牌号码显示控件
		plateNumberText = (EditText) findViewById(ResourceUtil.getId(appContext,
				"edit_plate_number"));

		// 实际公里数预置控件
		actualNumberText = (EditText) findViewById(ResourceUtil.getId(appContext,
				"edit_actua_number"));
	}

	// 按钮确定事件
	public void doOK(View v) {
		try {
			// Any failure in here, such as no loaded types making typeIds.get throw, a mileage
			// that is not an integer, or a null device, skips the service call without any
			// message.
			SHX913DOpt opt = new SHX913DOpt();
			opt.setCartTId(typeIds.get(this.selectedIndex));
			opt.setBuyTime(buyDate);
			opt.setCarBodyCode(carriageNumberText.getText().toString());
			opt.setCarCode(plateNumberText.getText().toString());
			opt.setMil(Integer.parseInt(actualNumberText.getText().toString()));
			// The option goes in as its toString() text after the quoted serial number.
			String params = "{\"Serialnumber\":\"" + device.getSerialNumber()
					+ "\",\"opt\":" + opt + "}";
			MobileServiceClient.callForRawString("SetSHX913DOpt", params, true);
		} catch (Exception e) {
		}
		// Outside the try, so the next screen opens whether or not the save went through.
		startActivityWithAnim(new Intent(appContext,
				DeviceDetailCarTypeSetting.class));
	}
}
