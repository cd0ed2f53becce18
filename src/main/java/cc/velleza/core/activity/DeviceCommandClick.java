/*
 * Turns a click on a device command button into an API call. The clicked view's tag supplies the
 * command descriptor, and its name picks which keys go into the parameter map. The serial number
 * comes from the current located device in some branches and from the host's own serial number in
 * others. Every click ends in apiClient.executeCommand, whatever the map holds.
 */
package cc.velleza.core.activity;

import android.util.Log;
import android.view.View;

import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.MobileDevicAndLocation;

import java.util.HashMap;
import java.util.Map;

class DeviceCommandClick implements View.OnClickListener{

	final DeviceDatailActivity host;
	
	DeviceCommandClick(DeviceDatailActivity host){
		this.host=host;
	}
	@Override
	public void onClick(View view) {
		Map<String,Object> params = new HashMap<String,Object>();
		// The tag must be a DOG.DOI. Any other type throws ClassCastException, and a null tag
		// throws NullPointerException at getO().
		DOG.DOI doi = (DOG.DOI) view.getTag();
		String doiName = doi.getO();
		
		MobileDevicAndLocation locationDevice = host.getCurDevice();
		// The arm and disarm commands need the current device. When it is null the map stays
		// empty, but the command is still executed below.
		if("SheFang".equals(doiName)||"CheFang".equals(doiName)){//设防或者撤防
			if(locationDevice!=null){
				params.put("Serialnumber", locationDevice.getSerialnumber());
				params.put("Type","0");
				params.put("width", "0");
				// The Serialnumber, Type and width keys match the map that RouteFenceClick builds
				// for the same two command names.
				params.put("action", doi);
			}
		}else if("TianqinSetinterval".equals(doiName)||"SHX007SetTCITYEASYIntervalforContinuousTracking".equals(doiName)){//TCITY easy设备
			params.put("Serialnumber", host.getSerialNumber());
			params.put("action", doi);
		}else if("SHX007ConfigOverSpeedAlarm".equals(doiName)){//车载GPS设置速度
			if(locationDevice!=null){
				params.put("Serialnumber", locationDevice.getSerialnumber());
			}
		}else if("SHX007SetMovementAler".equals(doiName)){//车载GPS移动警报（bump）
			if(locationDevice!=null){
				params.put("Serialnumber", locationDevice.getSerialnumber());
			}
		}else if("SHX007RequestOneSingleLocationReport".equals(doiName)||"TianQinCall".equals(doiName)||"SHX008GetCurLocation".equals(doiName)){//单次定位   TCITY easy设备 shx008 设备
			params.put("Serialnumber", host.getSerialNumber());
			params.put("action", doi);
		}else if("TianQinSetCenterNo".equals(doiName)||"SHX008SetCenter".equals(doiName)){ //设置监控号码  TCITY easy设备 shx008 设备
			params.put("Serialnumber", host.getSerialNumber());
			params.put("action", doi);
		}else if("TianQinSetListen".equals(doiName)||"SHX007SetTelephoneNumberforWiretapping".equals(doiName)){ //监听监控号码 
			params.put("Serialnumber", host.getSerialNumber());
			params.put("action", doi);
		}else if("SHX007SetAuthorizedPhoneNumber1".equals(doiName)||"SHX007SetAuthorizedPhoneNumber2".equals(doiName)){ //授权电话号码
			params.put("Serialnumber", host.getSerialNumber());
			params.put("action", doi);
		}else if("SHX007BatchSetSOSNum1".equals(doiName)||"SHX007BatchSetSOSNum2".equals(doiName)||"SHX007BatchSetSOSNum3".equals(doiName)){ //设置SOS号码
			params.put("Serialnumber", host.getSerialNumber());
			params.put("action", doi);
		}else if("SHX606Rada".equals(doiName)||"SHX606UpdateData".equals(doiName)||"SHX606SendLuKuang".equals(doiName)||"SHX606SendBalance".equals(doiName)||"SHX008Reset".equals(doiName)||"SHX009Resetdometer".equals(doiName)){ //shx606、shx008、shx009的指令
			params.put("Serialnumber", host.getSerialNumber());
			params.put("action", doi);
		}else if("SHX008ElectricOpen".equals(doiName)||"SHX008ElectricClose".equals(doiName)){ //shx008设备引擎的开关
			params.put("Serialnumber", host.getSerialNumber());
			params.put("action", doi);
		}else if("TianQinSendSMS".equals(doiName)||"SHX007SendSMS".equals(doiName)){ //TCITY easy设备   车载GPS 发送信息
			// The send-message branch carries only the descriptor, with no serial number.
			params.put("action", doi);
		}else if("SHX008ActivityGPS".equals(doiName)){ //shx008设备手动激活gps
			params.put("Serialnumber", host.getSerialNumber());
			params.put("action", doi);
		}else if("SHX007SetVibrateValue".equals(doiName)){ //shx007设备震动配置
			params.put("Serialnumber", host.getSerialNumber());
			params.put("action", doi);
		}
		
		Log.d("DOI", doiName);
		// A command name that matches no branch reaches this call with an empty map.
		host.apiClient.executeCommand(doi, params);
	}

}
