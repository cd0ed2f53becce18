/*
 * Reads the login name and password from the test screen, adds the configured key, and runs the
 * login command through the host's apiClient with a LoginApiAction.
 */
package cc.velleza.core.activity;

import android.view.View;

import cc.velleza.core.config.Api;
import cc.velleza.core.config.VellezaCoreConfig;

import java.util.HashMap;
import java.util.Map;

class LoginClickListener implements View.OnClickListener {

	final TestActivity host;
	
	LoginClickListener(TestActivity host){
		this.host=host;
	}
	
	@Override
	public void onClick(View arg0) {

		String loginName = host.loginName.getText().toString();
		String passWord = host.passWord.getText().toString();
		
		Map map = new HashMap();
		map.put("LoginName", loginName);
		map.put("PassWord", passWord);
		map.put("Key", VellezaCoreConfig.KEY);
		// The map is captured by LoginApiAction and sent as is when its request runs.
		host.apiClient.execute(Api.getDOI(Api.Login), new LoginApiAction(this,map));
	}
}
