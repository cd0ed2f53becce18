/*
 * Shows the car parameters for the currently selected device on four tabbed pages: base,
 * synthesize, car body and engine. Only one page view sits in contentLayout at a time, and each
 * page is inflated on first use and then cached. onCreate shows the base page and starts
 * LoadCarDataTask. In the background, that task looks up the device detail by serial number and
 * then the car data by the device config id. Back on the UI thread it fills the base page, queues
 * the brand image loader and rebuilds the other pages so they pick up the new data.
 */
package cc.velleza.core.activity.shoukuxing;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velleza.core.entity.CarData;
import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

/***
 * 车型参数设置
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DeviceDetailCarTypeSetting extends BaseActivity {
	/**
	 * Cached page views, each null until its tab is first opened; showCarData sets the last three
	 * back to null so they are inflated again with data.
	 */
	private View baseParamsView;
	private View synthesizeParamsView;
	private View carBodyParamsView;
	private View engineParamsView;
	private Button baseParamsButton;
	private Button synthesizeParamsButton;
	private Button carBodyParamsButton;
	private Button engineParamsButton;
	/**
	 * Holds the single page currently shown; showCarData reads child 0 to find out which page that
	 * is.
	 */
	private LinearLayout contentLayout;
	private ImageView carBrandImage;
	private TextView carTypeText;
	private TextView brandNameText;
	private TextView bodySizeText;
	private TextView bodyStructureText;
	private TextView driveTypeText;
	private TextView equipmentQualityText;
	private TextView engineText;
	private TextView gearBoxText;
	private TextView ministryFuelText;
	private TextView warrantyText;
	private TextView carTypeNameText;

	/**
	 * Views of the synthesize page, assigned only when initSynthesizeView runs.
	 */
	private TextView a03Text;
	private TextView a05Text;
	private TextView a06Text;
	private TextView a07Text;
	private TextView a08Text;
	private TextView a09Text;
	private TextView a10Text;
	private TextView a11Text;
	private TextView a12Text;
	private TextView a13Text;
	private TextView a14Text;
	private TextView a15Text;

	/**
	 * Views of the car body page, assigned only when initCarBodyView runs.
	 */
	private TextView a19Text;
	private TextView a20Text;
	private TextView a21Text;
	private TextView a22Text;
	private TextView a23Text;
	private TextView a25Text;
	private TextView a24Text;
	private TextView a26Text;
	private TextView a27Text;
	private TextView a28Text;

	/**
	 * Views of the engine page, assigned only when initEngineView runs.
	 */
	private TextView a29Text;
	private TextView a32Text;
	private TextView a33Text;
	private TextView a34Text;
	private TextView a35Text;
	private TextView a36Text;
	private TextView a37Text;
	private TextView a38Text;
	private TextView a39Text;
	private TextView a40Text;
	private TextView a41Text;
	private TextView a42Text;
	private TextView a43Text;
	private TextView a44Text;
	private TextView a45Text;
	private TextView a46Text;
	private TextView a47Text;
	private TextView a48Text;
	private TextView a49Text;
	private TextView a50Text;
	private TextView a51Text;
	/**
	 * Written by loadCarData on the background thread.
	 */
	Device device;
	/**
	 * Stays null until loadCarData gets a result; each page copies it when inflated.
	 */
	private CarData carData;
	/**
	 * Created while the activity is constructed on the main thread, so posted tasks run on the UI
	 * thread.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(appContext, "activity_car_type_settting"));
		initBaseViews();
		showContent();
		// The result arrives asynchronously. The other tab pages copy carData when they are
		// first inflated. A page opened before loading ends is rebuilt by showCarData.
		new LoadCarDataTask().execute();
		registerActivity();
	}

	/**
	 * Must run before showContent and before any click, because updateTabs and the page switching
	 * use these fields.
	 */
	private void initBaseViews() {
		baseParamsButton = (Button) findViewById(ResourceUtil.getId(appContext, "btn_base_params"));
		synthesizeParamsButton = (Button) findViewById(ResourceUtil.getId(appContext, "btn_synthesize_params"));
		carBodyParamsButton = (Button) findViewById(ResourceUtil.getId(appContext, "btn_car_body_params"));
		engineParamsButton = (Button) findViewById(ResourceUtil.getId(appContext, "btn_engine_params"));
		contentLayout = (LinearLayout) findViewById(ResourceUtil.getId(appContext, "lv_page"));
	}

	/**
	 * Puts the base page in as the initial content; the tab buttons keep their layout styling
	 * until the first click.
	 */
	private void showContent() {
		contentLayout.removeAllViews();
		if (baseParamsView == null) {
			initBaseView();
		}
		contentLayout.addView(baseParamsView);
	}

	/**
	 * The null check below means a page inflated before loading ends shows the layout's own text;
	 * showCarData later drops this view so it is inflated again.
	 */
	private void initSynthesizeView() {
		synthesizeParamsView = LayoutInflater.from(appContext).inflate(
				ResourceUtil.getLayoutId(appContext, "fragment_synthesize_params"), null);

		carTypeNameText = (TextView) synthesizeParamsView
				.findViewById(ResourceUtil.getId(appContext, "tv_car_type_name"));
		a03Text = (TextView) synthesizeParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_A03"));
		a05Text = (TextView) synthesizeParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_A05"));
		a06Text = (TextView) synthesizeParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_A06"));
		a07Text = (TextView) synthesizeParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_A07"));
		a08Text = (TextView) synthesizeParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_A08"));
		a09Text = (TextView) synthesizeParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_A09"));
		a10Text = (TextView) synthesizeParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_A10"));
		a11Text = (TextView) synthesizeParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_A11"));
		a12Text = (TextView) synthesizeParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_A12"));
		a13Text = (TextView) synthesizeParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_A13"));
		a14Text = (TextView) synthesizeParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_A14"));
		a15Text = (TextView) synthesizeParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_A15"));
		if (carData != null) {
			carTypeNameText.setText(carData.getCarTypeName());
			a03Text.setText(carData.getA03());
			a05Text.setText(carData.getA05());
			a06Text.setText(carData.getA06());
			a07Text.setText(carData.getA07());
			a08Text.setText(carData.getA08());
			a09Text.setText(carData.getA09());
			a10Text.setText(carData.getA10());
			a11Text.setText(carData.getA11());
			a12Text.setText(carData.getA12());
			a13Text.setText(carData.getA13());
			a14Text.setText(carData.getA14());
			a15Text.setText(carData.getA15());
		}
	}

	/**
	 * Unlike the other pages, it copies no carData here: showCarData writes the base fields
	 * directly, because this page already exists when the task finishes.
	 */
	private void initBaseView() {
		baseParamsView = LayoutInflater.from(appContext).inflate(
				ResourceUtil.getLayoutId(appContext, "fragment_base_car_params"), null);
		carBrandImage = (ImageView) baseParamsView
				.findViewById(ResourceUtil.getId(appContext, "img_car_brand"));
		carTypeText = (TextView) baseParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_type"));
		brandNameText = (TextView) baseParamsView.findViewById(ResourceUtil.getId(appContext, "tv_brand_name"));
		bodySizeText = (TextView) baseParamsView
				.findViewById(ResourceUtil.getId(appContext, "tv_car_body_size"));
		bodyStructureText = (TextView) baseParamsView
				.findViewById(ResourceUtil.getId(appContext, "tv_car_body_structure"));
		driveTypeText = (TextView) baseParamsView
				.findViewById(ResourceUtil.getId(appContext, "tv_car_drive_type"));
		equipmentQualityText = (TextView) baseParamsView
				.findViewById(ResourceUtil.getId(appContext, "tv_car_equipment_quality"));
		engineText = (TextView) baseParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_engine"));
		warrantyText = (TextView) baseParamsView
				.findViewById(ResourceUtil.getId(appContext, "tv_car_warranty"));
		gearBoxText = (TextView) baseParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_gear_box"));
		ministryFuelText = (TextView) baseParamsView
				.findViewById(ResourceUtil.getId(appContext, "tv_car_ministry_fuel"));

		// Sets a placeholder image inside the border; carBrandImage must already be assigned
		// above, because setCarBrandImage uses it.
		setCarBrandImage(getResources().getDrawable(ResourceUtil.getDrawableId(appContext, "btn_tijain_normal")));
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void doClick(View view) {
		// The tab highlight is updated before the content changes, and any of the four buttons can
		// be passed in.
		updateTabs(view);
		int viewId = view.getId();
		if (viewId == ResourceUtil.getId(appContext, "btn_base_params")) {
			// The old page is detached first; a cached view that still had a parent could not be
			// added to the layout again.
			contentLayout.removeAllViews();
			if (baseParamsView == null) {
				initBaseView();
			}
			contentLayout.addView(baseParamsView);
		} else if (viewId == ResourceUtil.getId(appContext, "btn_synthesize_params")) {
			contentLayout.removeAllViews();
			// Lazy inflation: later clicks reuse the cached view, so its text is the carData at
			// the time of inflation.
			if (synthesizeParamsView == null) {
				initSynthesizeView();
			}
			contentLayout.addView(synthesizeParamsView);
		} else if (viewId == ResourceUtil.getId(appContext, "btn_car_body_params")) {
			contentLayout.removeAllViews();
			if (carBodyParamsView == null) {
				initCarBodyView();
			}
			contentLayout.addView(carBodyParamsView);
		} else if (viewId == ResourceUtil.getId(appContext, "btn_engine_params")) {
			contentLayout.removeAllViews();
			if (engineParamsView == null) {
				initEngineView();
			}
			contentLayout.addView(engineParamsView);
		}
	}

	/**
	 * Same pattern as initSynthesizeView, for fields A29 and A32 to A51.
	 */
	private void initEngineView() {
		engineParamsView = LayoutInflater.from(appContext).inflate(
				ResourceUtil.getLayoutId(appContext, "fragment_engine_params"), null);
		a29Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a29"));
		a32Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a32"));
		a33Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a33"));
		a34Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a34"));
		a35Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a35"));
		a36Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a36"));
		a37Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a37"));
		a38Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a38"));
		a39Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a39"));
		a40Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a40"));
		a41Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a41"));
		a42Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a42"));
		a43Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a43"));
		a44Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a44"));
		a45Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a45"));
		a46Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a46"));
		a47Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a47"));
		a48Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a48"));
		a49Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a49"));
		a50Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a50"));
		a51Text = (TextView) engineParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a51"));
		if (carData != null) {
			a29Text.setText(carData.getA29());
			a32Text.setText(carData.getA32());
			a33Text.setText(carData.getA33());
			a34Text.setText(carData.getA34());
			a35Text.setText(carData.getA35());
			a36Text.setText(carData.getA36());
			a37Text.setText(carData.getA37());
			a38Text.setText(carData.getA38());
			a39Text.setText(carData.getA39());
			a40Text.setText(carData.getA40());
			a41Text.setText(carData.getA41());
			a42Text.setText(carData.getA42());
			a43Text.setText(carData.getA43());
			a44Text.setText(carData.getA44());
			a45Text.setText(carData.getA45());
			a46Text.setText(carData.getA46());
			a47Text.setText(carData.getA47());
			a48Text.setText(carData.getA48());
			a49Text.setText(carData.getA49());
			a50Text.setText(carData.getA50());
			a51Text.setText(carData.getA51());
		}
	}

	/**
	 * Same pattern as initSynthesizeView, for fields A19 to A28.
	 */
	private void initCarBodyView() {
		carBodyParamsView = LayoutInflater.from(appContext).inflate(
				ResourceUtil.getLayoutId(appContext, "fragment_car_body_params"), null);
		a19Text = (TextView) carBodyParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a19"));
		a20Text = (TextView) carBodyParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a20"));
		a21Text = (TextView) carBodyParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a21"));
		a22Text = (TextView) carBodyParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a22"));
		a23Text = (TextView) carBodyParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a23"));
		a24Text = (TextView) carBodyParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a24"));
		a25Text = (TextView) carBodyParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a25"));
		a26Text = (TextView) carBodyParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a26"));
		a27Text = (TextView) carBodyParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a27"));
		a28Text = (TextView) carBodyParamsView.findViewById(ResourceUtil.getId(appContext, "tv_car_a28"));
		if (carData != null) {
			a19Text.setText(carData.getA19());
			a20Text.setText(carData.getA20());
			a21Text.setText(carData.getA21());
			a22Text.setText(carData.getA22());
			a23Text.setText(carData.getA23());
			a24Text.setText(carData.getA24());
			a25Text.setText(carData.getA25());
			a26Text.setText(carData.getA26());
			a27Text.setText(carData.getA27());
			a28Text.setText(carData.getA28());
		}
	}

	/****
	 * 跳转切换车型页面
	 */
	public void toggleCarType(View view) {
		// Opens the car type switch screen; this activity stays underneath and does not reload its
		// data when the user returns.
		startActivityWithAnim(new Intent(appContext,
				ActivityToggleCarType.class));
	}

	/****
	 * 更新菜单按钮状态
	 */
	private void updateTabs(View view) {
		// All four buttons are first reset to normal, with the outer two using left and right edge
		// shapes, so only the clicked one ends up highlighted.
		baseParamsButton.setBackgroundResource(ResourceUtil.getDrawableId(appContext, "group_button_shape_left_normal"));
		baseParamsButton.setTextColor(getResources()
				.getColor(ResourceUtil.getColorId(appContext, "group_button_press")));
		synthesizeParamsButton.setBackgroundResource(ResourceUtil.getDrawableId(appContext, "group_button_shape_normal"));
		synthesizeParamsButton.setTextColor(getResources().getColor(
				ResourceUtil.getColorId(appContext, "group_button_press")));
		carBodyParamsButton.setBackgroundResource(ResourceUtil.getDrawableId(appContext, "group_button_shape_normal"));
		carBodyParamsButton.setTextColor(getResources().getColor(ResourceUtil.getColorId(appContext, "group_button_press")));
		engineParamsButton.setBackgroundResource(ResourceUtil.getDrawableId(appContext, "group_button_shape_right_normal"));
		engineParamsButton.setTextColor(getResources().getColor(ResourceUtil.getColorId(appContext, "group_button_press")));
		// A view matching none of the four ids leaves every button in the normal state.
		int viewId = view.getId();
		if (viewId == ResourceUtil.getId(appContext, "btn_base_params")) {
			baseParamsButton.setBackgroundResource(ResourceUtil.getDrawableId(appContext, "group_button_shape_press"));
			baseParamsButton.setTextColor(getResources().getColor(ResourceUtil.getColorId(appContext, "group_button_normal")));
		} else if (viewId == ResourceUtil.getId(appContext, "btn_synthesize_params")) {
			synthesizeParamsButton
					.setBackgroundResource(ResourceUtil.getDrawableId(appContext, "group_button_shape_press"));
			synthesizeParamsButton.setTextColor(getResources().getColor(ResourceUtil.getColorId(appContext, "group_button_normal")));
		} else if (viewId == ResourceUtil.getId(appContext, "btn_car_body_params")) {
			carBodyParamsButton.setBackgroundResource(ResourceUtil.getDrawableId(appContext, "group_button_shape_press"));
			carBodyParamsButton.setTextColor(getResources().getColor(ResourceUtil.getColorId(appContext, "group_button_normal")));
		} else if (viewId == ResourceUtil.getId(appContext, "btn_engine_params")) {
			engineParamsButton
					.setBackgroundResource(ResourceUtil.getDrawableId(appContext, "group_button_shape_press"));
			engineParamsButton.setTextColor(getResources().getColor(ResourceUtil.getColorId(appContext, "group_button_normal")));
		}
	}

	/*****
	 * 设置车品牌图片
	 */
	void setCarBrandImage(Drawable brandDrawable) {
		// Layer 0 is the border and layer 1 is the brand drawable drawn on top of it.
		Drawable[] arr = { getResources().getDrawable(ResourceUtil.getDrawableId(appContext, "layer_drawable_car_border")),
				brandDrawable };
		LayerDrawable layer = new LayerDrawable(arr);
		// Insets layer 1 by 1 px on the left, 2 px on the top, 1 px on the right and 1 px on the
		// bottom, so the border shows around the brand drawable.
		layer.setLayerInset(1, 1, 2, 1, 1);
		carBrandImage.setImageDrawable(layer);
	}

	@Override
	public void btn_return(View view) {
		// Closes the screen; a task still running will still call showCarData on the finished
		// activity's views.
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 异步加载车辆参数
	 */
	class LoadCarDataTask extends AsyncTask<Void, Void, CarData> {
		final DeviceDetailCarTypeSetting outer = DeviceDetailCarTypeSetting.this;

		@Override
		protected CarData doInBackground(Void... params) {
			// Runs on a worker thread, so it makes the blocking service calls; it must not touch
			// views.
			return loadCarData(params);
		}

		@Override
		protected void onPostExecute(CarData result) {
			// Runs on the UI thread with the value loadCarData returned, so view updates are
			// allowed here.
			showCarData(result);
		}

		/***
		 * 加载当前车辆参数
		 */
		protected CarData loadCarData(Void... params) {
			// If no device is selected, device stays null and the car data query below is skipped.
			MobileDevicAndLocation currSelDevice = getCurDevice();
			// 查询设备参数
			if (null != currSelDevice) {
				Map<String, Object> callParams = new HashMap<String, Object>();
				callParams.put("SerialNumber", currSelDevice.getSerialnumber());
				// The serial number is the only parameter passed to the device detail call; a null
				// result also stops the second query.
				device = MobileServiceClient.callForValue("GetDeviceDetial",
						callParams, Device.class);
			}
			// 查询车辆参数
			if (device != null
					&& device.getSHX913Device_Config() != null
					&& !TextUtils.isEmpty(device.getSHX913Device_Config()
							.getCartTId())) {
				// The car data is fetched by the car type id taken from the device config, and
				// only when that id is non-empty.
				Map<String, Object> callParams = new HashMap<String, Object>();
				callParams.put("_id", device.getSHX913Device_Config()
						.getCartTId());
				carData = MobileServiceClient.callForValue("GetCarData",
						callParams, CarData.class);
			}
			// Returns the field, which is still null if either query was skipped or returned
			// nothing, so showCarData then does nothing.
			return carData;
		}

		/***
		 * 显示车辆参数
		 */
		protected void showCarData(CarData carData) {
			// This parameter hides the field of the same name; it is the value just returned by
			// loadCarData.
			if (carData != null) {
				brandNameText.setText(carData.getBrandName());
				carTypeText.setText(carData.getCarTypeName());
				// Base page labels map to fixed codes: body size is A07, structure A08, drive type
				// A58, engine A05, gear box A06, fuel A14, warranty A15 and equipment quality
				// T000.
				bodySizeText.setText(carData.getA07());
				bodyStructureText.setText(carData.getA08());
				driveTypeText.setText(carData.getA58());
				engineText.setText(carData.getA05());
				equipmentQualityText.setText(carData.getT000());
				gearBoxText.setText(carData.getA06());
				ministryFuelText.setText(carData.getA14());
				warrantyText.setText(carData.getA15());
				// A zero delay still queues the loader, so it runs after showCarData returns.
				handler.postDelayed(new BrandImageLoader(this), 0);
				// Pages built before the data arrived are dropped, so they are inflated again with
				// it; the one shown is reopened at once.
				View shown = contentLayout.getChildAt(0);
				// For example, if the engine page is shown, tab becomes engineParamsButton; if the
				// base page is shown, none match and tab stays null, since the base page was
				// filled directly above.
				Button tab = shown == synthesizeParamsView ? synthesizeParamsButton
						: shown == carBodyParamsView ? carBodyParamsButton
						: shown == engineParamsView ? engineParamsButton : null;
				// Must come after the comparison above, because the comparison needs the old
				// references.
				synthesizeParamsView = carBodyParamsView = engineParamsView = null;
				if (tab != null) {
					// doClick finds the cached view null, inflates the page again with carData,
					// puts it back in contentLayout and highlights the same tab.
					doClick(tab);
				}
			}
		}
	}

}
