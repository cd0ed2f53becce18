/*
 * Binds incoming text messages to the chat list: it builds a container from the "from" item layout
 * with a DescriptionViewHolder, then shows the text with emoji rendering and clickable links. No
 * send-state indicator is set and no context menu is offered.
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
import com.yuntongxun.kitsdk.ui.chatting.holder.BaseHolder;
import com.yuntongxun.kitsdk.ui.chatting.holder.DescriptionViewHolder;
import com.yuntongxun.kitsdk.ui.chatting.view.ChattingItemContainer;

/**
 *
 * 接收文本
 */
public class DescriptionRxRow extends BaseChattingRow {

	public DescriptionRxRow(int rowType) {
		super(rowType);
	}

	@Override
	public int getChatViewType() {
		return ChattingRowType.DESCRIPTION_ROW_RECEIVED.ordinal();
	}

	@Override
	public View buildChatView(LayoutInflater inflater, View convertView) {

			// Any non-null recycled view is reused without checking its holder's row type, so the
			// adapter has to hand back only views built for this row type.
			if (convertView == null) {
				ChattingItemContainer Container = new ChattingItemContainer(
						inflater, R.layout.ytx_chatting_item_from);
				DescriptionViewHolder viewHolder = new DescriptionViewHolder(
						mRowType);
				// True marks the receiving side; the holder returned becomes the view's tag, which
				// later reaches buildChattingData as viewHolder.
				Container.setTag(viewHolder.initBaseHolder(Container, true));
				convertView = Container;
			}
			return convertView;

	}

	@SuppressWarnings("deprecation")
	@Override
	public void buildChattingData(Context context, BaseHolder viewHolder,
                                  ECMessage detail, int position) {
		DescriptionViewHolder holder = (DescriptionViewHolder) viewHolder;

		if (detail == null) {
			return;
		}

		ECTextMessageBody textBody = (ECTextMessageBody) detail.getBody();

		holder.getDescTextView().setEmojiText(textBody.getMessage());


		// LinkMovementMethod makes links in the text respond to taps.
		holder.getDescTextView().setMovementMethod(LinkMovementMethod.getInstance());

	}

	@Override
	public boolean onCreateRowContextMenu(ContextMenu menu, View v,
                                          ECMessage detail) {
		return false;
	}

}
