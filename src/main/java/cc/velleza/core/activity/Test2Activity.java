/*
 * Test screen that starts loading the device data with no callback when either cache is empty and
 * sleeps six seconds in onCreate. It then starts DeviceMenuOpener on a new thread; an interrupted
 * sleep skips that start.
 */
package cc.velleza.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.util.ResourceUtil;

public class Test2Activity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(ResourceUtil.getLayoutId(Test2Activity.this, "activity_test2"));
		
		try {
			if(VellezaCoreConfig.DATA_ALL_DEVICE == null || VellezaCoreConfig.DATA_DEVICE_GROUP == null){ 
				VellezaCoreConfig.initDeviceInterfaceData(this, null);
				Thread.sleep(6000);
			}
			
			new Thread(new DeviceMenuOpener(this)).start();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
