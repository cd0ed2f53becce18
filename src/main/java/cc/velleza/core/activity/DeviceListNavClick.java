/*
 * Opens the device list activity that matches the configured project type, finding the class by
 * name. For the XSK project type the click does nothing.
 */
package cc.velleza.core.activity;

import android.content.Intent;
import android.view.View;

import cc.velleza.core.config.VellezaCoreConfig;

/**
 * 
 * 功能描述：跳转到设备列表页面
 * 
 */
class DeviceListNavClick implements View.OnClickListener {

	final DeviceDatailActivity host;

	
	DeviceListNavClick(DeviceDatailActivity host){
		this.host=host;
	}
	
	
	public void onClick(View arg0) {

		if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_XSK) {

		} else {
			Intent intent = null;
			Class clazz=null;
			// The two project types ask for differently cased activity names, "DeviceListActivity"
			// and "DevicelistActivity".
			if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_CLOUDHEALTH) {
				clazz=host.getActivityClass("DeviceListActivity");
			}else if(VellezaCoreConfig.PROJECT_TYPE ==VellezaCoreConfig.PROJECT_TYPE_SHOUKUXING){
				clazz=host.getActivityClass("DevicelistActivity");
			}
			// The intent is built from the application context, not from the activity.
			intent = new Intent(host.getApplicationContext(), clazz);
			host.startActivity(intent);
		}
	}

}
