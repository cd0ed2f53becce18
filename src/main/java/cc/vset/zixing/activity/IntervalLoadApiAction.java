/*
 * Background load for the device interval screen. request returns the device from fetchDevice.
 * response ends the refresh and shows the result toast, and for device type 22 copies the config's
 * interval time into intervalEdit.
 */
package cc.vset.zixing.activity;

import android.text.TextUtils;

import cc.velleza.core.config.ApiAction;
import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.ReturnValue;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.NetHelper;
import cc.velleza.core.entity.Device;

import java.util.HashMap;

/**
 * Fetches the device detail in the background and fills the interval field from the response.
 */
class IntervalLoadApiAction extends ApiAction {
	final Dev_DeviceIntervalActivity outer;

	IntervalLoadApiAction(Dev_DeviceIntervalActivity activity) {
		super();
		this.outer = activity;
	}
	
	@Override
	public Object request(DOG.DOI doi) {
		// The returned Device comes back to response as returnValue.result.
		return fetchDevice(doi);
	}

	/**
	 * Uses the fixed method name rather than doi.getO(). user is read here, so initViews must
	 * have run first.
	 */
	public Device fetchDevice(DOG.DOI doi) {
		HashMap params = new HashMap();
		params.put("SerialNumber", this.outer.user.getSerialnumber());
		return (Device) NetHelper.getInstance().invokeWithMap("GetDeviceDetial", params, Device.class,
				this.outer.thisActivity);
	}
	@Override
	public void response(ReturnValue returnValue) {
		// Runs before the success check, so the refresh ends on failure too.
		this.outer.onRefresh();
		if (returnValue.isSuccess) {
			this.outer.showResultToast(true, null);
			Device detail = (Device) returnValue.result;
			// For type 27, deviceConfig is left as it was and the field is not touched.
			if (VellezaConfig.CurDeviceType == 22) {
				// deviceConfig is replaced even when null, so an older config is dropped.
				this.outer.deviceConfig = detail.getSHX007Device_Config();
				// A missing config or an empty interval keeps whatever the field already shows.
				if ((this.outer.deviceConfig != null)
						&& (!TextUtils.isEmpty(this.outer.deviceConfig.getIntervalTime())))
					this.outer.intervalEdit.setText(this.outer.deviceConfig.getIntervalTime());
			}else if (VellezaConfig.CurDeviceType == 27) {
            }
		} else {
			this.outer.showResultToast(false, null);
		}
	}
}
