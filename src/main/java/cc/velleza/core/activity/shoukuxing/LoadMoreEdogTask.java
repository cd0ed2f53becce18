package cc.velleza.core.activity.shoukuxing;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.EDOGDDataSet;
import cc.velleza.core.entity.EDOGDataSearchOpt;
import cc.velleza.core.entity.User;
import cc.velleza.core.util.MobileServiceClient;

/**
 * Handles load-more: requests the page (size 20) after the rows already shown and appends its rows
 * to them, so edogData holds every row shown.
 */
class LoadMoreEdogTask implements Runnable {
	final ListRefreshListener listener;
	LoadMoreEdogTask(ListRefreshListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		
		String loginName = (String) VellezaCoreConfig.getFieldValue(
				listener.activity.configClassName, "LoginName");
		
		User currentUser = VellezaCoreConfig.convertObjectToOtherPackage(
				User.class, VellezaCoreConfig.getFieldValue(
						listener.activity.configClassName, "CurUser"));
		
		listener.activity.searchOptions.clear();
		EDOGDDataSet shown = listener.activity.edogData;
		EDOGDataSearchOpt opt = new EDOGDataSearchOpt();
		opt.setPageIndex(shown == null ? 1 : (shown.getRows().size() + 19) / 20 + 1);
		opt.setPageSize(20);
		opt.setLoginname(loginName);
		if (currentUser != null)
			opt.setName(currentUser.getLoginName());

		listener.activity.searchOptions.put("Opt", opt);
		

		listener.activity.edogData = MobileServiceClient
				.callWithNamedParam("SearchEDOGData", "Opt", opt,
						EDOGDDataSet.class);
		if(shown != null && listener.activity.edogData != null)
			listener.activity.edogData.getRows().addAll(0, shown.getRows());

		// The adapter is updated only when the service returned data.
		if(listener.activity.edogData!= null)
		{
			listener.activity.edogAdapter.setRows(listener.activity.edogData.getRows());
			//update listview in main
			listener.activity.xListView.setAdapter(listener.activity.edogAdapter);
		}
		
		// This block reads edogData.getRows() only when edogData is non-null
		// and selectedEdogData is set.
		if(listener.activity.selectedEdogData != null && listener.activity.edogData != null){
			//update list cache
			listener.activity.edogAdapter.setRows(listener.activity.edogData.getRows());
			listener.activity.edogAdapter.notifyDataSetChanged();
			//update listview
			listener.activity.xListView.setAdapter(listener.activity.edogAdapter);

			listener.activity.edogData.getRows();
		}		
		
		// This runs on every path, so the load-more indicator always ends.
		listener.activity.onLoadComplete();
	}


}
