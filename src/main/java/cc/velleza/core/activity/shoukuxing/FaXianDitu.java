/*
 * Shows a Baidu map with the user's position, updated by a LocationClient every five seconds, and
 * can instead pin one named point passed in the intent. onCreate starts the BMapManager before
 * setContentView and binds MKSearch to it with RouteSearchListener. It then reads the extras and
 * builds the views, location tracking and a hidden popup bubble. After 100 ms it posts message 1
 * to MapHandler. Pinning a point turns locationEnabled off, so later fixes are ignored and the map
 * stays on that point. The manager follows the activity's pause, resume and destroy.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cc.velleza.core.baidu.MyLocationMapView;
import cc.velleza.core.baidu.MyLocationOverlay;
import cc.velleza.core.util.ResourceUtil;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 百度地图  。
 * 
 */

public class FaXianDitu extends BaseActivity{
	/**
	 * 百度地图管理类。
	 */
	private BMapManager mapManager;
	/**
	 * 我的位置浮层。
	 */
	private MyLocationOverlay locationOverlay;
	/**
	 * 地图View。
	 */
	MapView mapView;
	/**
	 * 定位用的LocationData。
	 */
	private LocationData locationData;
	/**
	 * 定位用的 LocationClient。
	 */
	private LocationClient locationClient;
	/**
	 * 子布局。
	 */
	private View childLayout;
	/**
	 * 搜索按钮。
	 */
	private Button searchButton;
	/**
	 * 城市搜索输入框。
	 */
	private AutoCompleteTextView cityInput;
	/**
	 * 百度地图搜索类。
	 */
	MKSearch search;
	/**
	 * 城市下拉按钮。
	 */
	private Button cityDropdown;
	/**
	 * 返回按钮。
	 */
	private ImageView returnButton;
	/**
	 * 设置按钮。
	 */
	private ImageView settingButton;
	/**
	 * 搜索对话框里的搜索按钮。
	 */
	private Button searchRouteButton;
	/**
	 * 地图搜索对话框布局View。
	 */
	private View searchDialogView;
	/**
	 * 起点和终点对话框布局View。
	 */
	private View pointDialogView;
	/**
	 * 起点输入框。
	 */
	private EditText startInput;
	/**
	 * 终点输入框。
	 */
	private EditText endInput;
	/**
	 * 搜索对话框里的交换按钮。
	 */
	private ImageButton swapButton;
	/**
	 * 搜索对话框里的起点拾取按钮。
	 */
	private ImageButton startPickButton;
	/**
	 * 搜索对话框里的终点拾取按钮。
	 */
	private ImageButton endPickButton;
	/**
	 * 搜索对话框里的删除起点输入框按钮。
	 */
	private ImageView startDeleteButton;
	/**
	 * 搜索对话框里的删除终点输入框按钮。
	 */
	private ImageView endDeleteButton;
	/**
	 * 搜索对话框里的起点语音输入框按钮。
	 */
	private ImageView startVoiceButton;
	/**
	 * 搜索对话框里的终点语音输入框按钮。
	 */
	private ImageView endVoiceButton;
	/**
	 * 搜索对话框里的驾车按钮。
	 */
	private Button driveButton;
	/**
	 * 搜索对话框里的公交按钮。
	 */
	private Button transitButton;
	/**
	 * 搜索对话框里的步行按钮。
	 */
	private Button walkButton;
	/**
	 * 起点和终点对话框里的我的位置选项。
	 */
	private RelativeLayout myLocationLayout;
	/**
	 * 起点和终点对话框里的地图选择选项。
	 */
	private RelativeLayout mapChoiceLayout;
	/**
	 * 百度地图按钮。
	 */
	private ImageView baiduButton;
	/**
	 * 卫星地图按钮。
	 */
	private ImageView satelliteButton;
	/**
	 * 实施路况按钮。
	 */
	private ImageView roadTrafficButton;
	/**
	 * 我的位置按钮。
	 */
	private ImageView myLocationButton;
	/**
	 * 定位按钮。
	 */
	private ImageView locateButton;
	/**
	 * 搜索图片按钮。
	 */
	private ImageButton searchImageButton;
	/**
	 * 定位监听器。
	 */
	private LocationReceiver locationListener = new LocationReceiver(); 
	/**
	 * 导航类型。
	 */
	private int routeType = 0;
	/**
	 * Static, so it is visible to other classes and survives this activity. It is set in
	 * microdegrees on each accepted fix and stays null until the first one.
	 */
	public static GeoPoint lastLocation;
	/**
	 * Read by LocationReceiver, which moves the overlay and the map only while this is true.
	 * Within this class, only addPointOverlay sets it to false.
	 */
	boolean locationEnabled = true;
	/**
	 * Kept after onCreate reads it; it is null when the activity was started without extras.
	 */
	Bundle extras;
	View popupView;
	/**
	 * 处理地图控制类的消息。
	 */
	private Handler handler = new MapHandler(this);

	private MKSearchListener searchListener = new RouteSearchListener(this);
	/**
	 * Filled only when "which" is "0" or "1": index 0 holds the name, 1 the phone, 2 the latitude
	 * text and 3 the longitude text.
	 */
	private String[] routeInfo;

	/**
	 * 初始化地图管理类。
	 */
	public void initMapManager() {
		// Called before setContentView, so the manager is already created and started when the
		// layout's MapView is built. MKSearch.init later reuses this same instance.
		mapManager = new BMapManager(this);
		// BMapManager.init(String arg0, MKGeneralListener arg1)
		// 第一个参数是APIKey，第二个参数是MKGeneralListener对象。
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		mapManager.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before any content is set, so this call
		// comes first, even ahead of super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// 初始化地图资源
		initMapManager();
		setContentView(ResourceUtil.layout(appContext, "faxianditu"));

		search = new MKSearch();
		// Binds the search object to the started manager. Search results are delivered to
		// RouteSearchListener.
		search.init(mapManager, searchListener);
		extras = getIntent().getExtras();
		// Two modes. If show_point is true, the passed point is pinned; otherwise a "which" of "0"
		// or "1" saves the contact's details as strings. Coordinates become integer microdegrees:
		// a latitude of 30.5 gives (int)(30.5 * 1E6) = 30500000.
		if (extras != null && extras.getBoolean("show_point", false)) {
			String name = extras.getString("name");
			GeoPoint point = new GeoPoint((int) (extras.getDouble("lat") * 1E6),
					(int) (extras.getDouble("lng") * 1E6));
			addPointOverlay(point, name);
		} else if (extras != null
				&& (extras.getString("which").equals("0") || extras.getString(
						"which").equals("1"))) {
			routeInfo = new String[5];
			routeInfo[0] = extras.get("name").toString();
			routeInfo[1] = extras.get("phone").toString();
			routeInfo[2] = extras.get("Lat").toString();
			routeInfo[3] = extras.get("Lon").toString();
		}
		// The order matters. initLocation sets up mapView and its location overlay, and initPopup
		// then adds the bubble to that same mapView.
		initViews();
		initLocation();
		initPopup();
		// 延迟发送地图准备消息
		new Timer().schedule(new DelayedStartTask(), 100);

		registerActivity();
	}

	/**
	 * 发送地图准备OK的消息。
	 */
	private void postReadyMessage() {
		// Code 1 is the ready signal for MapHandler. Sending it through this handler, which was
		// created on the main thread, moves the work off the Timer thread and onto the UI thread.
		Message msg = handler.obtainMessage();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	/**
	 * 显示toast。
	 * 
	 * @param message
	 */
	void showAlertMessage(final String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG)
				.show();
	}

	@Override
	protected void onDestroy() {
		// Location updates are stopped before the map is destroyed, so no late fix tries to
		// refresh a destroyed MapView. The manager is released last because the map depends on it.
		locationClient.unRegisterLocationListener(locationListener);
		locationClient.stop();
		mapView.destroy();
		if (mapManager != null) {
			mapManager.destroy();
			mapManager = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The map view pauses first and then the manager stops; onResume mirrors this by resuming
		// the view and then restarting the manager.
		mapView.onPause();
		if (mapManager != null) {
			mapManager.stop();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		if (mapManager != null) {
			mapManager.start();
		}
		super.onResume();
	}

	/** Shows the point with its name and keeps the map centred on it (location following off). */
	private void addPointOverlay(GeoPoint point, String name) {
		OverlayItem item = new OverlayItem(point, name, "");
		// Runs before initLocation, which finds the same view again.
		mapView = (MapView) findViewById(ResourceUtil.id(appContext, "dituMapView"));
		// The marker uses the "mypos" drawable as its icon, and this overlay holds only the single
		// passed item.
		ItemizedOverlay<OverlayItem> overlay = new ItemizedOverlay<OverlayItem>(getResources().getDrawable(
				ResourceUtil.getDrawableResId(appContext, "mypos")), mapView);
		overlay.addItem(item);
		mapView.getOverlays().add(overlay);
		mapView.getController().setCenter(point);
		locationEnabled = false;
	}

	/**
	 * 初始化location。
	 */
	private void initLocation() {
		// Cast to MyLocationMapView, so the layout's dituMapView must be of that type. Any
		// reference addPointOverlay stored points to the same view.
		mapView=(MyLocationMapView)findViewById(ResourceUtil.id(appContext, "dituMapView"));
		// 设置支持放大缩小
		mapView.setBuiltInZoomControls(true);
		// 设置地图的缩放级别
		mapView.getController().setZoom(15f);
		locationClient = new LocationClient(this);
		locationData = new LocationData();

		locationClient.registerLocationListener(locationListener);
		// 定义Client参数
		LocationClientOption option = new LocationClientOption();
		// GPS is on, coordinates come in Baidu's bd09ll latitude/longitude system, and a fix is
		// requested every 5000 ms. These options are set before start so the first run already
		// uses them.
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll");// 设置坐标类型
		option.setScanSpan(5000);
		locationClient.setLocOption(option);

		locationClient.start();
		// 我的位置
		locationOverlay = new MyLocationOverlay(mapView, null, locationData,
				null);
		locationOverlay.setData(locationData);
		mapView.getOverlays().add(locationOverlay);
		locationOverlay.enableCompass();
		mapView.refresh();
		// Asks for a fix right away instead of waiting for the first 5-second scan.
		locationClient.requestLocation();
	}

	/**
	 * 初始化界面控件。
	 */
	private void initViews() {
		// 两个对话框布局
		searchDialogView = LayoutInflater.from(this).inflate(
				ResourceUtil.layout(appContext, "adress_search_dialog"), null);
		// Both dialog layouts are only inflated and kept. Their buttons are looked up inside them,
		// while every other view comes from the activity's layout.
		pointDialogView = LayoutInflater.from(this).inflate(
				ResourceUtil.layout(appContext, "start_end_point_dialog"),
				null);

		myLocationLayout = (RelativeLayout) pointDialogView.findViewById(ResourceUtil.id(appContext, "rl_mylocation"));
		mapChoiceLayout = (RelativeLayout) pointDialogView.findViewById(ResourceUtil.id(appContext, "rl_mapchoice"));

		// 交换 起点和终点按钮
		swapButton = (ImageButton) searchDialogView.findViewById(ResourceUtil
				.id(appContext, "btn_jiaohuan"));
		cityInput = (AutoCompleteTextView) findViewById(ResourceUtil.id(
				appContext, "city"));
		// 起点和终点
		startPickButton = (ImageButton) searchDialogView
				.findViewById(ResourceUtil.id(appContext, "ig_xuanzestart"));
		endPickButton = (ImageButton) searchDialogView
				.findViewById(ResourceUtil.id(appContext, "ig_xuanzeend"));
		cityDropdown = (Button) findViewById(ResourceUtil.id(appContext,
				"dropdown_city"));
		// 搜索
		searchRouteButton = (Button) searchDialogView
				.findViewById(ResourceUtil.id(appContext, "btn_search_rout"));
		searchButton = (Button) findViewById(ResourceUtil.id(appContext,
				"ditu_suosuo"));
		locateButton = (ImageView) findViewById(ResourceUtil.id(appContext,
				"ditu_dingwei"));
		childLayout = findViewById(ResourceUtil.id(appContext,
				"ditu_rl_child1"));
		searchImageButton = (ImageButton) findViewById(ResourceUtil.id(
				appContext, "search"));

		// 起点和终点输入框
		startInput = (EditText) searchDialogView.findViewById(ResourceUtil.id(
				appContext, "ditu_start"));
		endInput = (EditText) searchDialogView.findViewById(ResourceUtil.id(
				appContext, "ditu_end"));
		// 删除起点和终点输入框
		startDeleteButton = (ImageView) searchDialogView
				.findViewById(ResourceUtil.id(appContext, "btn_start_delete"));
		endDeleteButton = (ImageView) searchDialogView.findViewById(ResourceUtil.id(appContext, "btn_end_delete"));
		// 语音输入起点和终点
		startVoiceButton = (ImageView) searchDialogView.findViewById(ResourceUtil.id(appContext, "btn_start_voice"));
		endVoiceButton = (ImageView) searchDialogView.findViewById(ResourceUtil.id(appContext, "btn_end_voice"));
		// 驾车，公交，步行
		driveButton = (Button) searchDialogView.findViewById(ResourceUtil.id(appContext, "ditu_drive"));
		transitButton = (Button) searchDialogView.findViewById(ResourceUtil.id(appContext, "ditu_transit"));
		walkButton = (Button) searchDialogView.findViewById(ResourceUtil.id(appContext, "ditu_walk"));
		returnButton = (ImageView) findViewById(ResourceUtil.id(appContext, "btn_return"));
		settingButton = (ImageView) findViewById(ResourceUtil.id(appContext, "iv_setting"));
		baiduButton = (ImageView) findViewById(ResourceUtil.id(appContext, "baidu"));
		satelliteButton = (ImageView) findViewById(ResourceUtil.id(appContext, "satellite"));
		roadTrafficButton = (ImageView) findViewById(ResourceUtil.id(appContext, "lukuang"));
		myLocationButton = (ImageView) findViewById(ResourceUtil.id(appContext, "wdwz"));
		// Walking starts highlighted, with driving and transit shown as off.
		driveButton.setBackgroundResource(ResourceUtil.drawable(appContext,"mode_driving_off"));
		transitButton.setBackgroundResource(ResourceUtil.drawable(appContext,"mode_transit_off"));
		walkButton.setBackgroundResource(ResourceUtil.drawable(appContext,"mode_walk_on"));
	}

	@Override
	public void btn_rentun(View v) {
		finish();
	}

	private void initPopup() {
		popupView = getLayoutInflater()
				.inflate(
						ResourceUtil.layout(appContext, "faxian_popview"),
						null);
		// 底部居中，向上偏移10
		mapView.addView(popupView, new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, null,
				0, -10, 81));
		// The bubble starts hidden; tapping its image runs HideInfoClickListener.
		popupView.setVisibility(View.GONE);
		ImageView popupDetailImage = (ImageView) popupView.findViewById(ResourceUtil
				.id(appContext, "map_bubbleImage2"));
		popupDetailImage.setOnClickListener(new HideInfoClickListener(this));
	}
	
	/**
	 * Drops null fixes and every fix that arrives after a point has been pinned. Otherwise it
	 * fills the shared locationData, pushes it to the overlay, stores lastLocation, refreshes the
	 * map and animates to the fix. For example, a latitude of 30.5 becomes 30500000 in the
	 * GeoPoint.
	 */
	public class LocationReceiver implements BDLocationListener{
        @Override
        public void onReceiveLocation(BDLocation location) {
            if(location!=null&&locationEnabled){
            	locationData.latitude=location.getLatitude();
            	locationData.longitude=location.getLongitude();
            	locationData.accuracy=location.getRadius();
            	locationData.direction=location.getDerect();
            	locationOverlay.setData(locationData);
            	lastLocation = new GeoPoint((int) (locationData.latitude * 1E6),
            			(int) (locationData.longitude * 1E6));
            	mapView.refresh();
                mapView.getController().animateTo(
                		new GeoPoint((int) (locationData.latitude * 1E6),
                                (int) (locationData.longitude * 1E6)));
            }
        }

        /**
         * POI results are received but not used.
         */
        @Override
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * 地图准备。
     *
     */
    private class DelayedStartTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's own thread, which is why it only posts a message rather than
            // touching any view directly.
            postReadyMessage();
        }

    }
}
