/*
 * Single-method callback carrying only the chosen device's name.
 */
package cc.velleza.core.util;

/**
 * 设备列表中选中一个设备后回调，参数为设备名
 */
public interface DeviceSelectCallback {
	void onDeviceSelected(String deviceName);
}
