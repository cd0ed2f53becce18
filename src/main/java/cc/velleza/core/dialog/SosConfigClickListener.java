/*
 * Handles the cancel and save buttons of SosConfigDialog and owns the params map and result that
 * SosConfigSaveThread fills while holding a lock on this listener.
 */
package cc.velleza.core.dialog;

import android.view.View;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

class SosConfigClickListener implements View.OnClickListener {
    final SosConfigDialog dialog;
    Map<String, String> params;
    String result;

    SosConfigClickListener(SosConfigDialog dialog) {
        this.dialog = dialog;
        this.params = new HashMap<String, String>();
        this.result = "";
    }

    @Override
    public void onClick(View v) {
        MobileDevicAndLocation curlocation = VellezaCoreConfig.getCurDevice();
        // When no current device is selected, neither button reacts, cancel included, even though
        // the save thread sends the serial number given to the dialog rather than the current
        // device's.
        if (curlocation != null) {
            int vId = v.getId();
            if (vId == ResourceUtil.getId(
                dialog.context,
                "btn_cancel")) {
                dialog.dismiss();
            } else if (vId == ResourceUtil.getId(dialog.context, "btn_phone_config_setting")) {
                // Every click starts a new thread; repeated taps send several requests, one at a
                // time, through one shared params map.
                new SosConfigSaveThread(this).start();
            }
        }
    }
}
