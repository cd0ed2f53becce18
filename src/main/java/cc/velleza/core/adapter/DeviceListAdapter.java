/*
 * List adapter showing one row per MobileDevicAndLocation: name with online state, address and
 * last GPS time. Rows are recycled through a ViewHolder stored as the view's tag. The device list
 * starts null, so setDevices must be called before the list asks for a count. setDevices only
 * swaps the reference; the caller notifies the list after changing it.
 */
package cc.velleza.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.util.ResourceUtil;

import java.util.List;

public class DeviceListAdapter extends BaseAdapter {

	private Context context;
	private List<MobileDevicAndLocation> devices;
	private LayoutInflater inflater;

	public void setDevices(List<MobileDevicAndLocation> devices) {
		this.devices = devices;
	}

	public DeviceListAdapter(Context context) {
		super();
		this.context = context;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int position) {

		return devices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Lookups happen once per inflated row; recycled rows reuse the holder from their tag.
		if(convertView == null){
			//inflate layout xml
			convertView = inflater.inflate(ResourceUtil.getLayoutId(context, "devicelistitem"),null);
			
			holder = new ViewHolder();
			//init view
			holder.iconView = (ImageView)convertView.findViewById(ResourceUtil.getViewId(context, "dop"));
			holder.nameView = (TextView)convertView.findViewById(ResourceUtil.getViewId(context, "device_name"));
			holder.locationView = (TextView)convertView.findViewById(ResourceUtil.getViewId(context, "device_location"));
			holder.timeView = (TextView)convertView.findViewById(ResourceUtil.getViewId(context, "location_time"));
			convertView.setTag(holder);
		}else{
			holder =  (ViewHolder)convertView.getTag();
		}
		
		MobileDevicAndLocation item = devices.get(position);
		if(item != null){
			String deviceName = item.getDeviecName();
			// A state of 0 means online, and any other value, for example 1, means offline; both
			// labels come from string resources.
			String deviceStatus = item.getDeviceOnLineState()==0 ? context.getString(ResourceUtil.getStringId(context, "device_state_online")) : context.getString(ResourceUtil.getStringId(context, "device_state_offline"));
			// The name and time prefixes are fixed Chinese text, not string resources.
			holder.nameView.setText("设备名称:" + deviceName + "(" + deviceStatus+")");
			holder.locationView.setText(item.getAddress());
			holder.timeView.setText("最后定位:"+item.getGpsTime());
		}
		
		return convertView;
	}

	private class ViewHolder {

		TextView nameView;
		TextView locationView;
		TextView timeView;
		ImageView iconView;
	}
}
