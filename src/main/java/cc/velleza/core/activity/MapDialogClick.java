/*
 * Opens a DeviceInfoDialog over the map screen, styled with the "MyDialog" style that is looked up
 * by name through the application context.
 */
package cc.velleza.core.activity;

import android.view.View;

import cc.velleza.core.dialog.DeviceInfoDialog;
import cc.velleza.core.util.ResourceUtil;

class MapDialogClick implements View.OnClickListener {

	final GaodeMapActivity host;
	
	MapDialogClick(GaodeMapActivity host){
		this.host=host;
	}
	public void onClick(View view) {
		new DeviceInfoDialog(host, ResourceUtil.getStyleId(host.appContext,
				"MyDialog")).show();
	}

}
