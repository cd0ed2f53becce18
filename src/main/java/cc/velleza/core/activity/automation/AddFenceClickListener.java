/*
 * Opens the single electronic-fence screen when clicked, building the intent from the list
 * activity's application context and launching it through that activity's startActivityWithZoom.
 */
package cc.velleza.core.activity.automation;

import android.content.Intent;
import android.view.View;

/**
 * 添加一个电子围栏监听器.
 */
class AddFenceClickListener implements View.OnClickListener {

	final GaoDeElectronicFenceListActivity activity;
	
	AddFenceClickListener(GaoDeElectronicFenceListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(), GaoDeElectronicFenceActivity.class);
		activity.startActivityWithZoom(intent);
	}

}
