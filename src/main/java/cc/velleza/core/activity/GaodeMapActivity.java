/*
 * Shows the account's current device on an AMap map and lets the user switch live tracking modes,
 * pick a time range for track playback, arm or disarm with a geofence circle, and search a route
 * from the phone to the device. onCreate resolves view ids and marker frames, builds the map and
 * starts a background detail load whose result draws the fence. onResume takes a screen wake lock
 * and starts periodic refresh and network location updates, which onPause undoes. Mode buttons
 * first call clearMap, which wipes overlays and cancels the refresh timer. Server and route work
 * runs off the UI thread.
 */
package cc.velleza.core.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cc.velleza.core.activity.shoukuxing.BaseActivity;
import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.helper.LocationCache;
import cc.velleza.core.state.AppLocation;
import cc.velleza.core.state.ToastUtil2;
import cc.velleza.core.state.TrackModel;
import cc.velleza.core.util.MobileServiceClient;
import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.view.date.WheelMain;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.search.core.AMapException;
import com.amap.api.search.route.Route;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

/**
 * Acts as its own location listener, info-window adapter, marker-click listener and route-search
 * listener, so those callbacks land in the methods below; most click handling is passed to small
 * listener classes that receive this activity.
 */
public class GaodeMapActivity extends BaseActivity
		implements AMapLocationListener, AMap.InfoWindowAdapter,
		AMap.OnMarkerClickListener, RouteSearch.OnRouteSearchListener {

	AMap aMap;
	/**
	 * Zoom used whenever showDeviceMarker recenters the camera; 14 is the starting level.
	 */
	float zoomLevel = 14;
	private RouteSearch routeSearch;
	List<Route> routes;
	Route route;
	EditText startTimeEdit;
	EditText endTimeEdit;

	private Button controlButton;
	private Button monitorButton;
	private Button playbackButton;

	ImageButton preIndexButton;
	ImageButton nextIndexButton;
	private ImageButton cancelButton;
	
	LinearLayout bottomLayout; 
	    
	
	ProgressBar progressBar;
	LinearLayout progressContainer;
	LinearLayout containerLayout;
	LinearLayout headerTitleBar;
	TextView progressText;
	ProgressBar loadingBar;

	TrackModel model;

	/**
	 * Live tracking mode: the mode buttons set 1 or 2, and startRefresh does nothing when it is 3.
	 */
	public int trackMode = 1;
	private ImageView mapTypeImage;

	TextView addressText;

	LinearLayout bottomTool;
	SeekBar speedSeekBar;
	TextView playFinishedText;
	Button playButton;
	Button reversePlayButton;
	Button finishButton;
	/**
	 * Set to false by resetView and onPause.
	 */
	boolean active = true;
	/**
	 * Four marker frames loaded in onCreate and handed together to the device marker's icons;
	 * onLowMemory recycles them and empties the list.
	 */
	ArrayList<BitmapDescriptor> markerIcons = new ArrayList<BitmapDescriptor>();

	int index = 0;

	LatLng position;

	void showToast2(String info) {
		Toast.makeText(this, info, Toast.LENGTH_LONG).show();
	}

	@Override
	public void btn_return(View v) {
		finish();
	}

	/**
	 * Handles the three title-bar buttons by resetting all three backgrounds and highlighting the
	 * pressed one. Buttons 1 and 2 choose tracking mode 1 or 2 and restart polling. Button 3 opens
	 * the playback time popup instead and leaves trackMode unchanged. Without a current device it
	 * only shows a toast and the map stays as it is.
	 */
	public void btn_click(View v) {
		if (getCurDevice() == null) {
			Toast.makeText(this.getApplicationContext(), "当前账户没有设备", Toast.LENGTH_LONG)
					.show();
			return;
		}
		// Ids are looked up by resource name at run time through ResourceUtil.
		int id_btn1 = ResourceUtil.getId(appContext, "button1");
		int id_btn2 = ResourceUtil.getId(appContext, "button2");
		int id_btn3 = ResourceUtil.getId(appContext, "button3");

		// Must come before startRefresh, because clearMap cancels the old refresh timer and
		// startRefresh replaces it without cancelling.
		clearMap();
		Button btn1 = (Button) findViewById(id_btn1);
		Button btn2 = (Button) findViewById(id_btn2);
		Button btn3 = (Button) findViewById(id_btn3);
		int normal = ResourceUtil.getDrawableId(appContext, "btn_title_normal");
		int focus = ResourceUtil.getDrawableId(appContext, "btn_title_press");
		btn1.setBackgroundResource(normal);
		btn2.setBackgroundResource(normal);
		btn3.setBackgroundResource(normal);
		if (v.getId() == id_btn1) {
			this.trackMode = 1;
			btn1.setBackgroundResource(focus);
			startRefresh();
		} else if (v.getId() == id_btn2) {
			this.trackMode = 2;
			btn2.setBackgroundResource(focus);
			startRefresh();
		} else if (v.getId() == id_btn3) {
			btn3.setBackgroundResource(focus);
			pop = createTimePopup(this.getApplicationContext());
			// Anchored top-right, 20 px in from the right edge and 130 px down.
			pop.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, 20, 130);
		}

	}

	/**
	 * Frees the bitmaps behind the marker frames when the system is short of memory. The list is
	 * then emptied, so later passes over it do not touch recycled descriptors.
	 */
	@Override
	public void onLowMemory() {
		Log.w("onLowMemory()", "释放资源");
		for (int i = 0; i < markerIcons.size(); i++) {
			markerIcons.get(i).recycle();
		}
		markerIcons.clear();

		super.onLowMemory();
	}

	PopupWindow pop;
	PopupWindow pop2;

	/**
	 * Opens the playback time popup for the current device after wiping the map and stopping the
	 * refresh timer. With no device it shows a toast and the map stays as it is. The window is
	 * kept in pop so loadTrace can dismiss it.
	 */
	public void doPlayBack(View v) {
		if (getCurDevice() == null) {
			Toast.makeText(this.getApplicationContext(), "当前账户没有设备", Toast.LENGTH_LONG)
					.show();
			return;
		}
		clearMap();

		pop = createTimePopup(this.getApplicationContext());
		pop.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, 20, 130);
	}

	/**
	 * Opens the map-actions menu centered on screen; pop2 keeps the window reachable after this
	 * call returns.
	 */
	public void doImageViewClick(View v) {
		pop2 = createMapPopup(this.getApplicationContext());
		pop2.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	/**
	 * View ids of the three segmented buttons, resolved in onCreate before initMap looks the
	 * buttons up by them.
	 */
	private int controlId;
	private int monitorId;
	private int playbackId;

	/**
	 * Handles the segmented control: resets every segment to its normal background, clears the
	 * map, then highlights the pressed one. The control and monitor segments set trackMode 1 and 2
	 * and restart polling if a device exists. Any other view id falls through to playback, which
	 * does its own device check. For modes 1 and 2 the device check comes after clearMap, so
	 * without a device the map is still wiped.
	 */
	public void doClick(View v) {

		this.controlButton.setBackgroundResource(ResourceUtil.getDrawableId(
				self, "common_button_white_center_normal"));
		this.monitorButton.setBackgroundResource(ResourceUtil.getDrawableId(
				self, "common_button_white_left_normal"));
		this.playbackButton.setBackgroundResource(ResourceUtil.getDrawableId(
				self, "common_button_white_right_normal"));

		clearMap();
		if (v.getId() == controlId) {
			this.trackMode = 1;
			controlButton.setBackgroundResource(ResourceUtil.getDrawableId(
					self, "common_button_white_center_press"));
		} else if (v.getId() == monitorId) {
			this.trackMode = 2;
			monitorButton.setBackgroundResource(ResourceUtil.getDrawableId(
					self, "common_button_white_left_press"));
		} else {
			playbackButton.setBackgroundResource(ResourceUtil
					.getDrawableId(self, "common_button_white_right_press"));
			doPlayBack(playbackButton);
			return;
		}
		if (getCurDevice() == null) {
			Toast.makeText(this.getApplicationContext(), "当前账户没有设备", Toast.LENGTH_LONG)
					.show();
			return;
		}
		startRefresh();
	}

	/**
	 * Starts a fresh Timer whose DeviceLocationTask runs at once and then periodically. The
	 * previous timer is not cancelled here; callers clear the map first, and onResume runs after
	 * onPause has done the same.
	 */
	void startRefresh() {

		// Mode 3 gets no live polling.
		if (trackMode == 3)
			return;
		refreshTimer = new Timer();
		DeviceLocationTask task = new DeviceLocationTask(this);
		// refresh the device location every 10 seconds
		refreshTimer.schedule(task, 0, 10000);
	}

	/**
	 * Order matters: the segment ids and the four marker frames must exist before initMap, because
	 * initMap finds the buttons by those ids and draws the device marker with those frames. The
	 * wake lock is created here because onResume acquires it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(self, "gaodemap"));
		controlId = ResourceUtil.getId(this, "ll_control");
		monitorId = ResourceUtil.getId(this, "ll_monitor");

		playbackId = ResourceUtil.getId(this, "ll_playback");

		markerIcons.add(BitmapDescriptorFactory.fromResource(ResourceUtil
				.getDrawableId(this, "mark_red_1")));
		markerIcons.add(BitmapDescriptorFactory.fromResource(ResourceUtil
				.getDrawableId(this, "mark_red_2")));
		markerIcons.add(BitmapDescriptorFactory.fromResource(ResourceUtil
				.getDrawableId(this, "mark_red_3")));
		markerIcons.add(BitmapDescriptorFactory.fromResource(ResourceUtil
				.getDrawableId(this, "mark_red_4")));

		playFinishedText = (TextView) findViewById(ResourceUtil.getId(this,
				"pop_play_finished"));
		speedSeekBar = (SeekBar) findViewById(ResourceUtil.getId(this,
				"SeekBat_PlaySpeed"));
		bottomTool = (LinearLayout) findViewById(ResourceUtil.getId(this,
				"view_Bootom_Tool"));
		bottomTool.setVisibility(View.GONE);

		playButton = (Button) findViewById(ResourceUtil.getId(this, "Btn_Play"));
		reversePlayButton = (Button) findViewById(ResourceUtil.getId(this,
				"btn_revPlay"));
		finishButton = (Button) findViewById(ResourceUtil.getId(this, "btn_Fin"));

		initMap();
		initProgressViews();
		this.initGeocode();

		// The detail load, whose result draws the fence, runs only with a current device;
		// otherwise a toast with duration 1, the value of Toast.LENGTH_LONG, is shown.
		if (getCurDevice() != null)
			new LoadDeviceTask().execute();
		else
			Toast.makeText(this.getApplicationContext(),
					ResourceUtil.getStringId(self, "no_device"), 1).show();

		// 初始化定位
		locationManager = LocationManagerProxy.getInstance(this);
		initCommon();
		// 初始化唤醒锁
		powerManager = (PowerManager) this
				.getSystemService(Context.POWER_SERVICE);
		// SCREEN_DIM_WAKE_LOCK keeps the screen on, dimmed, between the acquire in onResume and
		// the release in onPause.
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
				"My Tag");
	}

	private GeocodeSearch geocodeSearch;
	/**
	 * Full device details from the server, filled by LoadDeviceTask; null until that load
	 * finishes.
	 */
	Device device;

	/**
	 * Built by a field initializer, so it already exists when initGeocode registers it;
	 * reverse-geocode results started by updateAddress arrive here.
	 */
	private GeocodeSearch.OnGeocodeSearchListener geocodeListener = new AddressSearchListener(this);

	private void initGeocode() {
		geocodeSearch = new GeocodeSearch(this);
		geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
	}

	/**
	 * Finds the progress overlay views and attaches cancelListener to its cancel button.
	 */
	private void initProgressViews() {
		this.progressBar = (ProgressBar) findViewById(ResourceUtil.getId(this,
				"progress_bar"));
		this.progressContainer = (LinearLayout) findViewById(ResourceUtil
				.getId(this, "ll_progress_container"));
		this.progressText = (TextView) findViewById(ResourceUtil.getId(self,
				"progress_text"));
		this.cancelButton = (ImageButton) findViewById(ResourceUtil.getId(self,
				"button_cancle"));
		this.headerTitleBar = (LinearLayout) findViewById(ResourceUtil.getId(
				self, "lin_header_title_bar"));

		cancelButton.setOnClickListener(cancelListener);
	}

	/**
	 * ReloadClick for the progress overlay's cancel button, attached in initProgressViews.
	 */
	private View.OnClickListener cancelListener = new ReloadClick(this);

	/**
	 * RouteFenceClick shared by the arm and disarm buttons that initCommon wires.
	 */
	private View.OnClickListener clickListener = new RouteFenceClick(this);
	
	/**
	 * Returns the screen to the plain device view: hides the playback toolbar and progress
	 * overlay, stops refresh through clearMap and redraws the device marker. Any exception is
	 * swallowed, so onStop still reaches super.onStop.
	 */
	final void resetView() {
		try {
			bottomTool.setVisibility(View.GONE);
			progressContainer.setVisibility(View.GONE);
			active = false;
			this.clearMap();
			this.showDeviceMarker();
		} catch (Exception e) {

		}
	}

	/**
	 * Points of the current track; emptied by clearMap together with the map overlays.
	 */
	protected List<LatLng> pathPoints = new ArrayList<LatLng>();
	protected List<LatLng> playbackPoints = new ArrayList<LatLng>();

	int pointIndex = 0;

	ProgressDialog progressDialog;

	/**
	 * Dismisses the time popup, so pop must already exist from createTimePopup. Then it shows an
	 * indeterminate progress dialog that the back key may cancel, and loads the track for the
	 * given range on a new thread through TraceLoadRunnable.
	 */
	void loadTrace(String startTime, String endTime) {
		pop.dismiss();

		progressDialog = ProgressDialog.show(GaodeMapActivity.this,

		this.getResources().getString(
				ResourceUtil.getStringId(self, "load_trace_data")), this
				.getResources().getString(
						ResourceUtil.getStringId(self, "load_trace_data_wait")),
				true);

		progressDialog.setCancelable(true);

		new Thread(new TraceLoadRunnable(this, startTime, endTime)).start();

	}

	private Handler dataHandler = new MapProgressHandler(this);

	/**
	 * Removes every overlay and drops the stored marker and line references, so later code does
	 * not reuse overlays that are no longer on the map. It also cancels the refresh timer so
	 * nothing redraws a marker after the wipe; exceptions from cancelling are ignored.
	 */
	void clearMap() {// 清除画笔

		this.aMap.clear();
		this.deviceMarker = null;
		this.startMarker = null;
		this.routeLine = null;
		this.pathPoints.clear();
		try {
			if (refreshTimer != null) {
				refreshTimer.cancel();
				refreshTimer = null;
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * Returns null because getInfoWindow supplies the whole window.
	 */
	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	/**
	 * Shows the device address in addressText, which getInfoWindow assigns just before calling
	 * this. When the device record has no address, it starts an asynchronous reverse geocode of
	 * the device's offset coordinates within 200 meters, and AddressSearchListener gets the result
	 * instead.
	 */
	private void updateAddress() {
		MobileDevicAndLocation device = getCurDevice();
		String address = device.getAddress();

		if (address == null) {
			LatLonPoint latLonPoint = new LatLonPoint(device.getOffsetLat(),
					device.getOffsetLng());
			RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint,
					200, GeocodeSearch.AMAP);
			geocodeSearch.getFromLocationAsyn(regeocodeQuery);
		} else
			addressText.setText(getString(ResourceUtil.getStringId(self,
					"current_location")) + address);
	}

	/**
	 * Builds the info window from the current device rather than from the marker passed in: serial
	 * number, last GPS time and address. The address view is stored in addressText before
	 * updateAddress runs, so an asynchronous geocode result can fill it later. The info icon opens
	 * a MapDialogClick.
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		MobileDevicAndLocation device = getCurDevice();
		View view = this.getLayoutInflater().inflate(
				ResourceUtil.getLayoutId(appContext,
						"mak_marker_select_popup_window1"), null);
		TextView tv_device_serialnumber = (TextView) view
				.findViewById(ResourceUtil.getId(appContext,
						"tv_device_serialnumber"));

		ImageView img_info = (ImageView) view.findViewById(ResourceUtil.getId(
				appContext, "img_info"));

		tv_device_serialnumber.setText(getString(ResourceUtil.getStringId(
				appContext, "serialnumber")) + device.getSerialnumber());
		TextView timeText = (TextView) view.findViewById(ResourceUtil.getId(appContext,
				"tv_last_online_time"));
		addressText = (TextView) view.findViewById(ResourceUtil.getId(
				appContext, "tv_curent_address"));
		updateAddress();
		timeText.setText(getString(ResourceUtil.getStringId(self,
				"last_online_time")) + device.getGpsTime());

		img_info.setOnClickListener(new MapDialogClick(this));

		return view;

	}

	/**
	 * Returning false keeps the map's own marker-click handling, which opens the window built by
	 * getInfoWindow.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}

	/**
	 * Finds the segmented buttons and the map fragment, marks the monitor segment as pressed,
	 * wires the route step buttons and the map listeners, and finally draws the device marker. It
	 * needs controlId, monitorId, playbackId and markerIcons filled, which onCreate does first.
	 */
	private void initMap() {

		controlButton = (Button) this.findViewById(this.controlId);
		monitorButton = (Button) this.findViewById(this.monitorId);

		playbackButton = (Button) this.findViewById(this.playbackId);

		monitorButton.setBackgroundResource(ResourceUtil.getDrawableId(self,
				"common_button_white_left_press"));
		controlButton.setBackgroundResource(ResourceUtil.getDrawableId(self,
				"common_button_white_center_normal"));
		playbackButton.setBackgroundResource(ResourceUtil.getDrawableId(self,
				"common_button_white_right_normal"));

		SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(
						ResourceUtil.getId(appContext, "gaodemap"));

		this.aMap = fragment.getMap();

		bottomLayout = (LinearLayout) findViewById(ResourceUtil.getId(appContext, "LinearLayoutLayout_index_bottom"));
		
		preIndexButton = (ImageButton) findViewById(ResourceUtil.getId(appContext, "pre_index"));
		preIndexButton.setOnClickListener(new RoutePrevClick(this));
		
		nextIndexButton = (ImageButton) findViewById(ResourceUtil.getId(appContext, "next_index"));
		nextIndexButton.setOnClickListener(new RouteNextClick(this));

		aMap.setOnMarkerClickListener(this);
		aMap.setInfoWindowAdapter(this);
		aMap.setOnMapClickListener(new MapClickHider(this));
		CameraZoomListener zoomListener = new CameraZoomListener(this);
		aMap.setOnCameraChangeListener(zoomListener);

		showDeviceMarker();
	}

	/**
	 * The live device marker; null after clearMap until showDeviceMarker runs again.
	 */
	Marker deviceMarker;

	/**
	 * Places a marker at the current device's offset coordinates, cycling through the frames in
	 * markerIcons and centered on the point by the 0.5 anchors, then animates the camera there at
	 * zoomLevel. It does nothing without a current device.
	 */
	final void showDeviceMarker() {
		MobileDevicAndLocation device = getCurDevice();
		if (device != null) {
			LatLng pos = new LatLng(device.getOffsetLat(),
					device.getOffsetLng());
			BitmapDescriptorFactory
					.fromResource(ResourceUtil
							.getDrawableId(self, "smallmrk"));
			MarkerOptions options = new MarkerOptions()
					.position(pos)
					.title(device.getDeviecName())

					.icons(markerIcons).anchor(0.5f, 0.5f);

			deviceMarker = aMap.addMarker(options);
			deviceMarker.setPosition(pos);
			deviceMarker.setTitle(device.getDeviecName());
			aMap.animateCamera(CameraUpdateFactory
					.newLatLngZoom(pos, zoomLevel));
		}
	}

	// 开始的坐标点标记
	Marker startMarker;

	/**
	 * 開始的坐標點標記
	 */
	Marker addPointMarker(LatLng target) {
		// Returns null while the map is missing; otherwise the new marker, titled with the
		// start_point string and drawn from a bitmap decoded from the start-point drawable on
		// every call.
		if (aMap != null) {
			String title = getResources().getString(
					ResourceUtil.getStringId(self, "start_point"));

			Marker marker = null;
			marker = aMap.addMarker(new MarkerOptions()
					.position(target)
					.title(title)
					.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
							.decodeResource(this.getResources(), ResourceUtil
									.getDrawableId(appContext,
											"nav_route_result_start_point")))));

			return marker;

		}
		return null;
	}

	/**
	 * Adds a circle of the given radius in meters around latlng, outlined in red 3 pixels wide.
	 * Each call adds another circle on top of what is there; only clearing the map removes them.
	 * It does nothing before the map exists.
	 */
	void drawFence(LatLng latlng, double radius) {

		if (aMap != null) {
			CircleOptions circle = new CircleOptions();
			circle.center(latlng);
			circle.radius(radius);// 围墙的范围
			circle.strokeColor(Color.RED);// 围墙线条的颜色
			// Alpha 127 of 255 makes the fill about half transparent.
			circle.fillColor(Color.argb(127, 0xff, 0xcc, 0x99));// 围墙内填充的颜色
			circle.strokeWidth(3.0f);
			aMap.addCircle(circle);
		}
	}

	/**
	 * Wipes all overlays and redraws only the device marker; unlike clearMap it leaves the refresh
	 * timer and the stored overlay references alone.
	 */
	public void refreshMap() {
		if (aMap != null) {
			aMap.clear();
			showDeviceMarker();
		}
	}

	/**
	 * Undoes onResume: releases the wake lock taken there, stops the refresh timer through
	 * clearMap and stops location updates, so nothing polls while the screen is in the background.
	 */
	@Override
	protected void onPause() {
		wakeLock.release();
		active = false;
		this.clearMap();
		stopLocation();
		super.onPause();
	}

	/**
	 * Hides playback and progress UI and redraws the bare device marker.
	 */
	@Override
	protected void onStop() {
		resetView();

		super.onStop();
	}

	/**
	 * Acquires the wake lock made in onCreate and restarts the polling and location updates that
	 * onPause stopped.
	 */
	@Override
	protected void onResume() {
		wakeLock.acquire();
		startRefresh();
		super.onResume();

		startLocation();
	}

	/**
	 * Unregisters this listener and destroys the location proxy before dropping it.
	 */
	@Override
	protected void onDestroy() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
		super.onDestroy();
	}

	/**
	 * Fetches full device details off the UI thread and draws the geofence on the UI thread once
	 * they arrive. doInBackground stores the result in the activity's device field as well as
	 * returning it.
	 */
	class LoadDeviceTask extends AsyncTask<Void, Void, Object> {

		MobileDevicAndLocation device;

		@Override
		protected Object doInBackground(Void... params) {
			// Needs a current device; onCreate starts this task only when one exists.
			device = GaodeMapActivity.this.getCurDevice();

			Map<String, String> map = new HashMap<String, String>();
			map.put("SerialNumber", device.getSerialnumber());
			GaodeMapActivity.this.device = MobileServiceClient.callForValue("GetDeviceDetial", map,
					Device.class);

			return GaodeMapActivity.this.device;
		}

		@Override
		protected void onPostExecute(Object result) {
			showFence((Device) result);
		}

		/**
		 * Draws the fence only when details arrived and their GF_Width is above zero, centered on
		 * the device position saved by doInBackground. The radius is read again from the
		 * activity's device field, which doInBackground set to the same object, so a width of 300
		 * gives a 300 meter circle and a width of 0 draws nothing.
		 */
		protected void showFence(Device device) {
			if (device != null) {
				LatLng latLng = new LatLng(this.device.getOffsetLat(),
						this.device.getOffsetLng());
				int radius = device.getGF_Width();
				if (radius > 0) {
					int d = 500;
					if (GaodeMapActivity.this.device != null) {
						d = GaodeMapActivity.this.device.getGF_Width();
					}

					GaodeMapActivity.this.drawFence(latLng, d);
				}

			}
			super.onPostExecute(device);
		}
	}

	// /////////////////////////////////////////定位相关
	private LocationManagerProxy locationManager = null;
	/**
	 * Screen wake lock made in onCreate, held from onResume until onPause.
	 */
	private PowerManager powerManager = null;
	private PowerManager.WakeLock wakeLock = null;

	/**
	 * 开始定位
	 */
	public void startLocation() {
		// Asks the network provider for fixes at most every 5000 ms and only after 10 meters of
		// movement, delivered to onLocationChanged(AMapLocation).
		if (locationManager != null) {
			locationManager.requestLocationData(
					LocationProviderProxy.AMapNetwork, 5000, 10, this);
		}
	}

	/**
	 * 停止定位
	 */
	public void stopLocation() {
		// Used by onPause; onDestroy removes updates itself as well.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
	}

	/**
	 * The plain Location callbacks do nothing; fixes are handled in the AMapLocation overload.
	 */
	@Override
	public void onLocationChanged(Location arg0) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	/**
	 * Saves each fix as the app-wide AppLocation.myLocation, with the city code from the fix
	 * extras when present. When a route was requested, the first fix after it clears
	 * routeRequested and starts navigation, so one request gives one route search.
	 */
	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		if (aMapLocation != null) {
			Double geoLat = aMapLocation.getLatitude();
			Double geoLng = aMapLocation.getLongitude();

			AppLocation.myLocation = new LatLng(geoLat, geoLng);

			Bundle locBundle = aMapLocation.getExtras();
			if (locBundle != null) {
				AppLocation.cityCode = locBundle.getString("citycode");
			}

			if (routeRequested) {
				routeRequested = !routeRequested;
				startNavigation();
			}
		}
	}

	/**
	 * Builds the map-actions popup: arm, disarm, map type, navigation and driving record all share
	 * popupListener, which tells them apart. The map-type icon is chosen by whether the satellite
	 * layer is on.
	 */
	public PopupWindow createMapPopup(Context context) {
		final PopupWindow window = new PopupWindow(context);
		View view = LayoutInflater.from(this).inflate(
				ResourceUtil.getLayoutId(context, "gaodemap_popupview"), null);
		window.setContentView(view);
		window.setAnimationStyle(ResourceUtil.getStyleId(context,
				"popwin_anim_style"));
		// 需要在view里面寻找元素了
		LinearLayout shefang = (LinearLayout) view.findViewById(ResourceUtil
				.getId(context, "ll_shefang"));
		LinearLayout chefang = (LinearLayout) view.findViewById(ResourceUtil
				.getId(context, "ll_chefang"));

		LinearLayout ll_map = (LinearLayout) view.findViewById(ResourceUtil
				.getId(context, "ll_map"));
		LinearLayout ll_navigation = (LinearLayout) view
				.findViewById(ResourceUtil.getId(context, "ll_navigation"));
		LinearLayout ll_driver_record = (LinearLayout) view
				.findViewById(ResourceUtil.getId(context, "ll_driver_record"));

		ll_driver_record.setOnClickListener(popupListener);

		mapTypeImage = (ImageView) view.findViewById(ResourceUtil.getId(
				context, "img_map"));

		if (aMap.getMapType() == AMap.MAP_TYPE_SATELLITE) {
			mapTypeImage.setImageResource(ResourceUtil.getDrawableId(context,
					"ssdw_middle_tc_dt"));
		} else
			mapTypeImage.setImageResource(ResourceUtil.getDrawableId(context,
					"ssdw_middle_tc_wx"));

		// 其他的控件点击的判断

		chefang.setOnClickListener(popupListener);

		ll_map.setOnClickListener(popupListener);
		shefang.setOnClickListener(popupListener);
		ll_navigation.setOnClickListener(popupListener);
		ll_driver_record.setOnClickListener(popupListener);
		window.setWidth(LayoutParams.WRAP_CONTENT);
		window.setHeight(LayoutParams.WRAP_CONTENT);
		this.setDefaultTimes();
		window.setFocusable(true);
		window.setTouchable(true);
		window.setOutsideTouchable(true);
		// A background drawable lets the focusable, outside-touchable window close when touched
		// outside its bounds.
		window.setBackgroundDrawable(new BitmapDrawable());
		return window;
	}

	protected WheelMain timeWheel;

	/**
	 * MapMenuClickListener shared by every item of the map-actions popup.
	 */
	private View.OnClickListener popupListener = new MapMenuClickListener(this);

	/**
	 * Searches a route from the phone's last fix to the current device, converting both to the
	 * older search API's LatLonPoint. Without a device, or before any fix is stored in
	 * AppLocation.myLocation, it only shows a toast.
	 */
	private void startNavigation() {

		MobileDevicAndLocation device = getCurDevice();
		if (device != null) {

			if (AppLocation.myLocation != null) {
				com.amap.api.search.core.LatLonPoint fromAndTo_start = new com.amap.api.search.core.LatLonPoint(
						AppLocation.myLocation.latitude, AppLocation.myLocation.longitude);
				com.amap.api.search.core.LatLonPoint fromAndTo_end = new com.amap.api.search.core.LatLonPoint(
						device.getOffsetLat(), device.getOffsetLng());
				searchRoute(fromAndTo_start, fromAndTo_end);
			}

			else
				ToastUtil2.show(getApplicationContext(), "请获取您的位置然后再导航");
		}

		else
			ToastUtil2.show(getApplicationContext(), "请选择一个设备,然后再导航");
	}

	/**
	 * Replaces any running locationTimer with a new one whose MapRefreshTimerTask runs at once and
	 * then every 120000 ms, two minutes, so repeated calls do not leave two such timers running.
	 */
	protected void startLocationPolling() {

		if (locationTimer != null) {
			locationTimer.cancel();
			locationTimer = null;
		}
		if (locationTimer == null)
			locationTimer = new Timer();

		MapRefreshTimerTask timerTask = new MapRefreshTimerTask(this);
		locationTimer.schedule(timerTask, 0, 120000);
	}

	/**
	 * refreshTimer drives live tracking and is cancelled by clearMap; locationTimer is replaced by
	 * startLocationPolling.
	 */
	public Timer refreshTimer;
	public Timer locationTimer;

	/**
	 * Sends the given action for the current device to the server with Type and width both "0",
	 * then for "SheFang" draws the fence at the device position. Without a device it only shows a
	 * toast and sends nothing. The call runs on the calling thread and its returned string is not
	 * used.
	 */
	final void handleMenuAction(String action) {
		Map<String, String> params = new HashMap<String, String>();
		MobileDevicAndLocation item = getCurDevice();
		if (item != null) {
			params.put("Serialnumber", item.getSerialnumber());
			params.put("Type", "0");
			params.put("width", "0");

		} else {
			Toast.makeText(this.getApplicationContext(), "当前账户没有设备", Toast.LENGTH_LONG)
					.show();
			return;
		}

		// The position and the width are read only when a device is selected. The width falls
		// back to 500 only before the detail load has finished.
		LatLng latLng = new LatLng(item.getOffsetLat(), item.getOffsetLng());
		int radius = 500;
		if (device != null)
			radius = device.getGF_Width();
		MobileServiceClient.callForString(action, params);
		if ("SheFang".equals(action)) {
			this.drawFence(latLng, radius);

		}

	}

	/**
	 * Builds the playback time popup, stores its two time fields in startTimeEdit and endTimeEdit,
	 * and fills them through setDefaultTimes. It shows the device name, or a please-select text
	 * when no device is current.
	 */
	public PopupWindow createTimePopup(Context context) {
		final PopupWindow window = new PopupWindow(context);
		View view = LayoutInflater.from(this).inflate(
				ResourceUtil.getLayoutId(appContext, "pop_view"), null);
		window.setContentView(view);
		window.setAnimationStyle(ResourceUtil.getStyleId(appContext,
				"popwin_anim_style"));

		TextView txt_dev_name = (TextView) view.findViewById(ResourceUtil
				.getId(appContext, "txt_dev_name"));

		MobileDevicAndLocation device = getCurDevice();
		if (device != null)
			txt_dev_name.setText(device.getDeviecName());
		else
			txt_dev_name.setText(this.getResources().getString(
					ResourceUtil.getStringId(appContext, "please_select_device")));

		startTimeEdit = (EditText) view.findViewById(ResourceUtil.getId(
				appContext, "txt_start_time"));
		endTimeEdit = (EditText) view.findViewById(ResourceUtil.getId(
				appContext, "txt_end_time"));

		Button btn_select_start_time = (Button) view.findViewById(ResourceUtil
				.getId(appContext, "btn_select_start_time"));
		Button btn_select_end_time = (Button) view.findViewById(ResourceUtil
				.getId(appContext, "btn_select_end_time"));

		Button btn_select_time_ok = (Button) view.findViewById(ResourceUtil
				.getId(appContext, "btn_select_time_ok"));

		// 其他的控件点击的判断
		btn_select_start_time.setOnClickListener(timeListener);
		btn_select_end_time.setOnClickListener(timeListener);
		btn_select_time_ok.setOnClickListener(timeListener);

		// 取得焦点以满足任意点击都消失的要求
		window.setWidth(LayoutParams.WRAP_CONTENT);
		window.setHeight(LayoutParams.WRAP_CONTENT);

		this.setDefaultTimes();

		window.setFocusable(true);
		window.setTouchable(true);
		window.setOutsideTouchable(true);
		window.setBackgroundDrawable(new BitmapDrawable());

		return window;
	}

	/**
	 * The playback range as text, set by setDefaultTimes.
	 */
	protected String startTime;
	protected String endTime;

	// default range: the five hours up to the last GPS time
	private void setDefaultTimes() {
		// The end is the GPS time string as given and the start is 18,000,000 ms earlier: 14:30:00
		// gives 09:30:00 that day, and 03:00:00 gives 22:00:00 the day before. Any failure, such
		// as no current device or an unparsable time, is swallowed. The strings are set before the
		// edit fields, so a missing field still leaves startTime and endTime updated.
		try {
			MobileDevicAndLocation deviceLoc = getCurDevice();
			String s = deviceLoc.getGpsTime();
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
					Locale.CHINA);
			Date d1 = df.parse(s);
			Date d2 = new Date(d1.getTime() - (long) 5 * 60 * 60000);
			endTime = s;
			startTime = df.format(d2);

			endTimeEdit.setText(endTime);
			startTimeEdit.setText(startTime);
		} catch (Exception ex) {

		}
	}

	/**
	 * TimeRangeClick shared by the three buttons of the time popup.
	 */
	private View.OnClickListener timeListener = new TimeRangeClick(this);

	// 地图上根据两个指定点算路

	private void searchRoute(com.amap.api.search.core.LatLonPoint start_p,
			com.amap.api.search.core.LatLonPoint end_p) {
		// Computes the route on a new thread with the older Route.calculateRoute API, storing the
		// list in routes. Message 2002 tells routeHandler a non-empty result is ready; 2004
		// carries the error text from an AMapException. A null or empty result sends no message.
		routeSearch = new RouteSearch(this);
		routeSearch.setRouteSearchListener(this);
		final Route.FromAndTo fromAndTo = new Route.FromAndTo(start_p, end_p);
		new Thread(new Runnable() {
			public void run() {
		try {
			routes = Route.calculateRoute(GaodeMapActivity.this, fromAndTo, 23);
			if (routes != null && routes.size() > 0)
				routeHandler.sendMessage(Message.obtain(routeHandler, 2002));
		} catch (AMapException e) {
			Message msg = new Message();
			msg.what = 2004;
			msg.obj = e.getErrorMessage();
			routeHandler.sendMessage(msg);
		}
			}
		}).start();
	}

	/**
	 * Receives the 2002 and 2004 messages sent by searchRoute.
	 */
	private Handler routeHandler = new RouteHandler(this);

	/**
	 * When true, the next AMapLocation fix starts one route search and clears it.
	 */
	protected boolean routeRequested = false;

	// 将线路显示在地图上
	Polyline routeLine = null;

	// the route drawn by RouteHandler, stepped through by RoutePrevClick and RouteNextClick
	LocationCache routeOverlay;

	/** Wires the arm and disarm buttons of the map screen to clickListener. */
	private void initCommon() {
		// findViewById gives null when the layout lacks a view, so an absent button is skipped
		// instead of failing.
		for (String name : new String[] { "btn_shefang", "btn_chefang" }) {
			View button = findViewById(ResourceUtil.getViewId(appContext, name));
			if (button != null)
				button.setOnClickListener(clickListener);
		}
	}

	/**
	 * These RouteSearch callbacks do nothing; the route from searchRoute reaches routeHandler
	 * through messages instead.
	 */
	@Override
	public void onBusRouteSearched(BusRouteResult arg0, int arg1) {

	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult arg0, int arg1) {

	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult arg0, int arg1) {

	}

	Thread loadThread;
	Runnable loadRunnable;
}
