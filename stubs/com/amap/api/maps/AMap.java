// Stand-in for AMap SDK com.amap.api.maps.AMap: keeps what the app puts on the map and calls its listeners.
package com.amap.api.maps;

import android.location.Location;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws nothing: unlike AMap's map, which renders tiles and overlays into its view, this stub only
 * holds overlays, camera and listeners as values, so what a user would see can't be checked
 * through it.
 */
public class AMap {
	public static final int MAP_TYPE_NORMAL = 1;
	public static final int MAP_TYPE_SATELLITE = 2;

	/** Markers, circles, polygons and polylines in the order they were added. */
	private final List<Object> overlays = new ArrayList<Object>();
	private final UiSettings uiSettings = new UiSettings();
	private int mapType = MAP_TYPE_NORMAL;
	private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(39.90923, 116.397428), 10);
	private MyLocationStyle myLocationStyle;
	private LocationSource locationSource;
	private boolean myLocationEnabled;
	private Location myLocation;
	private View view;
	private OnMapClickListener mapClickListener;
	private OnMarkerClickListener markerClickListener;
	private InfoWindowAdapter infoWindowAdapter;
	private OnCameraChangeListener cameraChangeListener;

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);

		void onCameraChangeFinish(CameraPosition position);
	}

	public int getMapType() {
		return mapType;
	}

	public void setMapType(int type) {
		mapType = type;
	}

	public void clear() {
		overlays.clear();
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options, overlays);
		overlays.add(marker);
		return marker;
	}

	public Circle addCircle(CircleOptions options) {
		Circle circle = new Circle(options, overlays);
		overlays.add(circle);
		return circle;
	}

	public Polygon addPolygon(PolygonOptions options) {
		Polygon polygon = new Polygon(options, overlays);
		overlays.add(polygon);
		return polygon;
	}

	public Polyline addPolyline(PolylineOptions options) {
		Polyline polyline = new Polyline(options, overlays);
		overlays.add(polyline);
		return polyline;
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public void moveCamera(CameraUpdate update) {
		if (update.bounds == null) {
			camera = CameraPosition.fromLatLngZoom(update.target, update.zoom);
		} else {
			LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
			LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
			float zoom = camera.zoom;
			// At zoom 0 the world is 256 px wide; each level doubles it.
			double w = (mercatorX(ne.longitude) - mercatorX(sw.longitude)) * 256;
			double h = (mercatorY(sw.latitude) - mercatorY(ne.latitude)) * 256;
			if (view != null && view.getWidth() > 2 * update.padding && view.getHeight() > 2 * update.padding && (w > 0 || h > 0)) {
				double fit = Math.min((view.getWidth() - 2 * update.padding) / Math.max(w, 1e-9),
						(view.getHeight() - 2 * update.padding) / Math.max(h, 1e-9));
				zoom = (float) Math.max(3, Math.min(20, Math.log(fit) / Math.log(2)));
			}
			camera = CameraPosition.fromLatLngZoom(center, zoom);
		}
		if (cameraChangeListener != null) {
			cameraChangeListener.onCameraChange(camera);
			cameraChangeListener.onCameraChangeFinish(camera);
		}
	}

	/** Moves at once; there is nothing to animate. */
	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public void setMyLocationStyle(MyLocationStyle style) {
		myLocationStyle = style;
	}

	public void setLocationSource(LocationSource source) {
		locationSource = source;
	}

	/** Enabling asks the location source for positions; disabling stops it. */
	public void setMyLocationEnabled(boolean enabled) {
		if (locationSource != null && enabled != myLocationEnabled) {
			if (enabled) {
				locationSource.activate(new LocationSource.OnLocationChangedListener() {
					public void onLocationChanged(Location location) {
						myLocation = location;
					}
				});
			} else {
				locationSource.deactivate();
			}
		}
		myLocationEnabled = enabled;
	}

	public Location getMyLocation() {
		return myLocation;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		cameraChangeListener = listener;
	}

	/** Takes taps on the fragment's view: a tap near a marker clicks it, anywhere else clicks the map. */
	void attach(View mapView) {
		view = mapView;
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP)
					tap(event.getX(), event.getY());
				return true;
			}
		});
	}

	private void tap(float x, float y) {
		double scale = 256 * Math.pow(2, camera.zoom);
		double cx = mercatorX(camera.target.longitude) * scale - view.getWidth() / 2.0;
		double cy = mercatorY(camera.target.latitude) * scale - view.getHeight() / 2.0;
		for (int i = overlays.size() - 1; i >= 0; i--) {
			if (!(overlays.get(i) instanceof Marker))
				continue;
			Marker m = (Marker) overlays.get(i);
			double dx = mercatorX(m.getPosition().longitude) * scale - cx - x;
			double dy = mercatorY(m.getPosition().latitude) * scale - cy - y;
			if (dx * dx + dy * dy <= 30 * 30) {
				if (markerClickListener == null || !markerClickListener.onMarkerClick(m)) {
					if (infoWindowAdapter != null && infoWindowAdapter.getInfoWindow(m) == null)
						infoWindowAdapter.getInfoContents(m);
					m.showInfoWindow();
				}
				return;
			}
		}
		if (mapClickListener != null) {
			double lng = (cx + x) / scale * 360 - 180;
			double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (cy + y) / scale))));
			mapClickListener.onMapClick(new LatLng(lat, lng));
		}
	}

	/** Web Mercator, 0..1 across the world. */
	private static double mercatorX(double lng) {
		return (lng + 180) / 360;
	}

	private static double mercatorY(double lat) {
		double s = Math.sin(Math.toRadians(lat));
		return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
	}
}
