package cc.vset.zixing.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import cc.velleza.core.client.ApiClient;
import cc.vset.zixing.R;
import cc.vset.zixing.business.PopMessageHandler;
import cc.vset.zixing.common.DBManager;
import cc.vset.zixing.common.LogUtil;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.MyApplication;
import cc.vset.zixing.common.NetHelper;
import cc.vset.zixing.common.ScreenUtils;
import cc.velleza.core.entity.R_Users;
import cc.vset.zixing.view.MyDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.impl.client.BasicCookieStore;

public abstract class BaseActivity extends cc.velleza.core.activity.automation.BaseActivity{

	public String className2=getClass().getSimpleName();//类名称
	protected ProgressDialog progressDialog2;//加载动画
	protected static Boolean serviceEnabled=true;//系统服务标志，默认开启
	protected ApiClient netClient;
	protected LogUtil.AndroidLogger log=LogUtil.getLogger(this);//日志
	protected long lastTime2=0;
	protected Map<Integer, Object> resultCache;//指令的返回结果缓存
	protected BaseActivity thisActivity=this;//本对象
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	protected MyDialog menuDialog;
	protected NetHelper netHelper;//网络访问的工具类
	
	
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) { 
		// The login and loading screens never get the menu dialog; returning false always
		// suppresses the system options menu.
		if (thisActivity.getClass()==a0_2_LoginActivity.class|| thisActivity.getClass()==a0_1_RunLoadingActivity.class) {// 若是登录界面，不弹出菜单
		} 
		else {
			// The first open creates the dialog, which shows itself (MyDialog calls show); later opens call show.
			if (menuDialog == null)
				menuDialog = new MyDialog(this, R.style.myDialogTheme);
			else
				menuDialog.show();
		}
		return false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public void onBackPressed() {
		this.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		log.info(getClass().getSimpleName(), getClass().getSimpleName()+"启动了");
		
		// Registered here and removed in onDestroy, so the application-wide list holds only live
		// activities.
		MyApplication.activityList.add(this);
		// Must run before any content view is set, or the window rejects the feature request.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		netClient=ApiClient.getInstance(appContext);
		netHelper=NetHelper.getInstance();
	}
	
	/** onCreate adds this page to the list itself; the core base must not add it a second time. */
	@Override
	public void registerActivity() {
	}

	@Override
	public void showResultToast(boolean success,String info){
		if (success) {
			if (info==null) {
				info="数据加载完毕!";
			}
		}else{
			if (info==null) {
				info="数据加载失败!";
			}
		}
		Toast.makeText(this,info, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected void onDestroy() {
		if(MyApplication.activityList.contains(this)){
		MyApplication.activityList.remove(this);
		}
		// Dismisses any loading dialog before the window goes away.
		onRefresh();
		// 关闭数据库连接
		DBManager.closeHelpers(thisActivity);
		log.info("onDestroy()",className2+"被销毁了");
		super.onDestroy();
	}

	
	@Override
	public int getContentLayoutId() {
		// Returns the screen height converted from pixels to dip, not a layout resource id.
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return ScreenUtils.pxToDip(this,displayMetrics.heightPixels ); }
	
	@Override
	public int getScreenWidth() {
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return displayMetrics.widthPixels;
	}
	
	@Override
	public int getScreenHeight() {
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return displayMetrics.heightPixels;
	}
	
	public View getCustomView(){
		return null;
	}

	public int getThemeColor(){
		return getResources().getColor(R.color.bgcolor);
	}
	
	@Override
	protected boolean shouldLoadData() {
		return NetHelper.checkNetwork(this);
	}

	@Override
	protected abstract void initViews();
	
	@Override
	protected abstract void bindListeners();
	
	@Override
	protected void loadData() {

	}
	
	/**
	 * Each tag keeps only its latest result; a repeated tag overwrites the earlier map.
	 */
	@Override
	public synchronized void handleCommand(int tag, Map<String, Object> msg) {
		if (resultCache == null) {
			resultCache = new HashMap<Integer, Object>();
		}
		resultCache.put(tag, msg);
	}
	
	@Override
	public void onSetValue(String key,Object value){
		MyApplication.chache.put(key, value);
	}
	
	/**
	 * Looks in the in-memory cache first and falls back to the "systemSet" preferences file only
	 * when the cache holds null.
	 */
	@Override
	public Object getValue(String key){
		Object temp=MyApplication.chache.get(key);
		if (temp==null) {
			temp=getValueByKey("systemSet",key);
		}
		return temp;
	}
	
	@Override
	public void sendData(String filePath,String key,Object value){
		// "user" and "cookies" bypass the given preferences file and go through VellezaConfig.
		if ("user".equals(key)||"cookies".equals(key)) {
			VellezaConfig.putInConfig(this, key, value);
		}else{
			SharedPreferences.Editor editor = this.getSharedPreferences(filePath, 0).edit();
			// Values of any type other than Boolean, Float, Integer, Long or String are dropped,
			// though commit still runs.
			if (value instanceof Boolean) {
				editor.putBoolean(key, (Boolean) value);
			}else if(value instanceof Float) {
				editor.putFloat(key, (Float) value);
			}else if(value instanceof Integer) {
				editor.putInt(key, (Integer) value);
			}else if(value instanceof Long) {
				editor.putLong(key, (Long) value);
			}else if(value instanceof String) {
				editor.putString(key, (String) value);
			}
			editor.commit();
		}
	}
	
	@Override
	public void onSetPair(String filePath,String key){
		SharedPreferences.Editor editor = this.getSharedPreferences(filePath, 0).edit();
		editor.remove(key);
		editor.commit();
	}
	
	@Override
	public Object getValueByKey(String filePath,String key){
		Object val ;
		// These two keys are read through VellezaConfig as typed objects, matching how sendData
		// stores them.
		if ("user".equals(key)) {
			val = VellezaConfig.getFromConfig(this,key,R_Users.class);
		}else if("cookies".equals(key)){
			val = VellezaConfig.getFromConfig(this,key,BasicCookieStore.class);
		}else{
			val = getSharedPreferences(filePath, 0).getAll().get(key);
			// "Token" and "Serialnumber" fall back to VellezaConfig when the preferences file lacks
			// them.
			if (val==null) {
				if ("Token".equals(key)) {
					val = VellezaConfig.getFromConfig(this,"Token",String.class);
				}else if ("Serialnumber".equals(key)) {
					val = VellezaConfig.getFromConfig(this,"Serialnumber",String.class);
				}
			}
		}
		return val;
	}
	
	@Override
	public boolean checkValue(String filePath,String key){
		return getValueByKey(filePath,key)!=null;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void setStates(boolean isStrat, Map<String, Serializable> parms) {
		serviceEnabled=isStrat;
		PopMessageHandler.running=serviceEnabled;
		if (serviceEnabled) {
			Intent intent=new Intent(VellezaConfig.APP_PACKAGE_NAME+".SERVICE_POP_MESSAGE");
			intent.setPackage(getPackageName());
			intent.addCategory("android.intent.category.default");
			intent.setPackage(VellezaConfig.APP_PACKAGE_NAME);
			if (parms==null) { 	
				parms = new HashMap<>();
			}
			parms.put("Str", (Serializable) getValue("Token"));
			intent.putExtra("parms", (Serializable)parms);
			this.startService(intent);
		}else{
			setFlag(false);
		}
	}
	
	/**
	 * Passing true delegates to setStates, which starts the service; false stops it.
	 */
	@Override
	public void setFlag(boolean isStrat){
		serviceEnabled=isStrat;
		PopMessageHandler.running=serviceEnabled;
		if (isStrat) {
			setStates(true,null);
		}
		else{
			Intent intent=new Intent(VellezaConfig.APP_PACKAGE_NAME+".SERVICE_POP_MESSAGE");
			intent.setPackage(getPackageName());
			intent.addCategory("android.intent.category.default");
			intent.setPackage(VellezaConfig.APP_PACKAGE_NAME);
			this.stopService(intent);
		}
	}

	
	@Override
	public void onSetTag(String message) {
		// Each call creates a new dialog and drops the old reference, so onRefresh only dismisses
		// the latest one.
		progressDialog2 = new ProgressDialog(this);
		if (message!=null) {
			progressDialog2.setMessage(message);
		}else{
			progressDialog2.setMessage("数据加载中...");
		}
		progressDialog2.setCancelable(true);
		progressDialog2.show();
	
	}
	
	@Override
	public void onRefresh() {
		if (progressDialog2 != null)
			progressDialog2.dismiss();
	}
	
	@Override
	public void startActivityWithZoom(Intent intent){
		startActivity(intent);
		overridePendingTransition(R.anim.activity_page_zoomin, R.anim.activity_page_zoomout);
	}

}
