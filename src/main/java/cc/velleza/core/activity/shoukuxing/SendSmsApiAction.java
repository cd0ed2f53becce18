/*
 * API action that sends an SMS through a device. request builds and invokes the call for the
 * chosen operation via the activity's manager, and response shows the returned text or opt_false.
 * Serial and phone number are always sent. The content goes under Data for SHX007SendSMS, under
 * CommandStr for TianQinSendSMS, and is left out for any other operation.
 */
package cc.velleza.core.activity.shoukuxing;

import cc.velleza.core.config.ApiAction;
import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.ReturnValue;
import cc.velleza.core.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

class SendSmsApiAction extends ApiAction {
	final SendSmsClickListener listener;
	private final String serialNumber;
	private final String phoneNum;
	private final String content;
	
	SendSmsApiAction(SendSmsClickListener listener, String serialNumber, String phoneNum, String content) {
		super();
		this.listener = listener;
		this.serialNumber = serialNumber;
		this.phoneNum = phoneNum;
		this.content = content;
	}
	
	@Override
	public Object request(DOG.DOI option) {
		return buildRequest(option);
	}

	@Override
	public void response(ReturnValue result) {
		if (result.isSuccess) {
			// On success the result is cast to String and shown as-is.
			listener.activity.alert((String) result.result);
		} else {
			listener.activity.alert(listener.activity.getStringById(ResourceUtil.getStringId(listener.activity.appContext, "opt_false")));
		}
	}
	
	public String buildRequest(DOG.DOI option) {
		Map<String, Object> params = new HashMap<String, Object>();
		// getO names the service operation. It is used both to pick the content key and as the
		// method name passed to invokeWithMap.
		String category = option.getO();
		params.put("Serialnumber", serialNumber);
		params.put("PhoneNum", phoneNum);
		
		if ("SHX007SendSMS".equals(category)) {
			params.put("Data", content);
		} else if ("TianQinSendSMS".equals(category)){
			params.put("CommandStr", content);
		}

		String result = listener.activity.manager.invokeWithMap(category, params, String.class);
		return result;
	}
}
