/*
 * Background job that sends the speed screen's edogData to the SaveEDOGData1 service under the
 * parameter name Data. It then reports to the screen's handler: 0 if the call returns, 1 if it
 * throws.
 */
package cc.velleza.core.activity.shoukuxing;

import cc.velleza.core.util.MobileServiceClient;

import java.util.ArrayList;
import java.util.List;

class SaveEdogDataTask implements Runnable {
	final DRS_SelectSpeedActivity1 activity;
	
	SaveEdogDataTask(DRS_SelectSpeedActivity1 activity) {
		this.activity = activity;
	}
	
	public void run() {
		List<Object> list = new ArrayList<Object>();
		list.add(this.activity.edogData);
		try {
			// 同步通信，有无成功通过handler显示
			MobileServiceClient.callWithNamedParamRaw("SaveEDOGData1", "Data", this.activity.edogData, String.class);
			this.activity.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			this.activity.handler.sendEmptyMessage(1);
		}
	}
}
