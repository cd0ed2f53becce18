// Stand-in for the Yuntongxun IM kit chat row base (com.yuntongxun.kitsdk.ui.chatting.model.BaseChattingRow).
package com.yuntongxun.kitsdk.ui.chatting.model;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.kitsdk.ui.chatting.holder.BaseHolder;

/**
 * One kind of chat row: builds its view and fills it with a message.
 */
public abstract class BaseChattingRow {

    protected int mRowType;

    public BaseChattingRow(int rowType) {
        mRowType = rowType;
    }

    public abstract int getChatViewType();

    public abstract View buildChatView(LayoutInflater inflater, View convertView);

    public abstract void buildChattingData(Context context, BaseHolder viewHolder, ECMessage detail, int position);

    public abstract boolean onCreateRowContextMenu(ContextMenu menu, View v, ECMessage detail);

    /**
     * Shows the send state of a sent message: a progress bar while sending, a retry icon when it
     * failed (a tap on it is click type 4, retry), nothing once sent.
     */
    protected static void getMsgStateResId(int position, BaseHolder holder, ECMessage msg, View.OnClickListener l) {
        if (msg == null || holder.getUploadState() == null) {
            return;
        }
        ECMessage.MessageStatus status = msg.getMsgStatus();
        holder.getUploadState().setVisibility(status == ECMessage.MessageStatus.FAILED ? View.VISIBLE : View.GONE);
        if (holder.getUploadProgressBar() != null) {
            holder.getUploadProgressBar().setVisibility(status == ECMessage.MessageStatus.SENDING ? View.VISIBLE : View.GONE);
        }
        holder.getUploadState().setTag(ViewHolderTag.createTag(msg, 4, position));
        holder.getUploadState().setOnClickListener(l);
    }
}
