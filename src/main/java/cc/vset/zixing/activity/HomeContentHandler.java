/*
 * Main-thread handler for the home screen. It gets results by message code: gallery images first,
 * then advertisements, plus device details. It stores each payload on a2_1_MainActivity and
 * refreshes the matching part of the screen.
 */
package cc.vset.zixing.activity;

import android.os.Handler;
import android.os.Message;

import cc.vset.zixing.R;
import cc.vset.zixing.common.DateUtil;
import cc.vset.zixing.entity.App_Home_Advertisement;
import cc.velleza.core.entity.Device;
import cc.vset.zixing.entity.MobileImage;

import java.util.List;

/**
 * Receives business replies. Codes 160 and 161 carry the gallery images, 657 carries the device,
 * and 251589089 carries the home advertisements.
 */
class HomeContentHandler extends Handler {

    final a2_1_MainActivity activity;

    HomeContentHandler(a2_1_MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 160:
            case 161:
                // The payload is cast without a check, so the sender must put a List<MobileImage>
                // in msg.obj.
                activity.mobileImages = (List<MobileImage>) msg.obj;
                activity.showAdGallery();
                // The advertisement list is requested only after the gallery data arrives, so the
                // two calls always happen in that order.
                activity.requester.execute(982769, null, true);
                break;
            case 657:
                Device device = (Device) msg.obj;
                // A null device disables the info block, so DeviceInfoClickListener no longer
                // opens the map.
                if (device != null) {
                    activity.deviceInfoLayout.setEnabled(true);
                    // Missing values fall back to "无设备" for the name and "--" for the expiry date.
                    String deviceName = device.getDeviceName() == null ? "无设备" : device.getDeviceName();
                    String expiredDate = device.getOutDatetime() == null ?
                            "--" : DateUtil.format("yyyy-MM-dd HH:mm:ss", device.getOutDatetime());
                    // The location falls back to "--" based on the device name, not on the
                    // description.
                    String location = device.getDeviceName() == null ? "--" : device.getDescContet();

                    // formatLabel puts each value into its string resource template.
                    activity.deviceNameView.setText(activity.formatLabel(R.string.main_current_device, deviceName));
                    activity.serviceTimeView.setText(activity.formatLabel(R.string.main_current_service_expire, expiredDate));
                    activity.locationView.setText(activity.formatLabel(R.string.main_current_location, location));
                } else {
                    activity.deviceInfoLayout.setEnabled(false);
                }
                break;
            case 251589089:
                // The new list replaces the old one completely before loadAdvertisements runs.
                activity.homeAdvertisements = (List<App_Home_Advertisement>) msg.obj;
                activity.loadAdvertisements();
                break;
            default:
                break;
        }
    }
}
