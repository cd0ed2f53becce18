/*
 * Renders system notices in the chat list: it inflates an item layout holding a time label and a
 * text view, wraps them in a SystemViewHolder, then fills the text view from the message's text
 * body.
 */
package com.yuntongxun.kitsdk.ui.chatting.model;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.eckitsdk.R;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.kitsdk.ui.chatting.holder.BaseHolder;
import com.yuntongxun.kitsdk.ui.chatting.holder.SystemViewHolder;

/**
 *
 *         系统消息聊天行
 */
public class ChattingSystemRow extends BaseChattingRow {

    public ChattingSystemRow(int rowType) {
        super(rowType);
    }

    @Override
    public int getChatViewType() {
        return ChattingRowType.CHATTING_SYSTEM.ordinal();
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        // A recycled view is reused only if it carries a holder of this same row type; otherwise a
        // fresh layout and holder are built, so another row's layout is never filled with system
        // data.
        if (convertView == null || convertView.getTag() == null
                || ((BaseHolder) convertView.getTag()).getType() != mRowType) {
            convertView = inflater.inflate(R.layout.ytx_chatting_item_system,
                    null);
            SystemViewHolder viewHolder = new SystemViewHolder(mRowType);
            viewHolder.setChattingTime((TextView) convertView
                    .findViewById(R.id.chatting_time_tv));
            viewHolder.mSystemView = (TextView) convertView
                    .findViewById(R.id.chatting_content_itv);
            convertView.setTag(viewHolder);
        }

        return convertView;
    }

    @Override
    public void buildChattingData(Context context, BaseHolder viewHolder,
                                  ECMessage detail, int position) {
        SystemViewHolder holder = (SystemViewHolder) viewHolder;
        if (detail == null) {
            return;
        }
        // The body is taken to be a text body; a system message with another body type would fail
        // this cast.
        ECTextMessageBody textBody = (ECTextMessageBody) detail.getBody();
        holder.mSystemView.setText(textBody.getMessage());
        holder.mSystemView.invalidate();
    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View v, ECMessage detail) {
        // Returning false adds no context menu entries for system rows.
        return false;
    }
}
