/*
 * Binds outgoing file messages to the chat list: it builds a container from the "to" file layout,
 * shows a file name taken either from the message body or from a marker in the user data, and tags
 * that text with click type 1 so the adapter's shared listener opens a file preview. The same
 * listener is then passed to getMsgStateResId with the position to show the message's send state.
 */
package com.yuntongxun.kitsdk.ui.chatting.model;

import android.content.Context;
import android.text.TextUtils;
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
 * // 发送文件
 */
public class FileTxRow extends BaseChattingRow {

    public FileTxRow(int rowType) {
        super(rowType);
    }

    @Override
    public int getChatViewType() {
        return ChattingRowType.FILE_ROW_TRANSMIT.ordinal();
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {

        // A non-null recycled view with any tag is reused without checking its row type.
        if (convertView == null || convertView.getTag() == null) {
            ChattingItemContainer customViewContainer = new ChattingItemContainer(
                    inflater, R.layout.ytx_chatting_item_file_to);
            FileRowViewHolder viewHolder = new FileRowViewHolder(mRowType);
            customViewContainer.setTag(viewHolder.initBaseHolder(customViewContainer, false));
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

        // When user data carries a file name marker, the displayed name comes from it instead of the message body.
        String userData = detail.getUserData();

        ECFileMessageBody body = (ECFileMessageBody) detail.getBody();
        // Example: user data "x;fileName=a.pdf" shows "a.pdf"; indexOf finds the first marker
        // only, so a second "fileName=" later in the text stays in the shown name.
        if (TextUtils.isEmpty(userData) || !userData.contains("fileName=")) {
            holder.contentTv.setText(body.getFileName());
        } else {
            // Everything after "fileName=" is shown; the marker is always present here.
            userData = userData.substring(userData.indexOf("fileName=") + "fileName=".length(), userData.length());
            holder.contentTv.setText(userData);
        }

        View.OnClickListener onClickLister = ((ECChattingActivity) context)
                .getChattingAdapter().getOnClickListener();

        // 点击类型 1: 文件预览
        ViewHolderTag viewTag = ViewHolderTag
                .createTag(detail, 1, position);
        // The tag carries the message, click type 1 and position; the shared listener reads all
        // three from the clicked view.
        holder.contentTv.setTag(viewTag);
        holder.contentTv.setOnClickListener(onClickLister);


        // Runs after the click setup, using the same listener for the send-state view of this row
        // position.
        getMsgStateResId(position, holder, detail, onClickLister);

    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View v,
                                          ECMessage detail) {
        return false;
    }
}
