/*
 * Binds lists after background tasks have stored their data. Message 0 fills the summary list from
 * selectedEdogData, which LoadDataTask sends. Message 1 fills the pull-to-refresh list from
 * edogData, which SearchEdogTask sends. Each path builds a new adapter, sets its rows, attaches an
 * item-click listener and sets the adapter, and it binds nothing when its data is null.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Handler;
import android.os.Message;

import cc.velleza.core.adapter.EdogDataAdapter;
import cc.velleza.core.adapter.EdogSummaryAdapter;

class ListInitHandler extends Handler {

	final EDogMainActivity activity;

	ListInitHandler(EDogMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			this.initDeviceList();
			break;
		case 1:
			this.initEdogList();
			break;
		default:
			break;
		}

	}

	private void initEdogList() {
		
		if(activity.edogData != null){
	

			// Pulls on this list go to the activity's ListRefreshListener, and load-more is turned
			// on.
			activity.xListView.setXListViewListener(activity.listListener);
			activity.xListView.setPullLoadEnable(true);
			
			activity.edogAdapter = new EdogDataAdapter(activity);
			
			activity.edogAdapter.setRows(activity.edogData.getRows());
			activity.xListView.setOnItemClickListener(new EdogItemClickListener(this));
			activity.xListView.setAdapter(activity.edogAdapter);		

		}
		
	}

	private void initDeviceList() {

		if(activity.selectedEdogData != null){
			activity.summaryAdapter = new EdogSummaryAdapter(activity);
			activity.summaryAdapter.setRows(activity.selectedEdogData.getRows());
			activity.odbList.setAdapter(activity.summaryAdapter);

			activity.odbList.setOnItemClickListener(new SummaryItemClickListener(this));

		}

		
	}

}
