/*
 * Handles the cancel and save buttons of the phone dialog and owns the params map and result
 * string that each save thread fills while holding a lock on this listener.
 */
package cc.velleza.core.dialog;

import android.view.View;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

class Shx008ClickListener implements View.OnClickListener {
    final Shx008ConfigDialog dialog;
    Map<String, String> params;
    String result;

    Shx008ClickListener(Shx008ConfigDialog dialog) {
        this.dialog = dialog;
        this.params = new HashMap<String, String>();
        this.result = "";
    }

    @Override
    public void onClick(View v) {
        MobileDevicAndLocation curlocation = VellezaCoreConfig.getCurDevice();
        // With no current device selected, both buttons do nothing, cancel included, because this
        // check wraps every branch.
        if (curlocation != null) {
            int vId = v.getId();
            if (vId == ResourceUtil.getId(
                dialog.context,
                "btn_cancel")) {
                dialog.dismiss();
            } else if (vId == ResourceUtil.getId(dialog.context, "btn_phone_config_setting")) {
                // The device object read at click time is handed to the thread, so the request
                // uses that device's serial number.
                new Shx008SaveThread(this, curlocation).start();
            }
        }
    }
}
