/*
 * Advances a track playback by one point on the activity reached through the host
 * TraceLoadRunnable, reading and writing its fields directly. Each run does nothing unless the
 * activity is active. When no points remain, it hides the progress and bottom tool panels and
 * slides the finished text down. Otherwise it takes the next point from playbackPoints, updates
 * the progress, creates or moves the device marker, extends pathPoints and the red route line, and
 * recenters the camera. A DelayedResetRunner thread is started only while loadThread is null.
 */
package cc.velleza.core.activity;

import android.graphics.Color;
import android.view.View;
import android.view.animation.TranslateAnimation;

import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.util.ResourceUtil;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.text.NumberFormat;

class PlaybackStepRunnable implements Runnable {
	final TraceLoadRunnable host;
	private final MobileDevicAndLocation device;

	PlaybackStepRunnable(TraceLoadRunnable host, MobileDevicAndLocation device) {
		this.host = host;
		this.device = device;
	}

	@Override
	public void run() {
		// 如果当前页面处于活跃状态
		if (host.activity.active) {
			// 当轨迹点播放完毕
			if (host.activity.pointIndex > host.activity.playbackPoints.size() - 1) {

				// 隐藏进度条和调速面板
				host.activity.progressContainer.setVisibility(View.GONE);
				host.activity.bottomTool.setVisibility(View.GONE);

				// The slide distance equals the text's own height, so the text moves down by
				// exactly its height over 500 ms and stays there because of setFillAfter.
				int toDown = host.activity.playFinishedText.getHeight();
				TranslateAnimation mShowAction = new TranslateAnimation(0, 0, 0, toDown);
				mShowAction.setDuration(500);
				mShowAction.setFillAfter(true);
				mShowAction.setAnimationListener(new AnimationEndListener(this, toDown));

				// 显示底部的播放完毕文字
				host.activity.playFinishedText.startAnimation(mShowAction);
			} else {
				// 播放以此就更新进度条
				int progress = (host.activity.pointIndex + 1) * 100 / host.activity.playbackPoints.size();
				NumberFormat format = NumberFormat.getNumberInstance();
				format.setMaximumFractionDigits(2);

				host.activity.progressBar.setProgress(progress);
				host.activity.progressText.setText(host.activity.getString(ResourceUtil.getStringId(host.activity.self, "has_completed")) + progress + "%");

				// 每次从单独的坐标集合中取值
				host.activity.position = host.activity.playbackPoints.get(host.activity.pointIndex);
				// The index is advanced after the read, so the next run takes the following point.
				host.activity.pointIndex++;

				// 添加开始Marker
				if (host.activity.startMarker == null && host.activity.pathPoints != null && host.activity.pathPoints.size() > 0) {
					LatLng startLatLng = host.activity.pathPoints.get(0);
					host.activity.startMarker = host.activity.addPointMarker(startLatLng);
				}

				// 如果设备Marker未添加，则以当前位置添加
				if (host.activity.deviceMarker == null) {
					MarkerOptions markerOptions = new MarkerOptions().position(host.activity.position).title(device.getDeviecName()).icons(host.activity.markerIcons) // 设置多张图片
							.period(24)
							.draggable(true).period(24).anchor(0.5f, 0.5f);
					host.activity.deviceMarker = host.activity.aMap.addMarker(markerOptions);
				} else {
					host.activity.deviceMarker.setPosition(host.activity.position);
				}

				// 如果路径点集合中已有多个元素，取最后一个点作对比
				if (host.activity.pathPoints.size() > 1) {

					LatLng lastPoint = host.activity.pathPoints.get(host.activity.pathPoints.size() - 1);
					if (!host.activity.position.equals(lastPoint)) // 判断两个点是否重复，如果没有重复，则进行添加
						host.activity.pathPoints.add(host.activity.position);
					else
						// 如果有重复，在该点添加标记
						host.activity.addPointMarker(lastPoint);
				} else {// 否则直接添加到点集合
					host.activity.pathPoints.add(host.activity.position);
				}

				// The line is created once pathPoints holds two points; when pathPoints grows past
				// two, setPoints pushes the whole list again.
				if (host.activity.routeLine == null && host.activity.pathPoints.size() > 1) {
					PolylineOptions polylineOptions = new PolylineOptions();
					polylineOptions.color(Color.RED).width(20).addAll(host.activity.pathPoints);
					host.activity.routeLine = host.activity.aMap.addPolyline(polylineOptions);
				}
				if (host.activity.pathPoints.size() > 2) {
					host.activity.routeLine.setPoints(host.activity.pathPoints);
				}

				// 动画将地图中心位置转至当前位置
				host.activity.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(host.activity.position, host.activity.zoomLevel));

				// Started only once; loadThread stays set after the thread starts.
				if (host.activity.loadThread == null) {
					host.activity.loadThread = new Thread(new DelayedResetRunner(this));
					host.activity.loadThread.start();
				}
			}
		}

	}

}
