/*
 * Redraws the device marker on the fence map; DeviceLocationTask posts it to the UI thread after
 * storing the new current device.
 */
package cc.velleza.core.activity.automation;

class LocationRefreshRunnable  implements Runnable{
    final DeviceLocationTask task;

    LocationRefreshRunnable(DeviceLocationTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        task.activity.clearMap2();
        task.activity.showDeviceMarker();
    }
}
