/*
 * One map point whose tap fills the shared popup with the stored address and phone, moves the
 * popup to the point and shows it. setAddress and setPhone must run before the tap for their text
 * to appear; until then the popup text views get null.
 */
package cc.velleza.core.baidu;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import cc.velleza.core.util.ResourceUtil;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 地图上的一个地点；点击时在该点显示弹出框（地址 map_bubbleTitle、电话 map_bubbleText）。
 */
public class PointItemOverlay extends ItemizedOverlay<OverlayItem> {
	private final View popupView;
	private final GeoPoint point;
	private String phone;
	private String address;

	public PointItemOverlay(Drawable marker, MapView mapView, View popupView, GeoPoint point) {
		super(marker, mapView);
		this.popupView = popupView;
		this.point = point;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	protected boolean onTap(int index) {
		setText("map_bubbleTitle", address);
		setText("map_bubbleText", phone);
		// Anchors the popup at point with a vertical offset of -10; updateViewLayout requires
		// popupView to already be a child of the map view.
		mMapView.updateViewLayout(popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, point, 0, -10, 81));
		popupView.setVisibility(View.VISIBLE);
		return true;
	}

	/**
	 * Resolves the view id by name at run time; a missing view, or one that is not a TextView, is
	 * skipped without error.
	 */
	private void setText(String idName, String text) {
		View view = popupView.findViewById(ResourceUtil.getId(popupView.getContext(), idName));
		if (view instanceof TextView)
			((TextView) view).setText(text);
	}
}
