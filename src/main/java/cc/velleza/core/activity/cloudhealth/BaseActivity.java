/*
 * Base for the cloud-health screens: onCreate stores the activity as context and keeps its
 * Resources, which subclasses pass to ResourceUtil lookups by resource name. It also gives both
 * back-button handlers a plain finish, a short application toast, and a zoom transition when
 * another activity is started.
 */
package cc.velleza.core.activity.cloudhealth;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cc.velleza.core.activity.VellezaBaseActivity;
import cc.velleza.core.util.ResourceUtil;

public class BaseActivity extends VellezaBaseActivity {

	public Context context;
	/*** 其他公用变量 */
	public Resources resources2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Subclasses call super.onCreate before any ResourceUtil lookup, since those lookups need
		// this field.
		context = this;
		resources2 = getResources();

	}

	/** 返回按钮事件 */
	@Override
	public void btn_rentun(View view) {
		finish();
	}

	/** 返回按钮事件 */
	@Override
	public void btn_return(View view) {
		finish();
	}

	@Override
	public void showToast(String str) {
		Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void startActivityWithZoom(Intent intent) {
		startActivity(intent);
		overridePendingTransition(
				ResourceUtil.getAnimId(context, "activity_page_zoomin"),
				ResourceUtil.getAnimId(context, "activity_page_zoomout"));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
