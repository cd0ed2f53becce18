// Stand-in for the Yuntongxun IM kit screen launcher (com.yuntongxun.kitsdk.IMKitManager).
package com.yuntongxun.kitsdk;

import android.content.Context;
import android.content.Intent;

import com.yuntongxun.kitsdk.ui.ECChattingActivity;
import com.yuntongxun.kitsdk.ui.ECConversationListActivity;

/**
 * Opens the kit's screens.
 */
public class IMKitManager {

    private final Context context;

    IMKitManager(Context context) {
        this.context = context;
    }

    public void startConversationActivity(String contactId, String contactName) {
        Intent intent = new Intent(context, ECChattingActivity.class);
        intent.putExtra(ECChattingActivity.RECIPIENTS, contactId);
        intent.putExtra(ECChattingActivity.CONTACT_USER, contactName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startConversationListActivity() {
        Intent intent = new Intent(context, ECConversationListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
