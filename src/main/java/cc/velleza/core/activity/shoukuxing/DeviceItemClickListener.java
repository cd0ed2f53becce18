/*
 * Handles a tap on the device list: it takes the tapped row from the activity's loaded device set,
 * converts it to the MobileDevicAndLocation type and stores it reflectively in the configuration
 * class's CurDevice field. It then opens either the safe-setting screen or the OBD data screen,
 * depending on the activity's static isSafeSetting flag.
 */
package cc.velleza.core.activity.shoukuxing;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.MobileDevicAndLocation;

/**
 * 设备查询列表中设备点击事件处理器
 */
class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final OBDDevicelistActivity owner;

    DeviceItemClickListener(OBDDevicelistActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        /**
         * 保存选择的设备
         */
        try {
            Class<?> devicAndLocationClass = Class.forName(
                    MobileDevicAndLocation.class.getName());// the app shares the core entity
            // Rows are indexed at position minus one, so tapping list position 3 selects row 2 of
            // deviceList.
            Object selectedDevice = owner.deviceList.getRows().get(position - 1);

            Object convertedSelectedDevice = VellezaCoreConfig.convertObjectToOtherPackage(devicAndLocationClass,
                    selectedDevice);

            VellezaCoreConfig.setField(owner.configClassName, "CurDevice", convertedSelectedDevice);
        } catch (ClassNotFoundException e) {
            // A missing class only prints the trace; the navigation below still runs, with
            // CurDevice left unchanged.
            e.printStackTrace();
        }
        /**
         * 判断调用场景
         */
        if (OBDDevicelistActivity.isSafeSetting) {
            // In safe-setting mode the list screen closes after opening the next screen; otherwise
            // it stays on the back stack.
            Intent intent = new Intent(owner.getApplicationContext(), ActivitySafeSetting.class);
            owner.startActivityWithAnim(intent);
            owner.finish();
        } else {
            Intent intent = new Intent(owner.getApplicationContext(), SHX913SHX913ODBActivity.class);
            owner.startActivityWithAnim(intent);
        }
    }
}
