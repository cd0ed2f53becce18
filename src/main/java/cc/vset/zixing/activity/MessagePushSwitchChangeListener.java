/*
 * Switch callback on the system settings screen: each toggle builds the same receiver intent with
 * OPTION 1, either schedules it or hands it to dispatchIntent, then records the state on the
 * activity and in the stored config.
 */
package cc.vset.zixing.activity;

import android.content.Intent;

import cc.vset.zixing.broadcastreceiver.XSKSystemBroadcastReceiver;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.RunningTaskUtil;
import cc.velleza.core.view.SwitchView;

/**
 * Turns timed message polling on or off and stores the choice under "isMessagePush".
 */
class MessagePushSwitchChangeListener implements SwitchView.OnSwitchChangeListener {
    final a2_3_SystemSetActivity activity;

    MessagePushSwitchChangeListener(a2_3_SystemSetActivity activity) {
        this.activity = activity;
    }

    @Override // cc.velleza.core.view.SwitchView.OnSwitchChangeListener
    public void onSwitchChanged(android.view.View v, boolean isChecked) {
        try {
            Intent intent = new Intent(XSKSystemBroadcastReceiver.RECEIVER_NAME);
            intent.putExtra("OPTION", 1);
            if (isChecked) {
                // On means the receiver intent with OPTION 1 is scheduled 12000 ms (12 s) later.
                RunningTaskUtil.scheduleIntent(activity.thisActivity, intent, 12000L);
                activity.log.d("onSwitchChanged()", "定时服务开启");
            } else {
                // The off branch passes exactly the same action and OPTION extra as the on branch;
                // only the RunningTaskUtil call differs.
                RunningTaskUtil.dispatchIntent(activity.thisActivity, intent);
                activity.log.d("onSwitchChanged()", "定时服务关闭");
            }
            // This runs only if neither RunningTaskUtil call threw. An exception jumps to the
            // catch, so both the flag and the stored isMessagePush keep their old values.
            activity.setFlag(isChecked);
            VellezaConfig.putInConfig(activity.thisActivity, "isMessagePush", isChecked);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
