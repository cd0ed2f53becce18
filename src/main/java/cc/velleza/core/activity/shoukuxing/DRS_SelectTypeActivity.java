/*
 * Shows a grid of road-hazard and speed-camera point types to choose from, while a location client
 * reports the device position in the background. onCreate starts the location client, fills
 * typeList with fixed labels and then binds the list to the grid through MainGridAdapter, with
 * item clicks handled by TypeItemClickListener. Each fix from the client goes to LocationReceiver,
 * which copies it into locationData and geoPoint and sets locationReady. onDestroy detaches the
 * listener and stops the client that onCreate started.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import cc.velleza.core.adapter.MainGridAdapter;
import cc.velleza.core.util.ResourceUtil;

import java.util.ArrayList;

public class DRS_SelectTypeActivity extends BaseActivity {

	private GridView gridView;
	/**
	 * Filled once by loadTypes; grid position follows insertion order, because the adapter is
	 * built from this list after it is filled.
	 */
	ArrayList<TypeItem> typeList = new ArrayList<TypeItem>();

	/**
	 * Public static, so these fields are shared by every instance and can be read by other classes
	 * without an activity reference; they start at zero.
	 */
	public static double latitude = 0.0;
	public static double longitude = 0.0;
	public static String cityName;
	public static int cityId = 0;
	private LocationClient locationClient;
	private GeoPoint geoPoint;
	private LocationData locationData;
	/**
	 * Starts false and becomes true on the first non-null fix; nothing in this class sets it back
	 * to false.
	 */
	private Boolean locationReady = false;

	/**
	 * The same instance is registered in initLocation and unregistered in onDestroy, so the
	 * listener must be this one field and not a fresh object.
	 */
	private LocationReceiver locationReceiver = new LocationReceiver();

	// 位置接收类
	public class LocationReceiver implements BDLocationListener {
		// 返回定位位置、经度、纬度
		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null fix is ignored, so locationData and geoPoint keep the last good values.
			if (location != null) {
				// locationData is created in initLocation before the client starts, so it already
				// exists when any callback arrives.
				locationData.latitude = location.getLatitude();
				locationData.longitude = location.getLongitude();
				locationData.accuracy = location.getRadius();
				locationData.direction = location.getDerect();

				// GeoPoint takes integer millionths of a degree; for example, a latitude of
				// 31.2304 becomes 31230400, and the int cast drops anything smaller.
				geoPoint = new GeoPoint(
						(int) (locationData.latitude * 1000000),
						(int) (locationData.longitude * 1000000));

				locationReady = true;
			}
		}

		// 返回定位名称
		@Override
		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	/**
	 * 定位SDK的初始化
	 */
	private void initLocation() {
		// 定位初始化
		locationClient = new LocationClient(this);
		// 设置定位的相关配置
		locationData = new LocationData(); // 实例化LocationData
		// The listener is registered before start() so that the first fix is not missed.
		locationClient.registerLocationListener(locationReceiver); // 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Requests a new fix every 5000 ms while the client runs.
		option.setScanSpan(5000);
		locationClient.setLocOption(option);
		locationClient.start(); // 调用此方法开始定位
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(context, "dr_select_type_view"));

		// initLocation creates locationClient, which onDestroy needs; loadTypes must run before
		// initGrid so the adapter gets the full list.
		initLocation();
		loadTypes();

		initGrid();
		registerActivity();
	}

	@Override
	protected void onDestroy() {
		// The listener is detached before the client stops, so no callback reaches a finished
		// activity.
		locationClient.unRegisterLocationListener(locationReceiver);
		locationClient.stop();
		super.onDestroy();
	}

	private void initGrid() {
		TextView titleName = (TextView) findViewById(ResourceUtil.getId(context, "title_name"));
		titleName.setText(getString(ResourceUtil.getStringId(context, "add_test_speed_point")));

		gridView = (GridView) findViewById(ResourceUtil.getId(context, "gv_select_type"));
		MainGridAdapter mainGridAdapter = new MainGridAdapter(this, typeList);
		gridView.setAdapter(mainGridAdapter);
		gridView.setOnItemClickListener(new TypeItemClickListener(this));
	}

	private void loadTypes() {
		// One drawable id is looked up once and shared by all 32 entries below.
		int iconRes = ResourceUtil.getDrawableId(appContext, "xtsz_wdyg_zjcesd");
		
		typeList.add(new TypeItem(iconRes, "区间测速起点"));
		typeList.add(new TypeItem(iconRes, "区间测速终点"));
		typeList.add(new TypeItem(iconRes, "区间测速"));
		typeList.add(new TypeItem(iconRes, "固定测速点"));
		typeList.add(new TypeItem(iconRes, "固定测速照相"));
		typeList.add(new TypeItem(iconRes, "隧道外超速照相"));
		typeList.add(new TypeItem(iconRes, "隧道内超速照相"));
		typeList.add(new TypeItem(iconRes, "高架上测速"));
		typeList.add(new TypeItem(iconRes, "高架下测速"));
		typeList.add(new TypeItem(iconRes, "闯红灯照相"));
		typeList.add(new TypeItem(iconRes, "高架桥下红灯"));
		typeList.add(new TypeItem(iconRes, "交通信号灯"));
		typeList.add(new TypeItem(iconRes, "高架上监控"));
		typeList.add(new TypeItem(iconRes, "公交专用道"));
		typeList.add(new TypeItem(iconRes, "单行道"));
		typeList.add(new TypeItem(iconRes, "禁止左转"));
		typeList.add(new TypeItem(iconRes, "禁止右转"));
		typeList.add(new TypeItem(iconRes, "移动测速区"));
		typeList.add(new TypeItem(iconRes, "雷达经常出没路段"));
		typeList.add(new TypeItem(iconRes, "越线禁止"));
		typeList.add(new TypeItem(iconRes, "雷达测速区"));
		typeList.add(new TypeItem(iconRes, "铁路路口"));
		typeList.add(new TypeItem(iconRes, "隧道"));
		typeList.add(new TypeItem(iconRes, "易肇事路段"));
		typeList.add(new TypeItem(iconRes, "学校"));
		typeList.add(new TypeItem(iconRes, "急下坡"));
		typeList.add(new TypeItem(iconRes, "高速出入口"));
		typeList.add(new TypeItem(iconRes, "收费站"));
		typeList.add(new TypeItem(iconRes, "服务区"));
		typeList.add(new TypeItem(iconRes, "加油站"));
		typeList.add(new TypeItem(iconRes, "酒精检测"));
		typeList.add(new TypeItem(iconRes, "电子监控"));
	}

	/**
	 * Immutable pair of an icon resource id and a display label, read by the grid adapter.
	 */
	public class TypeItem {
		private int iconRes;
		private String label;

		public TypeItem(int iconRes, String label) {
			this.iconRes = iconRes;
			this.label = label;
		}

		public int getIconRes() {
			return iconRes;
		}

		public String getLabel() {
			return label;
		}
	}

}
