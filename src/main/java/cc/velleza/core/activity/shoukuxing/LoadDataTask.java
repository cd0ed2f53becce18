/*
 * Loads the first screen: the user's devices (page 1, 20 rows) into deviceLocationSet, then a
 * short first page of 3 records into selectedEdogData. It sends message 0 to the UI handler once
 * records arrive.
 */
package cc.velleza.core.activity.shoukuxing;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.entity.EDOGDDataSet;
import cc.velleza.core.entity.EDOGDataSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocationSet;
import cc.velleza.core.entity.User;
import cc.velleza.core.util.MobileServiceClient;

class LoadDataTask implements Runnable {
	final EDogMainActivity activity;

	
	LoadDataTask(EDogMainActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {

	
				String loginName = (String) VellezaCoreConfig.getFieldValue(
						activity.configClassName, "LoginName");
				
				// The configured current user is converted to this package's User type; when it is
				// null, the search's name filter is left unset.
				User currentUser = VellezaCoreConfig.convertObjectToOtherPackage(
						User.class, VellezaCoreConfig.getFieldValue(
								activity.configClassName, "CurUser"));

				
				DeviceSearchOpt searchOpt = new DeviceSearchOpt();
				searchOpt.setLoginName(loginName);
				searchOpt.setPageIndex(1);
				searchOpt.setPageSize(20);

				activity.deviceLocationSet = MobileServiceClient
						.callWithNamedParamRaw("GetDeviceList", "Opt", searchOpt,
								MobileDevicAndLocationSet.class);

				// searchOptions is cleared and refilled, so it holds only the latest search's
				// option, under key Opt.
				activity.searchOptions.clear();
				EDOGDataSearchOpt opt = new EDOGDataSearchOpt();
				opt.setPageIndex(1);
				opt.setLoginname(loginName);
				opt.setPageSize(3);
				if (currentUser != null)
					opt.setName(currentUser.getLoginName());

				activity.searchOptions.put("Opt", opt);
				
				
				activity.selectedEdogData = MobileServiceClient
						.callWithNamedParam("SearchEDOGData", "Opt", opt,
								EDOGDDataSet.class);

				// A null result sends no message, so the summary list stays unbound.
				if(activity.selectedEdogData!= null)
					activity.uiHandler.sendEmptyMessage(0);
		
	}
	
}
