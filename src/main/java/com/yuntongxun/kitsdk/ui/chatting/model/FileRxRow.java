/*
 * Binds incoming file messages to the chat list: it builds a container from the "from" file layout
 * with a FileRowViewHolder, shows the body's file name, and tags that text with click type 1. A
 * click then reaches the adapter's shared listener, which opens a preview of the file's local
 * path.
 */
package com.yuntongxun.kitsdk.ui.chatting.model;

import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.yuntongxun.eckitsdk.R;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.kitsdk.ui.ECChattingActivity;
import com.yuntongxun.kitsdk.ui.chatting.holder.BaseHolder;
import com.yuntongxun.kitsdk.ui.chatting.holder.FileRowViewHolder;
import com.yuntongxun.kitsdk.ui.chatting.view.ChattingItemContainer;

/**
 * // 接收文件
 */
public class FileRxRow extends BaseChattingRow {

    public FileRxRow(int rowType) {
        super(rowType);
    }

    @Override
    public int getChatViewType() {
        return ChattingRowType.FILE_ROW_RECEIVED.ordinal();
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {

        // A non-null recycled view with any tag is reused without checking its row type.
        if (convertView == null || convertView.getTag() == null) {
            ChattingItemContainer customViewContainer = new ChattingItemContainer(
                    inflater, R.layout.ytx_chatting_item_file_from);
            FileRowViewHolder viewHolder = new FileRowViewHolder(mRowType);
            customViewContainer.setTag(viewHolder.initBaseHolder(customViewContainer, true));
            convertView = customViewContainer;
        }
        return convertView;
    }

    @Override
    public void buildChattingData(Context context, BaseHolder viewHolder,
                                  ECMessage detail, int position) {
        // 聊天消息恢复相关数据
        FileRowViewHolder holder = (FileRowViewHolder) viewHolder;

        if (detail == null) {
            return;
        }
        // The body is taken to be a file body; another body type would fail this cast.
        ECFileMessageBody body = (ECFileMessageBody) detail.getBody();
        holder.contentTv.setText(body.getFileName());

        // 点击类型 1: 文件预览
        ViewHolderTag viewTag = ViewHolderTag
                .createTag(detail, 1, position);
        // The tag carries the message, click type 1 and position; the shared listener reads all
        // three from the clicked view.
        holder.contentTv.setTag(viewTag);

        // Context must be the ECChattingActivity; unlike FileTxRow no send state is set for
        // received files.
        holder.contentTv.setOnClickListener(((ECChattingActivity) context)
                .getChattingAdapter().getOnClickListener());

    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View v, ECMessage detail) {
        return false;
    }
}
