/*
 * Lets the user enter a start and an end place and resolves each by a POI search limited to the
 * current city code, then opens GaodeMapLocationActivity in route mode. doSearch calls
 * searchStart. When the start already has a point and carries the map-point label, searchStart
 * goes straight to searchEnd; otherwise StartPoiSearchTask runs the query on a new thread.
 * searchEnd likewise either calls startNavigation or runs EndPoiSearchTask. Location updates run
 * from onResume to onPause and write the city code and position into the shared AppLocation state
 * that the queries read.
 */
package cc.velleza.core.activity.shoukuxing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.model.LatLng;
import com.amap.api.search.core.LatLonPoint;
import com.amap.api.search.poisearch.PoiPagedResult;
import com.amap.api.search.poisearch.PoiSearch;

import cc.velleza.core.state.AppLocation;
import cc.velleza.core.util.ResourceUtil;

/**
 * 
 * 高德地图导航，地点输入的activity。
 * 
 */
public class ActivityAmapNavigationInput extends BaseActivity implements AMapLocationListener {
	
	//搜索开始节点和结束节点
	AutoCompleteTextView startInput, endInput;
	
	/**
	 * Trimmed start text, as last read by searchStart.
	 */
	String startText;
	
	String endText;
	
	//保存地点
	LatLonPoint startPoint, endPoint;
	
	PoiPagedResult startResult,endResult;
	
	//获取路径的参数起点和终点
	public static LatLonPoint routeStart, routeEnd;
	
	//进度条
	ProgressDialog progressDialog;
		
	//定位管理
	private LocationManagerProxy locationManager = null;
	
	//处理搜索结果的Handler
	Handler handler = new PoiSearchHandler(this);
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(ActivityAmapNavigationInput.this, "activity_amap_navigation_input"));
		bindViews();
		bindWatchers();
		registerActivity();
		
		//初始化定位
        locationManager = LocationManagerProxy.getInstance(this);

	}
	
	
	
	/**
	 * 开始进行定位
	 */
	public void startLocating() {
		// Requests network ("lbs") fixes at most every 5000 ms and every 10 m, delivered to this
		// activity as the listener.
		locationManager.requestLocationUpdates(
				"lbs", 5000, 10, this);// 网络定位
	}
	
	/**
	 * 停止定位
	 */
	public void stopLocating() {
		// The field is null after onDestroy, so a late call does nothing.
		if (locationManager != null) {
			locationManager.removeUpdates(this);//移除定位请求
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		startLocating();
	}
	
	
	@Override
	protected void onPause() {
		stopLocating();	
		super.onPause();
	}
	
	
	
	@Override
	protected void onDestroy() {	
		
        // Updates are removed before the manager is destroyed. The field is then nulled so that
        // stopLocating skips it.
        if (locationManager != null) {
        	
            // 移除定位请求
			locationManager.removeUpdates(this);

			// 销毁定位
			locationManager.destory();

		}
		
		locationManager = null;
		
		super.onDestroy();
		
	}
	
	

	private void bindWatchers()
	{
		
		//设置输入起点时的监听器
		
		startInput.addTextChangedListener(new StartPointTextWatcher(this));
		
		//设置输入终点时的监听器
		
		endInput.addTextChangedListener(new EndPointTextWatcher(ActivityAmapNavigationInput.this));
		
	}
	

	private void bindViews()
	{
		
		startInput = (AutoCompleteTextView) findViewById(ResourceUtil.getViewId(self, "txt_start"));
		endInput = (AutoCompleteTextView) findViewById(ResourceUtil.getViewId(self, "txt_end"));
		
	}

	

	/**
	 * 搜索起点和结束点
	 * @param view
	 */
	
	public void doSearch(View view) {	
		
		searchStart();
		
	}

	
	/**
	 * 搜索开始节点。
	 * 
	 *
	 */
	public void searchStart() {	
		
		startText=startInput.getText().toString().trim();
		
		// The search is skipped only when startPoint is set and the text is exactly this label;
		// any edit to the text makes it search by keyword again.
		if(startPoint!=null&&startText.equals("地图上的点"))
		{
			searchEnd();
		}
		else
		{
			// The empty type means any POI type. The city code is whatever the last location fix
			// stored in AppLocation.
			PoiSearch.Query query = new PoiSearch.Query(startText, "",AppLocation.cityCode);
			// 参数依次为搜索关键字、POI搜索类型和搜索的城市编码
					
			progressDialog = ProgressDialog.show(this, null, "正在搜索您所需信息...", true, true);
			
			// Runs the network search off the main thread.
			Thread thread =new Thread(new StartPoiSearchTask(this,query));
			
			thread.start();
			
		}
		
	
		
	}
	
	
	
	
	/**
	 * 结束节点搜索
	 * 
	 *
	 */
	public void searchEnd() {	
		
		endText=endInput.getText().toString().trim();
		
		
		// Same rule as for the start: a set endPoint whose text equals the label skips the search
		// and goes straight to navigation.
		if(endPoint!=null&&endText.equals("地图上的点"))
		{
			startNavigation(startPoint,endPoint);			
		}
		else
		{
			PoiSearch.Query query = new PoiSearch.Query(endText, "",AppLocation.cityCode);
			// 参数依次为搜索关键字、POI搜索类型和搜索的城市编码
					
			progressDialog = ProgressDialog.show(this, null, "正在搜索您所需信息...", true, false);
			// This dialog was created non-cancelable, so the back key does not close it during the
			// end search.
			Thread thread =new Thread(new EndPoiSearchTask(this, query));
			
			thread.start();
			
		}
		

	
		
	}
	
	
	
	
	/**
	 * 显示路径规划界面
	 * 
	 * @param startPoo
	 *            开始点
	 * @param endPoo
	 *            结束点
	 */
	void startNavigation(LatLonPoint startPoo, LatLonPoint endPoo) {
		
		routeStart=startPoo;
		
		routeEnd=endPoo;
		
		Intent intent = new Intent(this, GaodeMapLocationActivity.class);
				
		intent.putExtra("route", true);
				
		startActivityWithAnim(intent);
		
		// Finishing here leaves only the route screen, which receives the endpoints through the
		// static fields set above.
		finish();
	}
	

	void showToast3(String startPoo)
	{
		Toast.makeText(getApplicationContext(), 
					
	               startPoo, Toast.LENGTH_LONG).show();
	}
	
	
	/**
	 * 调换起点和终点。
	 * @param view
	 */
	public void doChange(View view){
		
		// The start text is copied first, because the next line overwrites it.
		String temp=startInput.getText().toString();
		
		startInput.setText(endInput.getText());
		endInput.setText(temp);
		
	}

	/**
	 * The plain Android Location callbacks are left empty; only the AMapLocation callback below
	 * does any work.
	 */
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
	public void onLocationChanged(AMapLocation amapLocationChanged) {
		Double geoLat = amapLocationChanged.getLatitude();
		Double geoLng = amapLocationChanged.getLongitude();		
		Bundle locBundle = amapLocationChanged.getExtras();
		// Without extras, the previously stored city code stays in place.
		if (locBundle != null) {
			AppLocation.cityCode = locBundle.getString("citycode"); // 获取城市代码
		} 
		AppLocation.currentLatLng = new LatLng(geoLat, geoLng);
        
		

	}
	
	

}
