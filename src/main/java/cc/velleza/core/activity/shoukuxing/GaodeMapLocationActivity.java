/*
 * Map screen on the AMap SDK that follows the device's own position, searches points of interest
 * and can plan a route. onCreate binds the step buttons, sets up the map's location layer and the
 * location manager. When the launching intent has route=true, it plans a route between endpoints
 * read from the navigation input activity. The map activates this class as its location source,
 * and fixes from the manager are then forwarded to the map's listener. A keyword returned by the
 * search screen runs PoiSearchTask, which queries off the UI thread and hands the paged result to
 * PoiPageTask on another thread.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import cc.velleza.core.state.AppLocation;
import cc.velleza.core.util.ResourceUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.search.core.AMapException;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.poisearch.PoiItem;
import com.amap.api.search.poisearch.PoiPagedResult;
import com.amap.api.search.route.Route;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.List;

public class GaodeMapLocationActivity extends BaseActivity implements
		AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener,
		AMap.OnMapClickListener, AMap.OnMarkerClickListener,
		LocationSource,PoiSearch.OnPoiSearchListener, RouteSearch.OnRouteSearchListener {
	/**
	 * Set once by initMap from the map fragment and stays null when the fragment yields no map.
	 */
	AMap map;

	/**
	 * Recreated on demand in activate; onPause, deactivate and onDestroy each destroy it and leave
	 * it null.
	 */
	private LocationManagerProxy locationManager;
	/** 单一定位通知 */
	private LocationSource.OnLocationChangedListener locationListener;
	

	private Intent intent;
	/**
	 * Receives the 2002 and 2004 messages posted by the route planning thread.
	 */
	private Handler handler = new RouteResultHandler(this);
	
	protected Route route;
	
	private RouteSearch routeSearch;

	/**
	 * Written by the route planning thread before it posts 2002.
	 */
	List<Route> routes;

	cc.velleza.core.helper.LocationCache poiCache;

	// 引入控件
	LinearLayout bottomLayout;
	ImageButton prevButton;
	ImageButton nextButton;

	public GaodeMapLocationActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayout(this, "activity_gaodemap_location"));
		initViews();
		// 初始化地图
		initMap();
		// 初始化定位
		locationManager = LocationManagerProxy.getInstance(this);
		
		// 判断是否需要规划路线
		intent = getIntent();

		// Both endpoints come from static fields of the navigation input activity, so that screen
		// must set them before launching this one with route=true.
		if (intent != null && intent.getBooleanExtra("route", false)) {
			LatLonPoint start = ActivityAmapNavigationInput.routeStart;
			LatLonPoint end = ActivityAmapNavigationInput.routeEnd;
			planRoute(start, end);
		}

		initData();
	}

	/**
	 * 将xml中的控件绑定到代码上
	 */
	private void initViews() {
		bottomLayout = (LinearLayout) findViewById(ResourceUtil.getId(this,
				"LinearLayoutLayout_index_bottom"));
		
		// 设置控件监听
		prevButton = (ImageButton) findViewById(ResourceUtil.getId(this, "pre_index"));
		prevButton.setOnClickListener(
				new PrevStepClickListener(this));
		nextButton = (ImageButton) findViewById(ResourceUtil.getId(self, "next_index"));
		nextButton.setOnClickListener(
				new NextStepClickListener(this));
	}

	/**
	 * calculateRoute runs on a worker thread, since onCreate calls this on the UI thread. Success posts 2002
	 * only when at least one route came back, and an AMapException posts 2004 with its message as
	 * obj.
	 */
	private void planRoute(LatLonPoint start, LatLonPoint end) {
		this.routeSearch = new RouteSearch(this);
		// 设置路线规划监听器
		routeSearch.setRouteSearchListener(this);

		final Route.FromAndTo fromAndTo = new Route.FromAndTo(start, end);

		new Thread(new Runnable() {
			public void run() {
		try {
			// 读取规划线路
			routes = Route.calculateRoute(GaodeMapLocationActivity.this, fromAndTo, 23);

			// A null or empty result posts nothing, so the handler then gets no message at all.
			if (routes != null && routes.size() > 0) {
				handler.sendMessage(Message.obtain(handler,
						2002));
			}

		} catch (AMapException e) {
			Message message = new Message();
			message.what = 2004;
			message.obj = e.getErrorMessage();
			handler.sendMessage(message);
		}
			}
		}).start();
	}

	/**
	 * Request code 0 is the one onActivityResult checks for the returned keyword.
	 */
	public void doSearchClick(View arg0) {
		startActivityForResult(new Intent(getApplicationContext(),
				ActivityAMapSearchInput.class), 0);
	}

	private void initMyLocation() {
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(ResourceUtil.getDrawable(this, "location_marker")));// 设置小蓝点的图标
		myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
		myLocationStyle.strokeWidth(5);// 设置圆形的边框粗细
		map.setMyLocationStyle(myLocationStyle);
		locationManager = LocationManagerProxy.getInstance(this);
		// 设置定位监听
		map.setLocationSource(this);
		// Shows the map's own locate button next to the blue dot.
		map.getUiSettings().setMyLocationButtonEnabled(true);
		map.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
	}

	/**
	 * 开始定位
	 */
	public void startLocation() {
		// Asks the "lbs" provider for fixes at most every 5000 ms or every 10 metres of movement;
		// after onPause has nulled the manager, this does nothing.
		if (locationManager != null) {
			locationManager.requestLocationUpdates(
					"lbs", 5000L, 10.0F, this);
		}
	}

	/**
	 * 停止定位
	 */
	public void stopLocation() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
	}
	@Override
	public void btn_return(View v) {
		this.finish();
	}
	// 将地图实例化
	private void initMap() {
		// Only the first call looks up the fragment; if getMap returns null, the location layer is
		// not set up.
		if (map == null) {
			map = ((SupportMapFragment) this.getSupportFragmentManager()
					.findFragmentById(ResourceUtil.getId(this, "gaodemap")))
					.getMap();
			if (map != null) {
				initMyLocation();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// startLocation skips the request while locationManager is null; activate creates a fresh
		// manager when the map asks for location.
		startLocation();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Tears the manager down first, so deactivate and stopLocation then find it null and only
		// clear the map's listener.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
		deactivate();
		stopLocation();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only on request code 0 with result code 1, reading the "key" extra from data; an
		// empty keyword starts no search.
		if (requestCode == 0 && resultCode == 1) {
			String seachKey = data.getExtras().getString("key");
			if (!TextUtils.isEmpty(seachKey)) {
				new PoiSearchTask().execute(new String[]{seachKey});
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Repeats the onPause teardown; the null check makes it a no-op when onPause already ran.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
	}

	@Override
	public void onLocationChanged(Location location) {
		if (location != null) {
			Double geoLat = location.getLatitude();
			Double geoLng = location.getLongitude();
			Bundle bundle = location.getExtras();
			// The city code from the fix's extras later scopes POI searches through
			// AppLocation.cityCode.
			if (bundle != null) {
				// 获取当前城市编号
				AppLocation.cityCode = bundle.getString("citycode");
			}
			AppLocation.latLng = new LatLng(geoLat, geoLng);
			// Every fix recentres the map on the new position at zoom level 11.
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(AppLocation.latLng, 11));
		}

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
	public void onLocationChanged(AMapLocation location) {
		// Fixes are forwarded only while the map holds an active listener; after deactivate they
		// are dropped.
		if (locationListener != null) {
			locationListener.onLocationChanged(location);
		}
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		this.locationListener = listener;
		// onPause and deactivate leave the manager null, so reactivation needs a new instance
		// here.
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
		}
		locationManager.requestLocationUpdates(
				"lbs", 5000L, 10.0F, this);
	}

	@Override
	public void deactivate() {
		this.locationListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
	}

	@Override
	public View getInfoContents(Marker arg0) {
		// Returning null from both adapter methods supplies no custom info window view.
		return null;
	}

	@Override
	public View getInfoWindow(Marker arg0) {
		return null;
	}

	@Override
	public void onInfoWindowClick(Marker arg0) {
	}

	@Override
	public void onMapClick(LatLng arg0) {

	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		marker.showInfoWindow();
		// Returning false lets the map also run its default marker click behaviour after the info
		// window is shown.
		return false;
	}

	/**
	 * 异步任务加载POI
	 *
	 */
	class PoiSearchTask extends AsyncTask<Object, Void, PoiPagedResult> {
		final GaodeMapLocationActivity activity = GaodeMapLocationActivity.this;

		@Override
		protected PoiPagedResult doInBackground(Object... objects) {
			// Casting to String[] succeeds because onActivityResult passes a String[], which
			// arrives as the varargs array itself.
			PoiPagedResult result = searchPois((String[]) objects);
			return result;
		}

		@Override
		protected void onPostExecute(PoiPagedResult result) {
			handleResult(result);
		}

		protected PoiPagedResult searchPois(String... params) {
			String seachKey = params[0];
			// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
			com.amap.api.search.poisearch.PoiSearch.Query query = new com.amap.api.search.poisearch.PoiSearch.Query(seachKey, "",
					AppLocation.cityCode);
			// The search area is the city code from the latest location fix, and each page holds
			// at most 10 items.
			com.amap.api.search.poisearch.PoiSearch poiSearch = new com.amap.api.search.poisearch.PoiSearch(GaodeMapLocationActivity.this,
					query);
			// 设置每页最多返回多少条poiitem
			poiSearch.setPageSize(10);
			// A failed search prints its exception and returns null, which handleResult ignores.
			PoiPagedResult Result = null;
			try {
				Result = poiSearch.searchPOI();

			} catch (AMapException e) {
				e.printStackTrace();
			}
			return Result;
		}

		protected void handleResult(PoiPagedResult result) {
			if (result != null) {
				// PoiPageTask gets this task and the result and runs on its own thread, so
				// onPostExecute returns at once.
				Thread thread = new Thread(new PoiPageTask(this, result));
				thread.start();
			}
		}
	}

	// 计算poi数据的显示范围
	private LatLngBounds computeBounds(List<PoiItem> PoiItem) {
		// Builds the smallest box covering every POI; its only caller passes a non-empty list.
		LatLngBounds.Builder b = LatLngBounds.builder();
		for (int i = 0; i < PoiItem.size(); i++) {
			b.include(new LatLng(PoiItem.get(i).getPoint().getLatitude(),
					PoiItem.get(i).getPoint().getLongitude()));
		}
		return b.build();
	}

	void updatePoiPage(List<PoiItem> PoiResults) {

		if (PoiResults != null && PoiResults.size() > 0) {
			if (map != null) {
				// Clearing first removes the markers of the previous search before the new ones
				// are added.
				map.clear();
				LatLngBounds bounds = computeBounds(PoiResults);

				// The 5 is the padding in pixels kept around the bounds.
				map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
				addMarkers(PoiResults);
			}
		} else {
			Toast.makeText(getApplicationContext(), "没有搜索到数据！",
					Toast.LENGTH_LONG).show();
		}
	}

	private void addMarkers(List<PoiItem> PoiResults) {
		for (int i = 0; i < PoiResults.size(); i++) {
			// Adds one default-icon marker per POI, taking its title and snippet from the item.
			map.addMarker((new MarkerOptions())
					.position(
							new LatLng(PoiResults.get(i).getPoint()
									.getLatitude(), PoiResults.get(i)
									.getPoint().getLongitude()))
					.title(PoiResults.get(i).getTitle())
					.snippet(PoiResults.get(i).getSnippet())
					.icon(BitmapDescriptorFactory.defaultMarker()));
		}
	}

	/**
	 * The RouteSearch callbacks are empty; planRoute reports its outcome through the handler
	 * instead.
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

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail arg0, int arg1) {
		
	}

	/**
	 * The services PoiSearch callback is empty; keyword searches go through PoiSearchTask.
	 */
	@Override
	public void onPoiSearched(PoiResult arg0, int arg1) {
		
	}
	
}
