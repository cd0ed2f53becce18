/*
 * Dispatches clicks on chat list rows by the integer type stored in the clicked view's
 * ViewHolderTag: 1 opens a preview of a file's local path, 2 toggles voice playback, 3 opens the
 * image viewer over the conversation's images, and 4 asks the activity to retry sending. Voice
 * playback shares state with the chatting adapter through its mVoicePosition field, which marks
 * the row now playing and is reset to -1 when playback is stopped by a second click or completes.
 */
package com.yuntongxun.kitsdk.ui.chatting.model;

import android.view.View;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.kitsdk.adapter.ChattingListAdapter;
import com.yuntongxun.kitsdk.beans.ViewImageInfo;
import com.yuntongxun.kitsdk.core.CCPAppManager;
import com.yuntongxun.kitsdk.db.IMessageSqlManager;
import com.yuntongxun.kitsdk.db.ImgInfoSqlManager;
import com.yuntongxun.kitsdk.ui.ECChattingActivity;
import com.yuntongxun.kitsdk.utils.MediaPlayTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天列表项点击事件处理
 */
public class ChattingListClickListener implements View.OnClickListener {
	private ECChattingActivity mContext;

	public ChattingListClickListener(ECChattingActivity context, String path) {
		mContext = context;
	}

	@Override
	public void onClick(View v) {
		// The row binder must have set a ViewHolderTag on the view before attaching this listener,
		// or this cast fails.
		ViewHolderTag tag = (ViewHolderTag) v.getTag();
		ECMessage detail = tag.detail;
		switch (tag.type) {
		case 1:
			ECFileMessageBody voice = (ECFileMessageBody) tag.detail.getBody();
			CCPAppManager.doViewFilePrevieIntent(mContext, voice.getLocalUrl());
			break;
		case 2:
			if (detail == null) {
				return;
			}

			final MediaPlayTools instance = MediaPlayTools.getInstance();

			final ChattingListAdapter chattingAdapter = mContext.getChattingAdapter();
			
			// Any playing clip is stopped first, so one click both stops the old clip and, below,
			// starts the clicked one.
			if (instance.isPlaying()) {
				instance.stop();
			}
			
			// Clicking the row already marked as playing only clears the mark and redraws, which
			// makes a second click act as stop.
			if (chattingAdapter.mVoicePosition == tag.position) {
				chattingAdapter.mVoicePosition = -1;
				chattingAdapter.notifyDataSetChanged();
				break;
			}
			
			// The completion callback clears the mark so the row stops showing as playing once the
			// clip ends.
			instance.setOnVoicePlayCompletionListener(new MediaPlayTools.OnVoicePlayCompletionListener() {

				@Override
				public void OnVoicePlayCompletion() {
					chattingAdapter.mVoicePosition = -1;
					chattingAdapter.notifyDataSetChanged();
				}
			});
			
			instance.playVoice(((ECVoiceMessageBody) tag.detail.getBody())
					.getLocalUrl(), false);
			
			chattingAdapter.setVoicePosition(tag.position);
			chattingAdapter.notifyDataSetChanged();

			break;
		case 3:
			if (detail == null) {
				return;
			}
			// Stays 0 when the clicked message is not among the loaded images, so the viewer then
			// opens at the first image.
			int index = 0;
			List<String> imageMessages = IMessageSqlManager.getImageMessageIdSession(mContext.getmThread());
			if (imageMessages == null || imageMessages.isEmpty()) {
				break;
			}
			
			ArrayList<ViewImageInfo> imgs = (ArrayList<ViewImageInfo>) ImgInfoSqlManager
					.getInstance().getViewImageInfos(imageMessages);
			imageMessages.clear();
			if (imgs == null || imgs.isEmpty()) {
				break;
			}
			// Matches the clicked message by comparing each image's local message id with the
			// message id; null entries are skipped.
			for (int i = 0; i < imgs.size(); i++) {
				if (imgs.get(i) != null
						&& imgs.get(i).getMsgLocalId()
								.equals(detail.getMsgId())) {
					index = i;
					break;
				}
			}
			CCPAppManager.startChattingImageViewAction(mContext, index, imgs);
			break;
		case 4:
			mContext.doResendMsgRetryTips(detail, tag.position);
			break;
		default:
			break;
		}
	}
}
