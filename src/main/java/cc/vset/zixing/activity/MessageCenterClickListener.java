/*
 * Click handler for the message center row. It opens the ECDeviceKit conversation list.
 */
package cc.vset.zixing.activity;

import android.view.View;

import com.yuntongxun.kitsdk.ECDeviceKit;

/**
 * Opens the messaging conversation list; unread counts are read again when this screen resumes.
 */
class MessageCenterClickListener implements View.OnClickListener {
    final a2_3_SystemSetActivity activity;

    MessageCenterClickListener(a2_3_SystemSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ECDeviceKit.getIMKitManager().startConversationListActivity();
    }
}
