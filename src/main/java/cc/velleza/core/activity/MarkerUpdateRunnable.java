/*
 * Runs on the UI thread after a location poll and moves the device marker and camera to the
 * activity's stored position. In track modes 1 and 2, or when no position exists yet, it takes a
 * new position from the device's offset latitude and longitude; otherwise it keeps the old one. In
 * track mode 2 it also appends the position to the path and draws or refreshes a blue polyline.
 * With no device, it pans to a fixed coordinate at the current zoom.
 */
package cc.velleza.core.activity;

import android.graphics.Color;
import android.util.Log;

import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.util.ResourceUtil;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

/**
 * 标记更新运行任务
 */
class MarkerUpdateRunnable implements Runnable {
	final DeviceLocationTask task;
	private final MobileDevicAndLocation p;
	
	MarkerUpdateRunnable(DeviceLocationTask task, MobileDevicAndLocation p) {
		this.task = task;
		this.p = p;
	}

	public void run() {
		if (p != null) {
			Log.i("画", "绘制界面:"+this.task.activity.trackMode);
			// In other modes the position is left unchanged once set, so the marker stays in place
			// between polls.
			if(this.task.activity.trackMode==1 || this.task.activity.trackMode==2
					|| this.task.activity.position==null) {
				this.task.activity.showToast2(this.task.activity.getResources().getString(ResourceUtil.getStringId(this.task.activity.self, "data_has_update")));
				this.task.activity.position = new LatLng(p.getOffsetLat().doubleValue(), p.getOffsetLng().doubleValue());
			}
			// The first run creates the marker with the activity's icon set, centred on the point;
			// later runs only move it and change its title.
			if (this.task.activity.deviceMarker == null) {
				BitmapDescriptorFactory.fromResource(ResourceUtil.getDrawableId(this.task.activity.self, "smallmrk"));
				MarkerOptions markerOption = new MarkerOptions().position(this.task.activity.position).title(p.getDeviecName()).icons(this.task.activity.markerIcons).anchor(0.5f, 0.5f);
				this.task.activity.deviceMarker = this.task.activity.aMap.addMarker(markerOption);
			} else {
				this.task.activity.deviceMarker.setPosition(this.task.activity.position);
				this.task.activity.deviceMarker.setTitle(p.getDeviecName());
			}
			this.task.activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(this.task.activity.position, this.task.activity.zoomLevel));// 动画移动地图
			// 地图轨迹
			if (this.task.activity.trackMode == 2) {
				// Duplicates are checked only once two points exist: a first poll at A gives [A],
				// and a second poll still at A gives [A, A].
				if (this.task.activity.pathPoints.size() > 1) {
					LatLng lastPos = this.task.activity.pathPoints.get(this.task.activity.pathPoints.size() - 1);
					if (!this.task.activity.position.equals(lastPos)) {// 不一样则添加，一样则不添加，避免出现轨道拉不直的情况。
						this.task.activity.pathPoints.add(this.task.activity.position);
					}
				} else {
					this.task.activity.pathPoints.add(this.task.activity.position);
				}
				// The line is created as soon as two points exist; after that, setPoints replaces
				// its points only while more than two are stored.
				if(this.task.activity.routeLine == null && this.task.activity.pathPoints.size() > 1) {
					PolylineOptions polylineOptions = new PolylineOptions();
					polylineOptions.color(Color.BLUE).width(6).addAll(this.task.activity.pathPoints);
					this.task.activity.routeLine = this.task.activity.aMap.addPolyline(polylineOptions);
				}
				if (this.task.activity.pathPoints.size() > 2) {
					this.task.activity.routeLine.setPoints(this.task.activity.pathPoints);
				}
			}
		} else {
			this.task.activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng(22.5423073294293, 114.08391416072845), this.task.activity.zoomLevel));// 动画移动地图
		}
	}
}
