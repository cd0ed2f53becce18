// Stand-in for the Yuntongxun IM kit conversation screen (com.yuntongxun.kitsdk.ui.ECChattingActivity).
package com.yuntongxun.kitsdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;

import com.yuntongxun.eckitsdk.R;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.kitsdk.adapter.ChattingListAdapter;
import com.yuntongxun.kitsdk.db.IMessageSqlManager;

/**
 * Lists the messages of one conversation (extra RECIPIENTS is the contact id, CONTACT_USER the
 * title) and marks them read.
 */
public class ECChattingActivity extends Activity {

    public static final String RECIPIENTS = "recipients";
    public static final String CONTACT_USER = "contact_user";

    private String recipients;
    private long mThread;
    private ChattingListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recipients = getIntent().getStringExtra(RECIPIENTS);
        String name = getIntent().getStringExtra(CONTACT_USER);
        setTitle(name != null ? name : recipients);
        ListView listView = new ListView(this);
        adapter = new ChattingListAdapter(this);
        listView.setAdapter(adapter);
        setContentView(listView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mThread = IMessageSqlManager.querySessionIdForBySessionId(recipients);
        adapter.setMessages(IMessageSqlManager.queryIMessageList(mThread));
        IMessageSqlManager.setIMessageNomalThreadRead(mThread);
    }

    public ChattingListAdapter getChattingAdapter() {
        return adapter;
    }

    public long getmThread() {
        return mThread;
    }

    /** Asks whether to send a failed message again; the stand-in delivery always succeeds. */
    public void doResendMsgRetryTips(final ECMessage msg, int position) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.chatting_resend_title)
                .setMessage(R.string.chatting_resend_content)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        msg.setMsgStatus(ECMessage.MessageStatus.SUCCESS);
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
