/*
 * An ApiAction for login. request sends the parameter map it was given through ServiceClient and
 * expects a Boolean back. isSuccessed turns that value into success or failure, and response shows
 * a toast and opens Test2Activity on success.
 */
package cc.velleza.core.activity;

import android.content.Intent;
import android.widget.Toast;

import cc.velleza.core.config.ApiAction;
import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.ReturnValue;
import cc.velleza.core.util.ServiceClient;

import java.util.Map;

class LoginApiAction extends ApiAction {

	final LoginClickListener host;
	/**
	 * This is the map LoginClickListener built from the entered fields. It is held until request
	 * sends it unchanged.
	 */
	private final Map params;
	
	LoginApiAction(LoginClickListener host,Map params){
		this.host=host;
		this.params=params;
	}
	
	@Override
	public boolean isSuccessed(Object data) {
		// 解析结果，返回业务结论
		return isTrue((Boolean) data);
	}

	@Override
	public Object request(DOG.DOI doi) {

		return sendLoginRequest(doi);
	}
	
	/**
	 * 同步请求登录信息
	 */
	public Boolean sendLoginRequest(DOG.DOI doi){
	
		return ServiceClient.getInstance().invokeWithMap(doi.getO(),
				params, Boolean.class);
	}
	
	@Override
	public void response(ReturnValue returnValue) {
		if (returnValue.isSuccess) {
			Toast.makeText(host.host, "Login Success!", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(host.host,Test2Activity.class);
			host.host.startActivity(intent);
		} else {
			Toast.makeText(host.host, "Login Failed!", Toast.LENGTH_SHORT).show();
		}
		
	}

	public boolean isTrue(Boolean result) {
		// Unboxes the result, treating null as false.
		return result == null ? false : result;
	}
}
