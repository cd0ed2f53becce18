// Stand-in for the Yuntongxun IM kit conversation list screen (com.yuntongxun.kitsdk.ui.ECConversationListActivity).
package com.yuntongxun.kitsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.yuntongxun.eckitsdk.R;
import com.yuntongxun.kitsdk.db.ContactSqlManager;
import com.yuntongxun.kitsdk.db.IMessageSqlManager;
import com.yuntongxun.kitsdk.ui.group.model.ECContacts;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the conversations with their unread counts; a tap opens the conversation.
 */
public class ECConversationListActivity extends Activity implements AdapterView.OnItemClickListener {

    private ListView listView;
    private List<String> sessions = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ytx_conversation_list_title);
        listView = new ListView(this);
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessions = IMessageSqlManager.querySessions();
        List<String> labels = new ArrayList<String>();
        for (String session : sessions) {
            int unread = IMessageSqlManager.qureySessionUnreadCount(IMessageSqlManager.querySessionIdForBySessionId(session));
            labels.add(getName(session) + (unread > 0 ? " (" + unread + ")" : ""));
        }
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
    }

    private String getName(String session) {
        ECContacts contact = ContactSqlManager.getContact(session);
        return contact != null && contact.getNickname() != null ? contact.getNickname() : session;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String session = sessions.get(position);
        Intent intent = new Intent(this, ECChattingActivity.class);
        intent.putExtra(ECChattingActivity.RECIPIENTS, session);
        intent.putExtra(ECChattingActivity.CONTACT_USER, getName(session));
        startActivity(intent);
    }
}
