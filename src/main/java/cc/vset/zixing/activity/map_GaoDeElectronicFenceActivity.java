/*
 * Lets the user draw a fence on an AMap map and send it to the server through
 * SaveOrUpdateGeography. Map taps insert vertices into points, and selectedIndex marks the last
 * active vertex. refreshFence redraws the device marker plus a circle or polygon built from points
 * 0..selectedIndex, while doPre, doNext and doClear move or reset that index. Saving takes two
 * steps: the first doSave opens a naming dialog and sets mode to 2, and the next serialises the
 * active vertices and runs TaskSave in the background. VellezaConfig.CurDevice and CurGeography
 * are shared static state read here, and CurGeography is cleared in onDestroy.
 */
package cc.vset.zixing.activity;

import cc.velleza.core.activity.automation.GaoDeElectronicFenceListActivity;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cc.vset.zixing.R;
import cc.vset.zixing.common.LogUtil;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.NetHelper;
import cc.velleza.core.entity.Device_Geography;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.MobileDevicAndLocationSet;
import cc.velleza.core.entity.R_Users;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Draws and saves an electronic fence. Map taps add vertices: one or two vertices draw a circle,
 * three or more a polygon. When VellezaConfig.CurGeography is set, that fence is edited; otherwise
 * the device position is polled.
 */
public class map_GaoDeElectronicFenceActivity extends a1_Parent implements
		AMapLocationListener, OnMapClickListener, LocationSource {

	/**
	 * 地图对象
	 */
	private AMap map;

	/**
	 * 定位的回调接口
	 */
	private OnLocationChangedListener locationListener;

	/**
	 * 定位服务对象
	 */
	private LocationManagerProxy locationManager;

	/**
	 * Last circle added to the map; refreshFence clears the map only once this or fencePolygon has
	 * been set.
	 */
	private Circle fenceCircle;

	private Polygon fencePolygon;

	/**
	 * Set back to null by clearMap, because map.clear() removes the marker from the map.
	 */
	private Marker deviceMarker;
	/**
	 * Bound to dialogView at first; the naming dialog's OK button rebinds this and typeSpinner to
	 * the dialog's own fields, which doSave reads in mode 2.
	 */
	EditText nameInput;
	Spinner typeSpinner;
	/**
	 * 定时刷新设备定位信息 15秒刷新一次
	 */
	private Timer refreshTimer;

	/**
	 * 当前登录账号
	 */
	R_Users currentUser;

	private View dialogView;
	TextView titleView;
	Dialog dialog;
	/**
	 * 多边形顶点的经纬度
	 */
	private ArrayList<LatLng> points = new ArrayList<LatLng>();
	/**
	 * Snapshot of the vertices loaded from CurGeography, compared in doSave to refuse a save with
	 * no edit; it stays empty when adding a fence.
	 */
	private ArrayList<LatLng> savedPoints = new ArrayList<LatLng>();
	/**
	 * 地图街景级别
	 */
	private float zoomLevel = 15f;
	/**
	 * 区域边框颜色
	 */
	private int strokeColor = Color.RED;
	/**
	 * 区域填充色
	 */
	private int fillColor = Color.argb(127, 255, 255, 204);
	/**
	 * 多边形边框宽度
	 */
	private int strokeWidth = 3;
	/**
	 * 选中顶点索引
	 */
	private int selectedIndex = -1;

	/**
	 * 是添加还是修改 true为添加，false为修改
	 */
	private Boolean isAdd = true;

	/**
	 * 修改前名称；
	 */
	private String originalName = "";
	private long timestamp = 0;
	private NetHelper netHelper = NetHelper.getInstance();
	private LogUtil.AndroidLogger logger = LogUtil.getLogger(this);
	private Activity activity = map_GaoDeElectronicFenceActivity.this;
	/**
	 * Starts at 1 and becomes 2 once the naming dialog is confirmed; doSave opens the dialog in
	 * mode 1 and saves in mode 2.
	 */
	int mode = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before any content view is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_activity_gaode_electronic_fence);
		dialogView = getLayoutInflater().inflate(
				R.layout.map_activity_gaode_electronic_fence_diaolog,
				(ViewGroup) findViewById(R.id.diaolog));
		currentUser = getCurrentUser();

		initDialogViews();
		initMap();

		// An existing fence in CurGeography puts the screen in edit mode (isAdd false) and loads
		// that fence; otherwise the device-fetch timer starts.
		if (VellezaConfig.CurGeography != null) {
			isAdd = false;
			loadGeography();
		} else {
			startLocationTimer();
		}
	}

	public void goback(View view) {
		this.finishDuplicate();
	}

	/**
	 * Removes every overlay, including the device marker, and also cancels the refresh timer.
	 */
	void clearMap() {
		map.clear();
		deviceMarker = null;
		try {
			if (refreshTimer != null) {
				refreshTimer.cancel();
				refreshTimer = null;
			}

		} catch (Exception e) {
			logger.debug("clearMap()", e.getMessage());
		}
	}

	public R_Users getCurrentUser() {
		return (R_Users) this.getValue("user");
	}

	final void initDialogViews() {
		titleView = (TextView) this.findViewById(R.id.title_name);
		nameInput = (EditText) dialogView.findViewById(R.id.txt_name);
		typeSpinner = (Spinner) dialogView.findViewById(R.id.txt_type);

	}

	/**
	 * Draws VellezaConfig.CurDevice at its offset coordinates and animates the camera there at
	 * zoomLevel. It does nothing when no device is set, and any exception is logged and dropped.
	 */
	final void showDeviceInMap() {

		if (VellezaConfig.CurDevice != null) {

			try {

				LatLng ll = new LatLng(VellezaConfig.CurDevice.getOffsetLat(),
						VellezaConfig.CurDevice.getOffsetLng());

				BitmapDescriptor bd = BitmapDescriptorFactory
						.fromResource(R.drawable.smallmrk

						);
				MarkerOptions options = new MarkerOptions().position(ll)
						.title(VellezaConfig.CurDevice.getDeviecName())
						.icon(bd);
				deviceMarker = map.addMarker(options);
				deviceMarker.setPosition(ll);
				deviceMarker.setTitle(VellezaConfig.CurDevice.getDeviecName());

				CameraUpdate cameraUpdate = CameraUpdateFactory
						.newLatLngZoom(ll, zoomLevel);
				map.animateCamera(cameraUpdate);
			} catch (Exception e) {
				logger.debug("initDeviceInMap()", e.getMessage());

			}
		}

	}

	void startLocationTimer() {

		refreshTimer = new Timer();
		// The task runs at once and then every 15000 ms on the Timer's own thread, so the network
		// call stays off the UI thread and map changes are posted through runOnUiThread.
		refreshTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				NetHelper helper = NetHelper.getInstance();
				DeviceSearchOpt deviceSearch = new DeviceSearchOpt();
				// Without a stored user the search is sent with no serial number.
				if (currentUser != null) {
					deviceSearch.setSerialnumber(currentUser.getSerialnumber());
				}

				deviceSearch.setLoginName(VellezaConfig.GPS_LoginName);
				deviceSearch.setIncludLow(true);
				deviceSearch.setPageIndex(1);
				deviceSearch.setPageSize(10);

				MobileDevicAndLocationSet mobileSet = helper.fetchDeviceList(
						deviceSearch, map_GaoDeElectronicFenceActivity.this);
				if (mobileSet != null) {
					List<MobileDevicAndLocation> devices = mobileSet.getRows();
					if (devices != null && devices.size() > 0) {
						// Only the first row of page 1 (page size 10) becomes the current device.
						MobileDevicAndLocation device = devices.get(0);
						if (device != null) {
							VellezaConfig.CurDevice = device;
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									clearMap();
									showDeviceInMap();

								}
							});

						}

					}

				}
			}
		}, 0, 15000);
	}

	/**
	 * 保存电子围栏
	 */
	public void doSave(View v) {
		
		if(mode==2){
			// A selectedIndex below 0 means no vertex is active, so there is nothing to save.
			if (points == null || selectedIndex < 0) {
				Toast.makeText(getApplicationContext(), "请在地图上画电子围栏", Toast.LENGTH_LONG).show();
			} else {
				if (points == null || points.size() <= 2) {
				}
				// When the name is unchanged and the vertex count matches the loaded fence, each
				// vertex is compared; if every coordinate is equal the save is refused.
				if (originalName.equals(nameInput.getText().toString()) && savedPoints.size() == points.size()) {
					boolean unchanged = true;
					for (int i = 0; i < points.size(); i++) {
						LatLng before = savedPoints.get(i);
						LatLng after = points.get(i);
						if (before.latitude != after.latitude || before.longitude != after.longitude) {
							unchanged = false;
						}
					}
					if (unchanged) {
						Toast.makeText(this, "请在地图上修改", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				// Serialises vertices 0..selectedIndex as "lat,lng;" pairs, the format
				// loadGeography parses: (30.1,120.2) and (30.3,120.4) with selectedIndex 1 give
				// "30.1,120.2;30.3,120.4;". Vertices after selectedIndex are left out.
				String points2 = "";
				for (int i = 0; i <= selectedIndex && i < points.size(); i++) {
					LatLng item = points.get(i);
					points2 += item.latitude + "," + item.longitude + ";";
				}
				R_Users user = getCurrentUser();
				// Nothing is sent when no user is stored.
				if (user != null) {
					Device_Geography geography = new Device_Geography();
					geography.setGeography(points2);
					// Editing keeps the existing fence id; a new fence gets a random UUID.
					if (VellezaConfig.CurGeography != null) {
						geography.set_id(VellezaConfig.CurGeography.get_id());
					
						logger.debug("SSSS", VellezaConfig.CurGeography.get_id());
					} else {
						geography.set_id(UUID.randomUUID().toString());
					}
					geography.setName(nameInput.getText().toString());
					// The type is stored as the spinner's selected position, not its label.
					geography.setType(typeSpinner.getSelectedItemPosition());
					geography.setSerialnumber(user.getSerialnumber());
					geography.setCreateTime(new Date());
					
					// The map and vertex list are reset as soon as the task starts, before its
					// result arrives.
					new TaskSave().execute(geography);
					map.clear();
					points.clear();
					selectedIndex = -1;
				
				}
			}
		
		}else if(mode==1){
			// In mode 1 only the naming dialog is shown; the fence is saved when doSave is tapped
			// again after OK.
			dialog = new Dialog(activity,R.style.myWeekMealDialogTheme); //设置主题
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.map_activity_gaode_electronic_fence_diaolog);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			Button ok = (Button) dialog.findViewById(R.id.bt_ok);
			Button qx = (Button) dialog.findViewById(R.id.bt_qx);
			
			dialog.show();
			ok.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (nameInput!=null&&typeSpinner!=null) {
						titleView.setText("保存");
						// Switching to mode 2 and pointing nameInput and typeSpinner at this
						// dialog's fields makes the next doSave read the name and type entered
						// here.
						mode=2;
						initDialogViews();
						nameInput = (EditText) dialog.findViewById(R.id.txt_name);
						typeSpinner =  (Spinner) dialog.findViewById(R.id.txt_type);
						dialog.dismiss();
					}
				}
			});
			qx.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}		
		
		
	}

	/**
	 * 前一个
	 */
	public void doPre(View v) {
		// Stops at -1, where refreshFence draws only the device marker and no fence.
		if (selectedIndex >= 0) {
			selectedIndex--;
		}
		refreshFence();
	}

	/**
	 * 重置
	 */
	public void doClear(View v) {
		// Empties the vertex list and redraws so that only the device marker remains.
		selectedIndex = -1;
		points.clear();
		refreshFence();
	}

	/**
	 * 后一个
	 */
	public void doNext(View v) {
		// Advances only while a later vertex exists, so vertices hidden by doPre can be shown
		// again.
		if (points.size() > (selectedIndex + 1)) {
			selectedIndex++;
		}
		refreshFence();
	}

	public void loadGeography() {
		Device_Geography geography = VellezaConfig.CurGeography;
		if (geography != null) {
			originalName = geography.getName();
			nameInput.setText(geography.getName());
			String points = geography.getGeography();
			// Each ";"-separated item is "lat,lng"; String.split drops the trailing empty item, so
			// "30.1,120.2;30.3,120.4;" yields two vertices.
			if (!TextUtils.isEmpty(points)) {
				String[] ps = points.split(";");
				for (int i = 0; i < ps.length; i++) {
					String item = ps[i];
					String[] p = item.split(",");
					LatLng ll = new LatLng(Double.parseDouble(p[0]),
							Double.parseDouble(p[1]));
					this.points.add(ll);
					// selectedIndex rises once per parsed vertex and ends at count-1, so every
					// loaded vertex is active.
					selectedIndex++;
				}
			}
		}
		savedPoints.addAll(points);
		int size = this.points.size();
		showDeviceInMap();
		// Same shape rule as refreshFence: one or two vertices draw a circle, three or more a
		// polygon.
		if (size > 0 && size < 3) {
			drawCircle();
		}
		if (size >= 3) {
			drawPolygon();
		}

		CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
				this.points.get(0), zoomLevel);
		map.animateCamera(cameraUpdate);
	}

	/**
	 * 刷新电子围栏
	 */
	private void refreshFence() {
		if (fenceCircle != null || fencePolygon != null) {
			map.clear();
		}
		showDeviceInMap();
		// selectedIndex 0 or 1 means one or two active vertices, drawn as a circle; 2 or more
		// draws a polygon; -1 draws no fence.
		if (selectedIndex < 2 && selectedIndex > -1) {
			drawCircle();
		}
		if (selectedIndex >= 2) {
			drawPolygon();
		}

	}

	/**
	 * 按指定圆心和半径画圆
	 */
	private void drawCircle() {
		// One vertex gives a fixed 100 m circle around it. With two, the first is the centre and
		// the distance to the second is the radius, so vertices 250 m apart give a 250 m circle.
		double radius = 100;
		if (selectedIndex == 1) {
			radius = AMapUtils.calculateLineDistance(points.get(0),
					points.get(1));
		}
		CircleOptions options = new CircleOptions().center(points.get(0))
				.radius(radius).strokeColor(strokeColor).fillColor(fillColor)
				.strokeWidth(strokeWidth);
		fenceCircle = map.addCircle(options);
	}

	/**
	 * 按一组坐标绘制电子围栏
	 */
	private void drawPolygon() {
		PolygonOptions options = new PolygonOptions();
		// Only vertices 0..selectedIndex form the outline, and the first vertex is added again to
		// close the ring.
		for (int i = 0, size = points.size(); i <= selectedIndex; i++) {
			options.add(points.get(i));
		}
		options.add(points.get(0));
		fencePolygon = map.addPolygon(options.strokeWidth(strokeWidth)
				.strokeColor(strokeColor).fillColor(fillColor));
	}

	/**
	 * 初始化地图
	 */
	private void initMap() {

		// The map is fetched from the gaodemap fragment only once, and setupMapUi runs only on
		// that first fetch.
		if (map == null) {
			map = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.gaodemap)).getMap();
			setupMapUi();

		}
	}

	/**
	 * 设置一些Amap的属性
	 */
	private void setupMapUi() {
		MyLocationStyle style = new MyLocationStyle();
		style.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.location_marker));
		style.strokeColor(Color.BLACK);
		style.radiusFillColor(Color.argb(100, 0, 0, 180));
		style.strokeWidth(1.0f);
		map.setMyLocationStyle(style);
		// Registering this class as the LocationSource makes the map call activate and deactivate
		// when it shows the user's location.
		map.setLocationSource(this);
		map.getUiSettings().setMyLocationButtonEnabled(true);
		map.setMyLocationEnabled(true);
		map.setOnMapClickListener(this);
		showDeviceInMap();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	@Override
	protected void onDestroy() {
		// Clearing CurGeography makes the next opening of this screen start in add mode;
		// cancelling the timer stops device fetches after the activity is gone.
		VellezaConfig.CurGeography = null;
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		super.onDestroy();

	}

	@Override
	public void onLocationChanged(Location location) {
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

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		if (locationListener != null && amapLocation != null) {
		}
	}

	/**
	 * 激活定位
	 */
	@Override
	public void activate(OnLocationChangedListener listener) {
		locationListener = listener;
		// Updates are requested only when no LocationManagerProxy exists yet; a repeated activate
		// only replaces the listener.
		if (locationManager == null) {
			locationManager = LocationManagerProxy
					.getInstance(map_GaoDeElectronicFenceActivity.this);

			/*
			 * 网络定位 provider "lbs"，定位间隔 2000 毫秒，定位距离间隔 10 米，
			 * 定位结果回调给本类。
			 */
			locationManager.requestLocationUpdates(
					"lbs", 2000, 10, this);
		}

	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		locationListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			// The proxy is destroyed and then set to null, so a later activate creates a new one
			// and registers again.
			locationManager.destory();
		}
		locationManager = null;
	}

	/**
	 * 点击地图，标识电子围栏范围
	 */
	@Override
	public void onMapClick(LatLng point) {
		if (this.points == null) {
			this.points = new ArrayList<LatLng>();
		}
		// The tap is inserted right after the active vertex. With four points and selectedIndex
		// stepped back to 1, a tap goes in at index 2 and shifts the later points up, leaving five
		// points.
		this.selectedIndex++;
		this.points.add(selectedIndex, point);
		refreshFence();
	}

	/**
	 * Sends the fence to SaveOrUpdateGeography off the UI thread; onPostExecute runs on the UI
	 * thread with the reply.
	 */
	private class TaskSave extends
			AsyncTask<Device_Geography, Integer, String> {
		@Override
		protected void onPostExecute(String result) {
			// Only the reply "0" counts as success; it opens the fence list and closes this
			// screen, and any other reply, including null, shows a failure toast.
			if ("0".equals(result)) {
				Toast.makeText(getApplicationContext(), "保存成功",
						Toast.LENGTH_LONG).show();
				Intent intent = new Intent(
						map_GaoDeElectronicFenceActivity.this,
						GaoDeElectronicFenceListActivity.class);
				startActivityWithZoom(intent);
				finish();
			} else {
				Toast.makeText(getApplicationContext(), "保存失败",
						Toast.LENGTH_LONG).show();
			}

			super.onPostExecute(result);

		}

		@Override
		protected String doInBackground(Device_Geography... params) {
			Map<String, Object> dic = new HashMap();
			dic.put("entity", params[0]);

			dic.put("IsAdd", isAdd);
			// The entity is embedded through its string form, and IsAdd is sent as the quoted text
			// "true" or "false".
			String jsonString = "{\"entity\":" + params[0] + ",\"IsAdd\":\""
					+ String.valueOf(isAdd) + "\"}";

			String json = netHelper.invokeWithJson("SaveOrUpdateGeography",
					jsonString, String.class,
					map_GaoDeElectronicFenceActivity.this);

			return json;

		}

	}
}
