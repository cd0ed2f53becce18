/*
 * Lists places near the device's current position that match a keyword passed in the launching
 * intent under "items". onCreate sets up the map manager, starts a LocationClient that asks for a
 * fix every 5000 ms, and readies an MKSearch built with a PoiSearchListener. The first fix, when
 * extras are present, sets the static searchCenter and runs SearchTask, which searches within 5000
 * of that point. populateResults turns poiList into rows holding name, phone, address and distance
 * from the latest fix. Without extras no search is started.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import cc.velleza.core.baidu.GeoUtil;
import cc.velleza.core.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class App_FoundListActivity extends BaseActivity {

	private TextView titleView;
	private ImageView returnButton;
    private BDLocation location;

	private Bundle extras;
	private LocationClient locationClient;
	private LocationData locationData;
	private ListView resultList;
	
	private BDLocationListener locationListener = new BDLocationListener() {
		// Fixes arrive on the main thread, after onCreate: the first one starts the nearby search.
		@Override
		public void onReceiveLocation(BDLocation fix) {
			location = fix;
			// Degrees become integer microdegrees for GeoPoint, truncated toward zero: a latitude
			// of 31.2304567 becomes 31230456.
			currentPoint = new GeoPoint((int) (fix.getLatitude() * 1e6), (int) (fix.getLongitude() * 1e6));
			// hasLocation is set only after this check, so later fixes from the periodic scan keep
			// updating location but never start another search.
			if (!hasLocation && extras != null) {
				searchCenter = currentPoint;
				new SearchTask().execute();
			}
			hasLocation = true;
		}

		@Override
		public void onReceivePoi(BDLocation poi) {
		}
	};
	
	public GeoPoint currentPoint;
	//原始位置
	public static GeoPoint startPoint;
	//中心点
	public static GeoPoint searchCenter;
	
	private MKSearch search;
	
	/**
	 * False until the first fix; onReceiveLocation both reads and sets it.
	 */
	public boolean hasLocation;
	
	private BMapManager mapManager;
	Button mapButton;
	
	public void initBaiduMap() {
		mapManager = new BMapManager(this);
		mapManager.init("YOUR_BAIDU_MAP_KEY", null);
		mapManager.start();
		this.registerActivity();
		/**
		 * 初始化地图,设置key值
		 */

	}
	
	private AdapterView.OnItemClickListener itemClickListener = new PoiItemClickListener(this);
	

	
	ArrayList<MKPoiInfo> poiList;
	private ArrayList resultData;
	
	Handler handler = new SearchResultHandler(this);
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(self, "foundlist_activity"));
		this.registerActivity();
		findViews();
		bindListeners();
	    // Must run before search.init below, which takes mapManager; calling it later would hand
	    // that call a null manager.
	    initBaiduMap();
	    
	    initLocation();
	    search = new MKSearch();    
	    search.init(mapManager, new PoiSearchListener(this));
	     extras = this.getIntent().getExtras();
	    if (extras != null) {
	    handler.sendEmptyMessage(0);
	    // 关闭地图查看按钮
	    mapButton.setVisibility(View.GONE);
	    // Asks for a fix now rather than waiting for the first scan period.
	    locationClient.requestLocation();
		    // The location listener sets the search centre and starts the search when the
		    // first fix arrives.
	    	titleView.setText(extras.get("items").toString());
	    }

	}
	
    class SearchTask extends AsyncTask<Void,Void,Void>{

		@Override
		protected Void doInBackground(Void... params) {
			// extras is non-null here, because the listener starts this task only when extras is
			// non-null.
			String keyW = extras.get("items").toString();
			
			// Runs off the UI thread; results are not returned here but go to the listener given
			// to search.init.
			search.poiSearchNearBy(keyW, searchCenter, 5000);
			return null;
		}
		
	}
	
	
	@Override
	protected void onResume() {		
		super.onResume();
	}	

	@Override
	protected void onDestroy() {
		// Unregistered before the client stops, so no fix reaches this activity once it is being
		// destroyed.
		locationClient.unRegisterLocationListener(locationListener);
		locationClient.stop();
		super.onDestroy();
	}

	
	@Override
	public void btn_rentun(View view) {
		this.finish();
	}
	
	private void bindListeners() {
		resultList.setOnItemClickListener(itemClickListener);
	}
	

	// 根据搜索结果填充列表
	    final void populateResults() {
		// Rebuilt on each call, so earlier rows are dropped; when poiList is null the list gets an
		// adapter with no rows.
		resultData = new ArrayList();
		if(poiList != null){
		String distance;
		for (int i = 0; i <poiList.size(); i++) {
			HashMap item = new HashMap<String, String>();
			MKPoiInfo mkPoi = poiList.get(i);
			item.put("name", mkPoi.name);
			item.put("phone",mkPoi.phoneNum);
			item.put("address", mkPoi.address);
			// Distance needs the latest fix; until one arrives every row gets an empty distance.
			if(this.location != null){	
				// GeoUtil takes longitude before latitude; POI coordinates are turned back into
				// degrees, e.g. 116404000 / 1e6 = 116.404.
				distance = GeoUtil.getDistance(location.getLongitude(), location.getLatitude(), 
						mkPoi.pt.getLongitudeE6()/1e6, mkPoi.pt.getLatitudeE6()/1e6);
				
			}else {
				distance = "";
			}
			if(!"".equals(distance)){
				item.put("long", distance);
				}
			else{
				item.put("long", "");
			}
			resultData.add(item);
		   }
		}
		PoiAdapter adapter = new PoiAdapter(this, resultData);
		resultList.setAdapter(adapter);
	}
	
	private void findViews() {
		mapButton = (Button) this.findViewById(ResourceUtil.getViewId(appContext, "btn_mapview"));
		titleView = (TextView) this.findViewById((ResourceUtil.getViewId(appContext,"tv_title")));
		returnButton = (ImageView) this
				.findViewById((ResourceUtil.getViewId(appContext, "iv_return")));
		resultList = (ListView) this.findViewById((ResourceUtil.getViewId(appContext, "lv_searchresult")));
	}
	
	/**
	 * Offsets the drawable id of icon_marka by the row position, so row 0 uses icon_marka itself
	 * and row n the id n above it.
	 */
	private int getIconResId(int pos) {
		return ResourceUtil.getDrawableId(appContext, "icon_marka") + pos;
	}

	private class PoiAdapter extends BaseAdapter {

		private Context context;
		private ArrayList<HashMap<String, Object>> items;

		public PoiAdapter(Context context, ArrayList<HashMap<String, Object>> items) {
			this.context = context;
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the row map.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A row is inflated only when no recycled view is offered; otherwise the ViewHolder
			// kept in its tag spares repeated findViewById lookups.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "foundlist_items"),null);
				holder.nameView = (TextView) convertView.findViewById(ResourceUtil.getViewId(context, "tv_name"));
				holder.phoneView =  (TextView) convertView.findViewById(ResourceUtil.getViewId(context,"tv_phone"));
				holder.phoneView.setSelected(true);
				holder.addressView =  (TextView) convertView.findViewById(ResourceUtil.getViewId(context,"tv_adress"));
				holder.longitudeView =  (TextView) convertView.findViewById(ResourceUtil.getViewId(context,"tv_long"));
				
				holder.icon = (ImageView) convertView.findViewById(ResourceUtil.getViewId(context, "iv_found"));
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.icon.setImageResource(getIconResId(position));
			// Each value must be non-null, since toString on a null entry throws
			// NullPointerException.
			holder.nameView.setText(items.get(position).get("name").toString());
			holder.phoneView.setText(items.get(position).get("phone").toString());
			holder.addressView.setText(items.get(position).get("address").toString());
			holder.longitudeView.setText(items.get(position).get("long").toString()+"");
			return convertView;
		}

		
		class ViewHolder {
			 public TextView nameView,phoneView,addressView,longitudeView;
			 public ImageView icon;
		}
	}
	
	private void initLocation(){
		locationClient = new LocationClient(this);
		locationData = new LocationData();
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();	
		option.setOpenGps(true);
		// bd09ll requests Baidu coordinates in degrees, which the listener then scales to
		// microdegrees.
		option.setCoorType("bd09ll");
		option.setScanSpan(5000);
		locationClient.setLocOption(option);
		locationClient.start();
    }
}
