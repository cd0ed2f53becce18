// Stand-in for the Yuntongxun IM kit chat list adapter (com.yuntongxun.kitsdk.adapter.ChattingListAdapter).
package com.yuntongxun.kitsdk.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.kitsdk.ui.ECChattingActivity;
import com.yuntongxun.kitsdk.ui.chatting.holder.BaseHolder;
import com.yuntongxun.kitsdk.ui.chatting.model.BaseChattingRow;
import com.yuntongxun.kitsdk.ui.chatting.model.ChattingListClickListener;
import com.yuntongxun.kitsdk.ui.chatting.model.ChattingRowType;
import com.yuntongxun.kitsdk.ui.chatting.model.ChattingSystemRow;
import com.yuntongxun.kitsdk.ui.chatting.model.ChattingsRowUtils;
import com.yuntongxun.kitsdk.ui.chatting.model.DescriptionRxRow;
import com.yuntongxun.kitsdk.ui.chatting.model.DescriptionTxRow;
import com.yuntongxun.kitsdk.ui.chatting.model.FileRxRow;
import com.yuntongxun.kitsdk.ui.chatting.model.FileTxRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a conversation's messages through the chat rows. Voice and image messages have no row
 * of their own here and are shown as received files (their bodies are file bodies).
 */
public class ChattingListAdapter extends BaseAdapter {

    /** The row shown as playing voice, -1 for none. */
    public int mVoicePosition = -1;

    private final ECChattingActivity context;
    private final LayoutInflater inflater;
    private final View.OnClickListener onClickListener;
    private final Map<Integer, BaseChattingRow> rows = new HashMap<Integer, BaseChattingRow>();
    private List<ECMessage> messages = new ArrayList<ECMessage>();

    public ChattingListAdapter(ECChattingActivity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        onClickListener = new ChattingListClickListener(context, null);
        addRow(new DescriptionRxRow(ChattingRowType.DESCRIPTION_ROW_RECEIVED.getId()));
        addRow(new DescriptionTxRow(ChattingRowType.DESCRIPTION_ROW_TRANSMIT.getId()));
        addRow(new FileRxRow(ChattingRowType.FILE_ROW_RECEIVED.getId()));
        addRow(new FileTxRow(ChattingRowType.FILE_ROW_TRANSMIT.getId()));
        addRow(new ChattingSystemRow(ChattingRowType.CHATTING_SYSTEM.getId()));
        rows.put(ChattingRowType.VOICE_ROW_RECEIVED.getId(), new FileRxRow(ChattingRowType.VOICE_ROW_RECEIVED.getId()));
        rows.put(ChattingRowType.IMAGE_ROW_RECEIVED.getId(), new FileRxRow(ChattingRowType.IMAGE_ROW_RECEIVED.getId()));
    }

    private void addRow(BaseChattingRow row) {
        rows.put(ChattingRowType.values()[row.getChatViewType()].getId(), row);
    }

    public void setMessages(List<ECMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    public void setVoicePosition(int position) {
        mVoicePosition = position;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /** The row for a message; messages of unknown type get the system row. */
    private BaseChattingRow getRow(ECMessage msg) {
        BaseChattingRow row = rows.get(ChattingsRowUtils.getMessageRowType(msg));
        return row != null ? row : rows.get(ChattingRowType.CHATTING_SYSTEM.getId());
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public ECMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return ChattingRowType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return getRow(getItem(position)).getChatViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ECMessage msg = getItem(position);
        BaseChattingRow row = getRow(msg);
        View view = row.buildChatView(inflater, convertView);
        BaseHolder holder = (BaseHolder) view.getTag();
        if (holder.getChattingTime() != null) {
            holder.getChattingTime().setText(DateFormat.format("yyyy-MM-dd kk:mm", msg.getMsgTime()));
        }
        row.buildChattingData(context, holder, msg, position);
        return view;
    }
}
