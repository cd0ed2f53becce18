/*
 * Handles pull-to-refresh on the record list. It queries page 1 with 20 rows for the configured
 * login name, adding the current user's login name as the name when a user is configured. It then
 * stores the result in edogData, rebinds the adapter and ends loading.
 */
package cc.velleza.core.activity.shoukuxing;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.EDOGDDataSet;
import cc.velleza.core.entity.EDOGDataSearchOpt;
import cc.velleza.core.entity.User;
import cc.velleza.core.util.MobileServiceClient;

class RefreshEdogTask implements Runnable {
	final ListRefreshListener listener;
	RefreshEdogTask(ListRefreshListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		
		String loginName = (String) VellezaCoreConfig.getFieldValue(
				listener.activity.configClassName, "LoginName");
		
		User currentUser = VellezaCoreConfig.convertObjectToOtherPackage(
				User.class, VellezaCoreConfig.getFieldValue(
						listener.activity.configClassName, "CurUser"));
		
		// Clearing first leaves searchOptions with only this request's option.
		listener.activity.searchOptions.clear();
		EDOGDataSearchOpt opt = new EDOGDataSearchOpt();
		opt.setLoginname(loginName);
		opt.setPageIndex(1);
		opt.setPageSize(20);
		if (currentUser != null)
			opt.setName(currentUser.getLoginName());

		listener.activity.searchOptions.put("Opt", opt);
		

		listener.activity.edogData = MobileServiceClient
				.callWithNamedParam("SearchEDOGData", "Opt", opt,
						EDOGDDataSet.class);

		
		if(listener.activity.edogData!= null)
		{
			listener.activity.edogAdapter.setRows(listener.activity.edogData.getRows());
			//update listview in main
			listener.activity.xListView.setAdapter(listener.activity.edogAdapter);
		}
		// Reached even on a null result, so the refresh state always ends.
		listener.activity.onLoadComplete();
	}


}
