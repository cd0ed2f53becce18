/*
 * Handler that drives the found list search UI. what 0 shows a progress dialog. what 1 closes it
 * and shows no_result. what 2 closes it, fills the list and shows the map button.
 */
package cc.velleza.core.activity.shoukuxing;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cc.velleza.core.util.ResourceUtil;

class SearchResultHandler extends Handler {
	final App_FoundListActivity activity;
	/**
	 * This field is set only by message 0. The null checks let message 1 or 2 arrive without an
	 * earlier 0.
	 */
	private ProgressDialog progressDialog;
	
	SearchResultHandler(App_FoundListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The dialog is cancelable, so the back key can close it, while
			// setCanceledOnTouchOutside stops taps outside from closing it.
			progressDialog = ProgressDialog.show(activity, "",
					activity.getStringById(ResourceUtil.getStringId(activity.appContext, "query_reslut")), false, true);
			progressDialog.setCanceledOnTouchOutside(false);
			break;
		case 1:
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			Toast.makeText(activity, activity.getStringById(ResourceUtil.getStringId(activity.appContext, "no_result")), Toast.LENGTH_LONG).show();
			break;
		case 2:
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			activity.populateResults();
			activity.mapButton.setVisibility(View.VISIBLE);
			break;
		}
	}
}
