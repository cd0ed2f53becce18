/*
 * Background load for the listen number screen. request returns the device from fetchDevice.
 * response ends the refresh, shows the toast, and on success fills numberEdit from the SHX007 or
 * SHX520 config.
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
 * Loads the device detail. It fills the number from the config block that matches the current
 * device type.
 */
class ListenNumberLoadApiAction extends ApiAction {
	final Dev_ListenerNumberActivity outer;

	ListenNumberLoadApiAction(Dev_ListenerNumberActivity activity) {
		super();
		this.outer = activity;
	}

	@Override
	public Object request(DOG.DOI doi) {
		return fetchDevice(doi);
	}
	public Device fetchDevice(DOG.DOI doi) {
		HashMap params = new HashMap();
		// The detail request uses cachedUser, not user.
		params.put("SerialNumber", this.outer.cachedUser.getSerialnumber());
		// The method name comes from doi.getO(), unlike IntervalLoadApiAction, which uses a fixed
		// name.
		return (Device) NetHelper.getInstance().invokeWithMap(doi.getO(), params, Device.class,
				this.outer.thisActivity);
	}

	@Override
	public void response(ReturnValue returnValue) {
		// Runs first, so the refresh ends whatever the result.
		this.outer.onRefresh();
		// The toast always shows, success or failure. The fields are touched only on success.
		this.outer.showResultToast(returnValue.isSuccess, null);
		if (returnValue.isSuccess) {
			Device detail = (Device) returnValue.result;
			if (VellezaConfig.CurDeviceType == 22) {
				// The config field is replaced even when null. An empty or missing number leaves
				// numberEdit as it was.
				this.outer.shx007Config = detail.getSHX007Device_Config();
				if ((this.outer.shx007Config != null)
						&& (!TextUtils.isEmpty(this.outer.shx007Config.getListenNum())))
					this.outer.numberEdit.setText(this.outer.shx007Config.getListenNum());
			}else if (VellezaConfig.CurDeviceType == 27) {
				// The type 27 config names the number ListenNo, while type 22 names it ListenNum.
				this.outer.shx520Config = detail.getSHX520Device_Config();
				// Types other than 22 and 27 succeed without changing any field.
				if ((this.outer.shx520Config != null)
						&& (!TextUtils.isEmpty(this.outer.shx520Config.getListenNo())))
					this.outer.numberEdit.setText(this.outer.shx520Config.getListenNo());
			}
		}
	}
}
