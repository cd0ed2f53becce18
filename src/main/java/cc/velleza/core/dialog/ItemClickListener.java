/*
 * Handles a tap on a device row: it converts the tapped entry of initialSet into the core entity
 * class and stores it in the app config as CurDevice, passes the device name to the select
 * callback when one is set, and closes the dialog.
 */
package cc.velleza.core.dialog;

import android.view.View;
import android.widget.AdapterView;

import cc.velleza.core.config.VellezaCoreConfig;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final DeviceListDialog owner;

    ItemClickListener(DeviceListDialog owner) {
      this.owner = owner;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps are ignored while there are no rows.
		if(owner.initialSet != null && owner.initialSet.getRows() != null && owner.initialSet.getRows().size()>0) {
			
			try {
				Class<?> localClass = Class.forName("cc.velleza.core"
						+".entity.MobileDevicAndLocation");
				
				// The position is reduced by one before indexing, e.g. position 1 reads
				// rows.get(0).
				Object device = VellezaCoreConfig.convertObjectToOtherPackage(localClass, owner.initialSet.getRows().get(position-1));
				// The device is converted to the entity class the app's config stores (the shared
				// core class) before it is stored.
				VellezaCoreConfig.setField(VellezaCoreConfig.getVellezaConfigClassName(),"CurDevice",device);
			} catch (ClassNotFoundException e) {
				
				// If the entity class cannot be loaded, CurDevice keeps its old value and the
				// callback below still reports that one.
				e.printStackTrace();
			}
			
			if(owner.selectCallback !=null){
				owner.selectCallback.onDeviceSelected(VellezaCoreConfig.getCurDevice().getDeviecName());
				owner.dismiss();
				
			}
			owner.dismiss();
		}
	}
}
