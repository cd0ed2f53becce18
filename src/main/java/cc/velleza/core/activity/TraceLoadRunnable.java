/*
 * Loads a device's track for a time range off the UI thread. It reads the current device's serial,
 * fetches trace text from the service client, parses the text into the activity's playback points
 * and resets the playback state. It then clears the map, prepares a playback step runnable and
 * asks the UI thread to set up the search panel. Any exception is logged, and the progress dialog
 * is dismissed in the finally block on every path.
 */
package cc.velleza.core.activity;

import android.util.Log;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.util.ServiceClient;

import com.amap.api.maps.model.LatLng;

/**
 * 轨迹加载任务
 */
class TraceLoadRunnable implements Runnable {
	final GaodeMapActivity activity;
	private final String startTime;
	private final String endTime;
	
	TraceLoadRunnable(GaodeMapActivity activity, String startTime, String endTime) {
		this.activity = activity;
		this.startTime = startTime;
		this.endTime = endTime;
	}
	
	public void run() {
		String result = "";
		try {
			ServiceClient client = ServiceClient.getInstance();
			MobileDevicAndLocation currentDevice = VellezaCoreConfig.getCurDevice();
			String deviceNo = currentDevice.getSerialnumber();
			// With an empty serial it shows a toast and returns early, and the finally block still
			// dismisses progress.
			if (deviceNo == null || "".equals(deviceNo)) {// 无设备信息
				activity.self.runOnUiThread(new NoDeviceToastRunnable(this));
				return;
			}
			result = client.fetchDeviceTraceData(deviceNo, startTime, endTime);
			if (result == null || result.equals("")) {// 无数据信息
				activity.self.runOnUiThread(new NoDataRunnable(this));
				return;
			}
			// Old points and the index are reset before parsing, so a new load replaces the
			// previous playback.
			activity.playbackPoints.clear();
			activity.pointIndex = 0;
			activity.active = true;
			// Records are split on ';' and fields on ','. The third and fourth fields are latitude
			// and longitude, so "x,y,30.0,120.0" gives LatLng(30.0, 120.0).
			String[] offLatLng = result.split(";");
			for (int k=0;k<offLatLng.length;k++) {
				String latLng = offLatLng[k];
				String[] points = latLng.split(",");
				double lat = Double.parseDouble(points[2]);
				double lng = Double.parseDouble(points[3]);
				LatLng point = new LatLng(lat, lng);
				activity.playbackPoints.add(point);
			}
			activity.clearMap();// 清理地图。
			activity.loadRunnable = new PlaybackStepRunnable(this, currentDevice);
			activity.self.runOnUiThread(new SearchPanelInit(this));
		} catch (Exception e) {
			Log.e("StartTrace()", e.toString());
		}finally {
			activity.self.runOnUiThread(new DismissProgressRunnable(this));
		}
	}
}
