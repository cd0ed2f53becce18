/*
 * Binds outgoing text messages to the chat list: it builds a container from the "to" item layout,
 * shows the text with emoji rendering and clickable links, then passes the adapter's shared click
 * listener to getMsgStateResId together with the message and position. Returning false from the
 * context menu hook adds no menu entries.
 */
package com.yuntongxun.kitsdk.ui.chatting.model;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.yuntongxun.eckitsdk.R;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.kitsdk.ui.ECChattingActivity;
import com.yuntongxun.kitsdk.ui.chatting.holder.BaseHolder;
import com.yuntongxun.kitsdk.ui.chatting.holder.DescriptionViewHolder;
import com.yuntongxun.kitsdk.ui.chatting.view.ChattingItemContainer;

/**
 * 发送文本
 */
public class DescriptionTxRow extends BaseChattingRow {

    public DescriptionTxRow(int rowType) {
        super(rowType);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.yuntongxun.kitsdk.ui.chatting.model.BaseChattingRow#
     * getChatViewType()
     */
    @Override
    public int getChatViewType() {
        return ChattingRowType.DESCRIPTION_ROW_TRANSMIT.ordinal();
    }

    @Override
    public View buildChatView(LayoutInflater inflater, View convertView) {
        // A recycled view is rebuilt when its holder belongs to another row type; a non-null view
        // is expected to carry a BaseHolder tag, since a missing tag fails here.
        if (convertView == null
                || ((BaseHolder) convertView.getTag()).getType() != mRowType) {
            ChattingItemContainer viewContainer = new ChattingItemContainer(inflater,
                    R.layout.ytx_chatting_item_to);
            DescriptionViewHolder viewHolder = new DescriptionViewHolder(mRowType);
            // False marks the sending side; the returned holder becomes the view's tag.
            viewContainer.setTag(viewHolder.initBaseHolder(viewContainer, false));
            convertView = viewContainer;
        }
        return convertView;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void buildChattingData(Context context, final BaseHolder viewHolder,
                                  final ECMessage detail, int position) {
        DescriptionViewHolder holder = (DescriptionViewHolder) viewHolder;
        if (detail == null) {
            return;
        }
        ECTextMessageBody textBody = (ECTextMessageBody) detail.getBody();
        holder.getDescTextView().setEmojiText(textBody.getMessage());

        holder.getDescTextView().setMovementMethod(LinkMovementMethod.getInstance());
        // The context must be the ECChattingActivity, whose adapter supplies the same listener the
        // file rows attach; getMsgStateResId receives it with the row position.
        View.OnClickListener onClickLister = ((ECChattingActivity) context)
                .getChattingAdapter().getOnClickListener();
        getMsgStateResId(position, holder, detail, onClickLister);
    }

    @Override
    public boolean onCreateRowContextMenu(ContextMenu menu, View v, ECMessage detail) {
        return false;
    }

}
