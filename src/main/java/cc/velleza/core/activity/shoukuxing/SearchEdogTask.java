/*
 * Loads the full record list: page 1 with 20 rows for the configured login name, plus the current
 * user's login name when set. It stores the result in edogData and sends message 1 so
 * ListInitHandler binds the list.
 */
package cc.velleza.core.activity.shoukuxing;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.EDOGDDataSet;
import cc.velleza.core.entity.EDOGDataSearchOpt;
import cc.velleza.core.entity.User;
import cc.velleza.core.util.MobileServiceClient;

class SearchEdogTask implements Runnable {
	final EDogMainActivity activity;
	
	SearchEdogTask(EDogMainActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {

		{
			String loginName = (String) VellezaCoreConfig.getFieldValue(
					activity.configClassName, "LoginName");
			
			User currentUser = VellezaCoreConfig.convertObjectToOtherPackage(
					User.class, VellezaCoreConfig.getFieldValue(
							activity.configClassName, "CurUser"));
			
			// searchOptions is cleared, so only this request's option sits under key Opt.
			activity.searchOptions.clear();
			EDOGDataSearchOpt opt = new EDOGDataSearchOpt();
			opt.setPageIndex(1);
			opt.setLoginname(loginName);
			opt.setPageSize(20);
			if (currentUser != null)
				opt.setName(currentUser.getLoginName());

			activity.searchOptions.put("Opt", opt);

			activity.edogData = MobileServiceClient
					.callWithNamedParam("SearchEDOGData", "Opt", opt,
							EDOGDDataSet.class);

			// A null result sends no message, and the list stays unbound.
			if(activity.edogData!= null)
				activity.uiHandler.sendEmptyMessage(1);

		}
	}
	
}
