/*
 * Test login screen. It configures VellezaCoreConfig for the SHOUKUXING project with every other
 * setting null, then inflates a form with login name, password and a login button, resolving each
 * view id by resource name. Click handling goes to LoginClickListener, which is given this
 * activity and its package-visible fields and ApiClient.
 */
package cc.velleza.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.client.ApiClient;
import cc.velleza.core.util.ResourceUtil;

public class TestActivity  extends Activity {

	EditText loginName;
	EditText passWord;
	private Button loginButton;
	
	ApiClient apiClient;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//必须先初始化进去才行
		VellezaCoreConfig.config(null, null, null, null, null, null, null, null, VellezaCoreConfig.PROJECT_TYPE_SHOUKUXING);
		
		setContentView(ResourceUtil.getLayoutId(getApplicationContext(), "activity_test1"));
		
		loginName = (EditText) findViewById(ResourceUtil.getViewId(getApplicationContext(), "test_loginName"));
		passWord = (EditText) findViewById(ResourceUtil.getViewId(getApplicationContext(), "test_passWord"));
		loginButton = (Button) findViewById(ResourceUtil.getViewId(getApplicationContext(), "test_btn_login"));
		
		 apiClient = ApiClient.from(this);
		
		loginButton.setOnClickListener(new LoginClickListener(this));
		
	}
	
}
