/*
 * An ApiAction that fetches a device's details by serial number and then applies them to the
 * detail screen. request performs the synchronous call. response receives the ReturnValue and
 * updates the title, the optional address text, and the firewall and GPS switches, showing a toast
 * for each switch state.
 */
package cc.velleza.core.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cc.velleza.core.config.ApiAction;
import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.Device;
import cc.velleza.core.entity.ReturnValue;
import cc.velleza.core.entity.SHX007Device_Config;
import cc.velleza.core.view.SwitchView;

import java.util.HashMap;
import java.util.Map;

class DeviceDetailLoadAction extends ApiAction {

	final DeviceDatailActivity host;
	
	DeviceDetailLoadAction(DeviceDatailActivity host){
		this.host=host;
	}
	@Override
	public Object request(DOG.DOI doi) {

		return requestDeviceDetail(doi);
	}
	
	//同步请求设别信息
	public Device requestDeviceDetail(DOG.DOI doi) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The key here is "SerialNumber" with a capital N, which differs from the "Serialnumber"
		// key used in the command maps.
		params.put("SerialNumber", host.serialNumber);// params只保存String类型的
		return host.appManager.invokeWithMap(
				doi.getO(), params, Device.class);

	}
	
	public void response(ReturnValue returnValue) {
        // On failure nothing on the screen or the host changes.
        if (returnValue.isSuccess) {
        	// The device is stored on the host before any view is touched, so
        	// getCurrentDevice-style reads later see the new data.
        	host.currentDevice = (Device)returnValue.result;
			
			//赋值
			host.titleView.setText(host.currentDevice.getDeviceName());
			
			if (VellezaCoreConfig.PROJECT_TYPE ==VellezaCoreConfig.PROJECT_TYPE_XSK) {
				// Views are found by the hashCode of a name string, the same scheme
				// DeviceSwitchListener uses to tell the switches apart. Any view not present is
				// skipped.
				View addressInfo = host.functionMenu.findViewById("AddressInfo".hashCode());
				if(addressInfo!=null){
					TextView addressInfoTV = (TextView)addressInfo;
					addressInfoTV.setText(host.currentDevice.getDescContet());
				}
			}
			
			// The config is read once and shared by both switch updates below.
			SHX007Device_Config deviceConfig=host.currentDevice.getSHX007Device_Config();
			
			SwitchView sv_fireWall =(SwitchView) host.findViewById("switchView_FireWall".hashCode());
			SwitchView sv_osgPosition =(SwitchView) host.findViewById("switchView_SHX007SetGPSOpen".hashCode());
			if(sv_fireWall!=null){
				String fire= deviceConfig.getFanghuoqiang();
				boolean fireWall= false;
				// The firewall counts as on only for "1" or "true". A null value or any other
				// string means off.
				if("1".equals(fire)||"true".equals(fire)){
					fireWall=true;
				}
				sv_fireWall.setSwitchStatus(fireWall);
				if(fireWall){//打开
					Toast.makeText(host.self, "防火墙状态打开!", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(host.self, "防火墙状态关闭!", Toast.LENGTH_SHORT).show();
				}
			}
			if(sv_osgPosition!=null){
				boolean gpsState=deviceConfig.getGPSState();
				sv_osgPosition.setSwitchStatus(gpsState);
				if(gpsState){//打开
					Toast.makeText(host.self, "GPS状态打开!", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(host.self, "GPS状态关闭!", Toast.LENGTH_SHORT).show();
				}
			}
        }
	}
}
