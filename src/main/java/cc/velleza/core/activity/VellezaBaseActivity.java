/*
 * Base activity for the library's screens. onCreate removes the title bar, caches the context,
 * resources and ServiceClient singleton, reads the config class name and registers the activity
 * with VellezaCoreApplication; onDestroy removes it from that list. Most hooks, such as getValue,
 * sendData, checkValue and handleCommand, are empty defaults returning null or false. The class
 * also resolves the current serial number and maps short screen names to the app's real activity
 * classes.
 */
package cc.velleza.core.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import cc.velleza.core.activity.automation.BaseActivity;
import cc.velleza.core.config.VellezaCoreApplication;
import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.R_Users;
import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.util.ServiceClient;

import java.io.Serializable;
import java.util.Map;

public class VellezaBaseActivity extends FragmentActivity {

	/**
	 * The same object as this, exposed so helper classes can use the activity as a context.
	 */
	public VellezaBaseActivity self = this;
	protected void onInitData(){
		
	}

	public void startActivityWithAnim(Intent intent) {
		this.startActivity(intent);
		// appContext is set in onCreate, so these transitions work only after onCreate has run.
		overridePendingTransition(ResourceUtil.getAnimId(appContext, "activity_open_enter"), ResourceUtil.getAnimId(appContext, "activity_open_exit"));
	}

	public void startActivityWithZoom(Intent intent) {
		this.startActivity(intent);
		overridePendingTransition(ResourceUtil.getAnimId(appContext, "activity_page_zoomin"), ResourceUtil.getAnimId(appContext, "activity_page_zoomout"));
	}
	
	
	public int getContentLayoutId(){
		return 0;
	}
	
	protected boolean shouldLoadData() {
		return false;
	}
	
	public synchronized void handleCommand(int code, Map<String, Object> data){
		
	}
	
	
	// 上一页按钮事件
	public void do_return(View v) {
		this.finish();
	}
	
	public void btn_rentun(View view) {
		this.finish();
	}
	
	public void setFlag(boolean isRunning){
		
	}
	
	public Context appContext;
	public Resources resources;
	public ServiceClient manager;
	
	public String getSerialNumber(){
		String serialNumber = null;
		if(VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_XSK){
			// XSK projects take the serial from the stored user record; the other projects take it
			// from the current device and return null when there is none.
			R_Users user = (R_Users) VellezaCoreConfig.convertObjectToOtherPackage(R_Users.class, userValue());
			serialNumber = user.getSerialnumber();
		}else{
			MobileDevicAndLocation device = this.getCurDevice();
			if(device != null)
				serialNumber = device.getSerialnumber();
		}
		
		return serialNumber;
	}

	/**
	 * "user" as this activity supplies it through getValue, else from the app's config store, where
	 * the XSK login keeps it.
	 */
	private Object userValue() {
		// The base getValue always returns null, so unless a subclass supplies "user", the value
		// comes from the reflective getFromConfig call taking (Context, String, Class).
		Object user = this.getValue("user");
		if (user == null)
			user = VellezaCoreConfig.callMethod(VellezaCoreConfig.getVellezaConfigClassName(), "getFromConfig",
					new Class<?>[] { Context.class, String.class, Class.class }, new Object[] { this, "user", R_Users.class });
		return user;
	}

	public void setStates(boolean hasData, Map<String, Serializable> props){
		
	}
	// 获取字符串资源
	public String getStringById(int resId) {
		return getResources().getString(resId);
	}
	
	public void onSetValue(String key, Object value){
		
	}
	
	/**
	 * 从当前activity注册的位置取值
	 * @param key
	 * @return
	 */
	public Object getValue(String key){
		return null;
	}
	
	/**
	 * 向当前activity注册的位置传值
	 * @param key 目标位置
	 * @param code 命令代码
	 * @param value 要传递的值
	 */
	public void sendData(String key, String code, Object value){
		
	}
	
	public void onSetTag(String key){
		
	}
	
	/**
	 * 获取数据
	 * @param key
	 * @param serialNumber 当前拥有数据的设备标识号 
	 * @return
	 */
	public Object getValueByKey(String key, String serialNumber){
		
		return null;
	}
	
	/**
	 * 保存手机号、设备号与标识的匹对
	 * @param key
	 * @param serialNumber
	 */
	public void onSetPair(String key, String serialNumber){
		
	}
	
	/**
	 * 手机号、设备号与标识的匹对是否存在
	 * @param key
	 * @param serialNumber
	 * @return
	 */
	public boolean checkValue(String key, String serialNumber){
		return false;
	}
	
	
	public void onRefresh(){
		
	}

	// 显示Toast提示，自动取消
	public void showToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	public void btn_logout(View view) {
		
	}
	
	public void btn_return(View view) {
		this.finish();
	}
	

	// 注册每一个添加的Activity
	public void registerActivity() {
		VellezaCoreApplication.addActivity(self);
	}
	
	public String configClassName = null;
	
	/**
	 * getClass is evaluated on the instance, so this holds the subclass's simple name.
	 */
	public String className = this.getClass().getSimpleName();
	/**
	 * Reused by both screen-size methods and refreshed on each call.
	 */
	private DisplayMetrics metrics = new DisplayMetrics();

	@Override
	protected void onCreate(Bundle arg0) {
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(arg0);
		
		appContext = this;
		resources = getResources();
		manager = ServiceClient.getInstance();
		
		configClassName = VellezaCoreConfig.getVellezaConfigClassName();
		
		
		
		// Registration comes last, after the cached fields are ready.
		registerActivity();
	}

	
	public int getScreenWidth(){
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}
	
	public int getScreenHeight(){
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}
	
	public MobileDevicAndLocation getCurDevice(){
		return VellezaCoreConfig.getCurDevice();
	}

	
	// 将该Activity从集合中去除
	@Override
	protected void onDestroy() {
		if (VellezaCoreApplication.activityList.contains(this))
			VellezaCoreApplication.activityList.remove(this);
		super.onDestroy();
	}
	
	/**
	 * Looks up the class named by appActivityName; returns null if it does not exist.
	 */
	public Class<? extends BaseActivity> getActivityClass(String activityName){
		Class<? extends BaseActivity> activityClass = null;
		try {
			// ClassNotFoundException arises only when appActivityName falls back to a name no
			// class has; null is returned then.
			activityClass = (Class<? extends BaseActivity>) Class.forName(appActivityName(this, activityName));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return activityClass;
	}

	/**
	 * The class name of the app's screen called activityName: APP_PACKAGE_NAME + ".activity." + activityName
	 * when that class exists, else the manifest activity whose simple name ends in "_" + activityName
	 * (the app prefixes its screen names, e.g. a0_2_LoginActivity for LoginActivity).
	 */
	public static String appActivityName(Context context, String activityName) {
		// The plain package path is tried first and wins whenever such a class loads.
		String name = VellezaCoreConfig.APP_PACKAGE_NAME + ".activity." + activityName;
		try {
			Class.forName(name);
			return name;
		} catch (ClassNotFoundException e) {
			// not under the plain name: look through the app's declared activities
		}
		try {
			ActivityInfo[] activities = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
			// The first declared activity with the suffix wins. If none matches or the package
			// lookup fails, the plain name is returned even though no class has it.
			for (int i = 0; activities != null && i < activities.length; i++) {
				if (activities[i].name.endsWith("_" + activityName))
					return activities[i].name;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return name;
	}
}
