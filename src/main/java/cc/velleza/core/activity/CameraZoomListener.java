/*
 * Copies the map camera's zoom into the host's zoomLevel, both while the camera moves and when the
 * move ends.
 */
package cc.velleza.core.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

class CameraZoomListener implements AMap.OnCameraChangeListener {

	final GaodeMapActivity host;
	
	CameraZoomListener(GaodeMapActivity host){
		this.host=host;
	}
	
	@Override
	public void onCameraChangeFinish(CameraPosition arg0) {
		host.zoomLevel = arg0.zoom;
	}

	@Override
	public void onCameraChange(CameraPosition arg0) {
		host.zoomLevel = arg0.zoom;
	}

}
