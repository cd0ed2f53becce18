/*
 * Lets the user draw a geofence for the current device on an AMap map and save it to a remote
 * service. Map taps insert vertices into points, and pointIndex marks the last vertex in use, so
 * doPre and doNext step back and forward through the drawing without losing vertices.
 * redrawOverlays shows one or two active vertices as a circle and three or more as a closed
 * polygon. When VellezaCoreConfig.CurGeography is set, the stored fence is parsed and drawn for
 * editing; otherwise a timer drives the device location task. doSave serializes the active
 * vertices, and SaveGeographyTask sends them off the UI thread and opens the fence list on
 * success.
 */
package cc.velleza.core.activity.automation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.Device_Geography;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.util.LogHelper;
import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.util.ServiceClient;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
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
import java.util.Map;
import java.util.Timer;
import java.util.UUID;

public class GaoDeElectronicFenceActivity extends TemplateActivity implements AMapLocationListener, //
		AMap.OnMapClickListener, LocationSource {

	/**
	 * Every vertex placed on the map. Only indexes 0 to pointIndex are drawn and saved; later ones
	 * are kept so doNext can bring them back.
	 */
	private ArrayList<LatLng> points = new ArrayList<LatLng>();
	/**
	 * Copy of the vertices as loaded from the stored fence, which doSave compares against the
	 * current drawing.
	 */
	private ArrayList<LatLng> savePoints = new ArrayList<LatLng>();
	
	/**
	 * Zoom level used for every camera move to the device or to the fence.
	 */
	private float zoom = 15;
	private int strokeColor = Color.RED;
	/**
	 * Pale yellow at alpha 127 of 255, so the map shows through the fence.
	 */
	private int fillColor = Color.argb(127, 255, 255, 204);
	private int strokeWidth = 3;
	/**
	 * Index of the last active vertex. -1 means nothing is drawn, so the number of active vertices
	 * is pointIndex + 1.
	 */
	private int pointIndex = -1;
	
	/**
	 * Set each time a circle or polygon is drawn. redrawOverlays clears the map only once one of
	 * these exists.
	 */
	private Circle fenceCircle;
	private Polygon fencePolygon;

	private AMap aMap;
	Dialog dialog;
	private View dialogView;
	private Activity activity = this;
	
	private Marker deviceMarker;

	private LocationSource.OnLocationChangedListener mListener;
	private LocationManagerProxy mAMapLocationManager;

	EditText nameEditText;
	Spinner typeSpinner;
	private Timer refreshTimer;

	private ServiceClient webService=ServiceClient.getInstance();	
	private LogHelper.TagLogger fenceLogger = LogHelper.getLogger(this);
	
	TextView titleText;
	
	/**
	 * True for a new fence and false when editing. The value is sent to the service as IsAdd.
	 */
	private Boolean isAdd = true;
	/**
	 * Name of the loaded fence, compared with the edited name in doSave.
	 */
	private String originalName = "";
	private long lastTimestamp = 0;
	/**
	 * Selects the doSave branch: 1 opens the name and type dialog, 2 builds and sends the fence.
	 */
	int mode = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes before
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		setContentView(ResourceUtil.getLayoutId(appContext,"activity_gaode_electronic_fence"));
		LayoutInflater inflater = getLayoutInflater();
		// The name and type fields start on this inflated view. FenceSaveClickListener points them at
		// the shown dialog's fields before the save reads them.
		dialogView = inflater.inflate(
				ResourceUtil.getLayoutId(appContext,"activity_gaode_electronic_fence_diaolog"),
				(ViewGroup) findViewById(ResourceUtil.getId(appContext,"diaolog")));
		
		// Views are set up before the map, and both before loadGeography, which writes into
		// nameEditText and draws on aMap.
		this.initViews2();
		this.initMap();
		
		// A fence picked for update on the list screen arrives here. Without one the screen is in
		// add mode.
		if (VellezaCoreConfig.CurGeography != null) {
			this.isAdd = false;
			this.loadGeography();
		} else {
			this.startRefreshTimer();
		}
	}

	public void goback(View view) {
		this.finishIfNotRoot();		
	}
	
	void clearMap2() {
				
		// clear removes every overlay, including the device marker, so the marker reference is
		// dropped as well.
		this.aMap.clear();
		this.deviceMarker = null;
		
		try {
			if(this.refreshTimer!=null){
				this.refreshTimer.cancel();
				this.refreshTimer = null;
			}
		} catch (Exception e) {
			fenceLogger.error2("clearMap()", e.getMessage());
		}
	
	}
	final void initViews2(){
		this.titleText = (TextView)this.findViewById(ResourceUtil.getId(appContext,"title_name"));		
		this.nameEditText=(EditText)this.dialogView.findViewById(ResourceUtil.getId(appContext,"txt_name"));
		this.typeSpinner=(Spinner)this.dialogView.findViewById(ResourceUtil.getId(appContext,"txt_type"));
	}
	
	//注意context
		final void showDeviceMarker() {
			// With no current device nothing is drawn and the camera stays where it is. Any
			// failure while building the marker is only logged.
			MobileDevicAndLocation  theDevice = VellezaCoreConfig.getCurDevice();
			if (theDevice != null) {
				try {
					LatLng latLng = new LatLng(theDevice.getOffsetLat(),
							theDevice.getOffsetLng());
					BitmapDescriptor smallMarker = BitmapDescriptorFactory
							.fromResource(ResourceUtil.getDrawableId(appContext,"smallmrk"));
					MarkerOptions markerOptions = new MarkerOptions();
					markerOptions.position(latLng)
							.title(theDevice.getDeviecName()).icon(smallMarker);
					deviceMarker = aMap.addMarker(markerOptions);
					deviceMarker.setPosition(latLng);
					deviceMarker.setTitle(theDevice.getDeviecName());
					// Centers on the device at the screen zoom, so each redraw also moves the
					// camera back to the device.
					aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
				} catch (Exception e) {
					fenceLogger.error2("initDeviceInMap()", e.getMessage());	
					}
			}
		}
	 void startRefreshTimer(){
		 this.refreshTimer = new Timer();
		 DeviceLocationTask task = new DeviceLocationTask(this);
		 // Runs at once and then every 15 s until clearMap2 or onDestroy cancels it.
		 this.refreshTimer.schedule(task,  0, 15000);
	 }
	public void doSave(View view) {		
		
		// Saving takes two steps. Mode 1 shows the name and type dialog, whose OK button is
		// handled by FenceSaveClickListener; mode 2 performs the save.
		switch (this.mode) {
		case 1:
			dialog = new Dialog(activity, ResourceUtil.getStyleId(appContext,"myWeekMealDialogTheme"));
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(ResourceUtil.getLayoutId(appContext,"activity_gaode_electronic_fence_diaolog"));
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			Button btn_ok = (Button) dialog.findViewById(ResourceUtil.getId(appContext,"bt_ok"));
			Button btn_qx = (Button) dialog.findViewById(ResourceUtil.getId(appContext,"bt_qx"));
				
			dialog.show();
			// Listeners are attached after show. The buttons come from the dialog's own layout,
			// not from dialogView.
			btn_ok.setOnClickListener(new FenceSaveClickListener(this));
			btn_qx.setOnClickListener(new FenceCancelClickListener(this));
			break;
		case 2:
				// pointIndex >= 0 means at least one vertex is active; otherwise the user is asked
				// to draw a fence first.
				if (points != null && pointIndex >= 0) {
					int ps = points.size();
					// If neither the name nor any point changed, the save is refused.
					if(originalName.equals(nameEditText.getText().toString()) && savePoints.equals(points.subList(0, pointIndex + 1))){
						for(int i=0;i<points.size();i++){
							LatLng old_point =savePoints.get(i);
							LatLng new_point = points.get(i);
							if(old_point.latitude==new_point.latitude || old_point.longitude==new_point.longitude){
								Toast.makeText(this,"请在地图上修改",Toast.LENGTH_SHORT).show();
								return;
							}
						}
					}					
					// Encodes only the active vertices as lat,lng pairs, each ending in a
					// semicolon. For example, vertices (30.1,120.2) and (30.3,120.4) with
					// pointIndex 1 give 30.1,120.2;30.3,120.4; which loadGeography parses back.
					String geography = "";
					for (int i = 0; i <= pointIndex && i < points.size(); i++) {
						LatLng point = points.get(i);
						geography += point.latitude + "," + point.longitude + ";";
					}
					// Without a serial number nothing is sent and no message is shown.
					String sn = this.getSerialNumber();
					if (sn!=null) {
						Device_Geography currentGeography = new Device_Geography();						
						currentGeography.setGeography(geography);
						// An edited fence keeps its id; a new one gets a random UUID.
						if (VellezaCoreConfig.CurGeography != null) {
							currentGeography.set_id(VellezaCoreConfig.CurGeography.get_id());
							fenceLogger.error2("SSSS",VellezaCoreConfig.CurGeography.get_id());
						} else {
							currentGeography.set_id(UUID.randomUUID().toString());
						}
						currentGeography.setName(this.nameEditText.getText().toString());
						// The type is stored as the spinner's position, not its label.
						currentGeography.setType(this.typeSpinner.getSelectedItemPosition());
						currentGeography.setSerialnumber(sn);
						currentGeography.setCreateTime(new Date());
						// The service call runs on a background thread, and the reply comes back
						// to onSaveResult on the UI thread.
						SaveGeographyTask task = new SaveGeographyTask();
						task.execute(currentGeography);
					}
				} else
					Toast.makeText(getApplicationContext(), "请在地图上画电子围栏", Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}

	/**
	 * Sends one fence to the service in the background and handles the reply on the UI thread.
	 */
	private class SaveGeographyTask extends AsyncTask<Device_Geography, Integer, String> {
		@Override
		protected String doInBackground(Device_Geography... list) {				
			String result = saveGeography(list);
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			onSaveResult(result);
		}

		protected void onSaveResult(String result) {
			// A reply of 0 means success. Any other string, including an empty one, counts as
			// failure.
			if ("0".equals(result)) {
				Toast.makeText(getApplicationContext(), "保存成功",Toast.LENGTH_LONG).show();
				//将已出现在地图上的图形清空
				aMap.clear();
				points.clear();
				Intent intent = new Intent(activity,GaoDeElectronicFenceListActivity.class);
				startActivityWithZoom(intent);
				activity.finish();
			} else {
				// On failure the drawing is kept and redrawn so the user can try again.
				redrawOverlays();
				Toast.makeText(getApplicationContext(), "保存失败",Toast.LENGTH_LONG).show();				
			}
			super.onPostExecute(result);
		}

		protected String saveGeography(Device_Geography... result) {
			String res = "";			
			Map<String, Object> postData= new HashMap<String, Object>();
			postData.put("entity", result[0]);
			postData.put("IsAdd", isAdd);
			
		    // Builds the request body by string concatenation: entity is the entity's toString
		    // form, and IsAdd is sent as the quoted string true or false.
		    String requestString = "{\"entity\":"+result[0]+",\"IsAdd\":\""+isAdd+"\"}";
		    // Runs on the background thread from doInBackground; its string reply is handed to
		    // onPostExecute.
		    res = webService.invokeWithContext("SaveOrUpdateGeography", requestString,String.class, activity);      	
			return res;
			}		
	}

	/**
	 * Steps back one vertex without deleting it and stops at -1. Hidden vertices can be restored
	 * with doNext.
	 */
	public void doPre(View view) {
		if (this.pointIndex >= 0) {
			pointIndex--;
		}
		this.redrawOverlays();	
	}

	/**
	 * Drops every vertex, so doNext has nothing to restore afterwards.
	 */
	public void doClear(View view) {
		pointIndex = -1;
		this.points.clear();
		this.redrawOverlays();
	}	
	public void doNext(View view) {

		// Moves forward only while a hidden vertex exists past pointIndex.
		if (this.points.size() > (pointIndex + 1)) {
			this.pointIndex++;
		}
		this.redrawOverlays();
	}	

	/**
	 * Parses the stored fence into points and draws it. pointIndex starts at -1 and rises once per
	 * vertex, ending on the last one.
	 */
	public void loadGeography() {
		Device_Geography geography =  VellezaCoreConfig.CurGeography;
		if (geography!=null) {
			this.originalName = geography.getName();
			this.nameEditText.setText(geography.getName());
			String data = geography.getGeography();			
			if (!TextUtils.isEmpty(data)) {				
				// split drops the trailing empty piece after the final semicolon, so each element
				// holds exactly one lat,lng pair.
				String[] array = data.split(";");				
				for (int i = 0; i < array.length; i++) {
					String items[] = array[i].split(",");
					LatLng latLng = new LatLng(Double.parseDouble(items[0]), Double.parseDouble(items[1]));
					this.points.add(latLng);
					pointIndex++;
				}
			}
		}
		
		// Snapshot of the loaded vertices for the change check in doSave.
		savePoints.addAll(points);		
		int ps = points.size();
		this.showDeviceMarker();
		
		// One or two vertices are drawn as a circle and three or more as a polygon, the same split
		// as in redrawOverlays.
		if (ps > 0 && ps < 3) {
			this.drawFenceCircle();
		}
		if (ps >= 3){
			this.drawFencePolygon();
		}
		// Ends with the camera on the first vertex rather than on the device.
		aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), this.zoom));

	}
		
	/**
	 * Redraws from scratch: clears the map, puts the device marker back, then draws the shape for
	 * the current pointIndex.
	 */
	private void redrawOverlays(){
		if(this.fenceCircle!=null||this.fencePolygon!=null){
			this.aMap.clear();
		}
		this.showDeviceMarker();		
		
		// For example, pointIndex 0 gives a 100 m circle, 1 gives a circle through the second
		// vertex, and 2 gives a triangle.
		if(pointIndex<2&&pointIndex>-1){
			this.drawFenceCircle();
		}
		if(pointIndex>=2){
			this.drawFencePolygon();
		}
	}
	
	/**
	 * The circle is centered on the first vertex. With one vertex the radius is a fixed 100 m;
	 * with two it is the distance in metres to the second vertex, so the circle passes through the
	 * second tap.
	 */
	private void drawFenceCircle(){
		
		double radus = 100;
		if (pointIndex == 1) {
			radus = AMapUtils.calculateLineDistance(points.get(0),points.get(1));
		}
		CircleOptions options = new CircleOptions();
			options.center(points.get(0));
			options.radius(radus);
			options.strokeColor(this.strokeColor);
			options.fillColor(this.fillColor);
			options.strokeWidth(this.strokeWidth);
			this.fenceCircle = aMap.addCircle(options);		
	}	
	/**
	 * Adds vertices 0 to pointIndex, then repeats the first one to close the outline.
	 */
	private void drawFencePolygon(){

		PolygonOptions options = new PolygonOptions();
		int pc = points.size();
		for (int i = 0; i < pc; i++) {
			if (i <= pointIndex) {
				options.add(points.get(i));
			}
		}
		options.add(points.get(0));
		options.strokeWidth(this.strokeWidth);
		options.strokeColor(this.strokeColor);
		options.fillColor(this.fillColor);

		this.fencePolygon = aMap.addPolygon(options);
	}

	/**
	 * The map comes from the layout's map fragment and is set up only once.
	 */
	private void initMap() {
		if (aMap == null) {
			SupportMapFragment supportMapFragment =
					(SupportMapFragment)getSupportFragmentManager().findFragmentById(ResourceUtil.getId(appContext,"gaodemap"));
				this.aMap = supportMapFragment.getMap();
			setUpMap();
		}
	}

	private void setUpMap() {		
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(ResourceUtil.getDrawableId(appContext,"location_marker")));
		myLocationStyle.strokeColor(Color.BLACK);
		myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
		myLocationStyle.strokeWidth(1.0f);
		this.aMap.setMyLocationStyle(myLocationStyle);

		// This activity supplies the my-location data, so activate and deactivate below start and
		// stop location updates.
		this.aMap.setLocationSource(this);
		this.aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
		this.aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		// Map taps add fence vertices through onMapClick.
		aMap.setOnMapClickListener(this);

		showDeviceMarker();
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
		// Clears the shared fence selection so the next opening of this screen starts in add mode.
		VellezaCoreConfig.CurGeography = null;	
		if (this.refreshTimer != null) {
			this.refreshTimer.cancel();
			this.refreshTimer = null;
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

	/**
	 * 定位成功后回调函数
	 */
	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		if (mListener != null) {
		}
	}

	/**
	 * 激活定位
	 */
	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		// Requests updates once, from the lbs provider, at most every 2000 ms or 10 m. A repeated
		// activate keeps the existing manager.
		mListener = listener;
		if (mAMapLocationManager == null) {
			mAMapLocationManager = LocationManagerProxy.getInstance(this);	
			mAMapLocationManager.requestLocationUpdates(
					"lbs", 2000, 10, this);
		}
	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		// Stops updates and releases the manager; a later activate creates a new one.
		mListener = null;
		if (mAMapLocationManager != null) {
			mAMapLocationManager.removeUpdates(this);
			mAMapLocationManager.destory();
		}
		mAMapLocationManager = null;
	}

	@Override
	public void onMapClick(LatLng point) {
		
		if(this.points==null)
			this.points = new ArrayList<LatLng>();

		// Inserts right after the current vertex and shifts any hidden vertices along. For
		// example, with A,B,C and pointIndex 0, a tap T gives A,T,B,C and pointIndex 1.
		pointIndex++;
		this.points.add(pointIndex, point);
		this.redrawOverlays();
	}
}
