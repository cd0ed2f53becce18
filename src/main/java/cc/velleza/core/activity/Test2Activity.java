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
				// Loads the menu before it returns, so the opener below finds it.
				VellezaCoreConfig.initDeviceInterfaceData(this, null);
			}
			
			new Thread(new DeviceMenuOpener(this)).start();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
}
