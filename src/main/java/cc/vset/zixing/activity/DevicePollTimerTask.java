/*
 * Timer task that keeps requesting the current device's status through DeviceBusiness. It then
 * asks the activity to show the result for code 41.
 */
package cc.vset.zixing.activity;

import cc.vset.zixing.business.DeviceBusiness;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

/**
 * Polling task for business code 41, keyed by the user's serial number. It runs on the timer
 * thread.
 */
class DevicePollTimerTask extends TimerTask {
    final a2_1_MainActivity activity;

    DevicePollTimerTask(a2_1_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A new map is built on every run, so a changed serial number is picked up on the next
        // tick.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("SerialNumber", activity.user.getSerialnumber());

        // The third argument is false here, unlike the true used by the other callers.
        DeviceBusiness.getInstance(activity.thisActivity).execute(41, params, false);
        // Replays the cached result for 41 right away. This may be the previous poll's result
        // rather than the one just requested.
        activity.navigateTo(41);
    }
}
