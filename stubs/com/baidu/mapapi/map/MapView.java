// Stand-in for Baidu map SDK v2 com.baidu.mapapi.map.MapView: keeps its overlays, centre and zoom, lays out child views.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	GeoPoint center = new GeoPoint(39915000, 116404000);
	float zoom = 12;
	private boolean builtInZoomControls;

	/** A child aligned (Gravity) to a map point when point is set, else to the view's edges; then moved by x, y pixels. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public GeoPoint point;
		public int x;
		public int y;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment) {
			super(width, height);
			this.point = point;
			this.x = x;
			this.y = y;
			this.alignment = alignment;
		}
	}

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public float getZoomLevel() {
		return zoom;
	}

	/**
	 * Only records the flag, so no zoom buttons appear in this stub, unlike Baidu's MapView, which
	 * shows its built-in zoom controls.
	 */
	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	/** Redraws after overlays or their data changed. */
	public void refresh() {
		// Only lays out the child views again and redraws the view; nothing draws map tiles or
		// overlay graphics here, unlike Baidu's MapView, which renders them.
		requestLayout();
		invalidate();
	}

	/**
	 * Empty in this stub, while Baidu's MapView pauses its map rendering here and resumes it in
	 * onResume.
	 */
	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
		overlays.clear();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		Rect out = new Rect();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ViewGroup.LayoutParams p = child.getLayoutParams();
			LayoutParams lp = p instanceof LayoutParams ? (LayoutParams) p : new LayoutParams(p.width, p.height, null, 0, 0, 0);
			Rect container = new Rect(0, 0, r - l, b - t);
			if (lp.point != null) {
				Point s = toPixels(lp.point);
				container.set(s.x, s.y, s.x, s.y);
			}
			Gravity.apply(lp.alignment, child.getMeasuredWidth(), child.getMeasuredHeight(), container, out);
			out.offset(lp.x, lp.y);
			child.layout(out.left, out.top, out.right, out.bottom);
		}
	}

	/** A tap goes to the item or own position under it, else to each item layer's onTap(GeoPoint, MapView). */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event is consumed but only a finger lift is acted on, so the map cannot be dragged
		// or pinch-zoomed here, unlike Baidu's MapView.
		if (event.getAction() != MotionEvent.ACTION_UP)
			return true;
		int x = (int) event.getX(), y = (int) event.getY();
		for (int i = overlays.size() - 1; i >= 0; i--) {
			Overlay o = overlays.get(i);
			if (o instanceof ItemizedOverlay) {
				ItemizedOverlay<?> layer = (ItemizedOverlay<?>) o;
				for (int k = layer.size() - 1; k >= 0; k--)
					if (near(layer.getItem(k).getPoint(), x, y, layer.getItem(k).getMarker()) && layer.onTap(k))
						return true;
			} else if (o instanceof MyLocationOverlay) {
				LocationData d = ((MyLocationOverlay) o).getMyLocation();
				if (d != null && near(new GeoPoint((int) (d.latitude * 1E6), (int) (d.longitude * 1E6)), x, y, ((MyLocationOverlay) o).marker)
						&& ((MyLocationOverlay) o).dispatchTap())
					return true;
			}
		}
		GeoPoint point = fromPixels(x, y);
		for (int i = overlays.size() - 1; i >= 0; i--)
			if (overlays.get(i) instanceof ItemizedOverlay && ((ItemizedOverlay<?>) overlays.get(i)).onTap(point, this))
				return true;
		return true;
	}

	private boolean near(GeoPoint p, int x, int y, Drawable marker) {
		Point s = toPixels(p);
		int reach = marker != null ? Math.max(marker.getIntrinsicWidth(), marker.getIntrinsicHeight()) : 0;
		reach = Math.max(reach, 30);
		return Math.abs(s.x - x) <= reach && Math.abs(s.y - y) <= reach;
	}

	/** Web Mercator screen position of a point, the centre in the middle of the view. */
	private Point toPixels(GeoPoint p) {
		double scale = 256 * Math.pow(2, zoom);
		double dx = (mercatorX(p.getLongitudeE6()) - mercatorX(center.getLongitudeE6())) * scale;
		double dy = (mercatorY(p.getLatitudeE6()) - mercatorY(center.getLatitudeE6())) * scale;
		return new Point((int) Math.round(getWidth() / 2.0 + dx), (int) Math.round(getHeight() / 2.0 + dy));
	}

	private GeoPoint fromPixels(int x, int y) {
		double scale = 256 * Math.pow(2, zoom);
		double mx = mercatorX(center.getLongitudeE6()) + (x - getWidth() / 2.0) / scale;
		double my = mercatorY(center.getLatitudeE6()) + (y - getHeight() / 2.0) / scale;
		double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
		return new GeoPoint((int) (lat * 1E6), (int) ((mx * 360 - 180) * 1E6));
	}

	private static double mercatorX(int lngE6) {
		return (lngE6 / 1E6 + 180) / 360;
	}

	private static double mercatorY(int latE6) {
		double s = Math.sin(Math.toRadians(latE6 / 1E6));
		return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
	}
}
