/*
 * Saves a device alarm option whenever one of four toggle buttons changes, using the device's
 * current config or a new one.
 */
package cc.velleza.core.activity.shoukuxing;

import android.widget.CompoundButton;

import cc.velleza.core.entity.SHX913DOpt;
import cc.velleza.core.util.ResourceUtil;

class DeviceSettingCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ActivitySafeSetting activity;

    DeviceSettingCheckListener(ActivitySafeSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.device != null) {
            // While initialized is true, one change only clears the flag and saves nothing. This
            // keeps toggles that are being filled from the device from sending a save.
            if (!activity.initialized) {
                SHX913DOpt opt = activity.device.getSHX913Device_Config();
                if (opt == null) {
                    // When the device has no config yet, a new empty one is used.
                    opt = new SHX913DOpt();
                }

                int cId = buttonView.getId();
                if (cId == ResourceUtil.getId(activity.appContext, "tgl_btn_vibrate")) {
                    opt.setAlV1(isChecked);
                } else if (cId == ResourceUtil.getId(activity.appContext, "tgl_btn_pulse_on")) {
                    opt.setAlV2(isChecked);
                } else if (cId == ResourceUtil.getId(activity.appContext, "tgl_btn_gis")) {
                    // Note the mapping: gis sets AlV4 and door_open sets AlV3.
                    opt.setAlV4(isChecked);
                } else if (cId == ResourceUtil.getId(activity.appContext, "tgl_btn_door_open")) {
                    opt.setAlV3(isChecked);
                }

                // The save runs off the UI thread through the activity's SettingSaveTask.
                activity.new SettingSaveTask().execute(opt);
            } else {
                activity.initialized = false;
            }
        }
    }
}
