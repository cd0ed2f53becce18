/*
 * Adds nothing to DeviceListAdapter; only the class name differs.
 */
package cc.velleza.core.adapter;

import android.content.Context;

/**
 * 设备列表适配器（同 DeviceListAdapter）。
 */
public class DeviceAdapter extends DeviceListAdapter {

	public DeviceAdapter(Context context) {
		super(context);
	}
}
