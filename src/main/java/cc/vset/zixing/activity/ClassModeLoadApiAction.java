/*
 * Background request and UI response for the class mode setting. request runs fetchDevice with the
 * serial number of activity.user. response then updates isClassTimeOpen and classModeSwitch from
 * the device's SHX007 config.
 */
package cc.vset.zixing.activity;

import cc.velleza.core.config.ApiAction;
import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.ReturnValue;
import cc.vset.zixing.common.NetHelper;
import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.SHX007Device_Config;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the device for the user's serial number and sets the class mode switch from its config.
 */
class ClassModeLoadApiAction extends ApiAction {
    final a2_3_SystemSetActivity activity;

    ClassModeLoadApiAction(a2_3_SystemSetActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Object request(DOG.DOI doi) {
        // The value returned here is what response receives later as invokeResult.result.
        return fetchDevice(doi);
    }

    public Device fetchDevice(DOG.DOI doi) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SerialNumber", activity.user.getSerialnumber());
        // doi.getO() supplies the remote method name, and the reply is mapped into a Device.
        return NetHelper.getInstance().invokeWithMap(
                doi.getO(), params, Device.class, activity.thisActivity);
    }

    @Override
    public void response(ReturnValue invokeResult) {
        // Called before the success check, so the refresh state ends even when the request fails.
        activity.onRefresh();
        // A failed request changes nothing and shows no toast here.
        if (invokeResult.isSuccess) {

            activity.showResultToast(true, null);
            // The result is assumed to be a non-null Device when isSuccess is set.
            Device device = (Device)invokeResult.result;
            SHX007Device_Config shdc = device.getSHX007Device_Config();
            // With no config the switch and isClassTimeOpen stay unchanged.
            if(shdc != null){
                // The field is updated before the switch, so both always hold the same state.
                activity.isClassTimeOpen = shdc.getIsClassTimeOpen();//class mode on/off
                activity.classModeSwitch.setSwitchStatus(activity.isClassTimeOpen);
            }
        }
    }
}
