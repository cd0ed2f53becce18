/*
 * Handler callback given to VellezaCoreConfig.initDeviceInterfaceData. When called, it ignores the
 * message, builds the activity's menu from the freshly loaded caches, then requests the device
 * details.
 */
package cc.velleza.core.activity;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.config.VellezaCoreConfig;

class DeviceDetailHandler implements Handler.Callback {
	
	final DeviceDatailActivity activity;
	
	DeviceDetailHandler(DeviceDatailActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public boolean handleMessage(Message arg0) {
		activity.buildMenu(activity.filterGroups(activity.deviceTypeId, VellezaCoreConfig.DATA_ALL_DEVICE, VellezaCoreConfig.DATA_DEVICE_GROUP));
		
		// 加载当前设备详细信息
		activity.tryToLoadDevice();

		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}

}
