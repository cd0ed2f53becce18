/*
 * Timer job that looks up one device and shows it on the fence map. It searches with the
 * activity's serial number when there is one, the configured login name, low entries included, and
 * page 1 of size 10. It keeps only the first row. That row becomes the global current device, and
 * the map refresh is posted to the UI thread.
 */
package cc.velleza.core.activity.automation;

import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.DeviceSearchOpt;
import cc.velleza.core.entity.MobileDevicAndLocation;
import cc.velleza.core.entity.MobileDevicAndLocationSet;
import cc.velleza.core.util.ServiceClient;

import java.util.List;
import java.util.TimerTask;

class DeviceLocationTask extends TimerTask {
    final GaoDeElectronicFenceActivity activity;

    DeviceLocationTask(GaoDeElectronicFenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ServiceClient client=ServiceClient.getInstance();
        DeviceSearchOpt opt=new DeviceSearchOpt();
        String sn=activity.getSerialNumber();
        if(sn!=null){
            opt.setSerialnumber(sn);
        }
        opt.setLoginName(VellezaCoreConfig.GPS_LoginName);
        opt.setIncludLow(true);
        opt.setPageIndex(1);
        opt.setPageSize(10);
        // A null result, an empty or null row list, or a null first row each end the run quietly,
        // leaving the current device and the map unchanged.
        MobileDevicAndLocationSet result=client.getDeviceList(opt,activity);
        if(result!=null){
            List<MobileDevicAndLocation> pageList=result.getRows();
            if(pageList!=null&&pageList.size()>0){
                MobileDevicAndLocation location=pageList.get(0);
                if(location!=null){
                    VellezaCoreConfig.setCurDevice(location);
                    // TimerTask.run executes on the timer's own thread, so the marker redraw is
                    // handed to runOnUiThread instead of touching map views here.
                    activity.runOnUiThread(new LocationRefreshRunnable(this));
                }
            }
        }
    }

}
