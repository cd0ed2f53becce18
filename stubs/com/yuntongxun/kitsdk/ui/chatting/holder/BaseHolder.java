// Stand-in for the Yuntongxun IM kit row holder base (com.yuntongxun.kitsdk.ui.chatting.holder.BaseHolder).
package com.yuntongxun.kitsdk.ui.chatting.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.eckitsdk.R;

public class BaseHolder {

    protected int type;
    protected View baseView;
    protected TextView chattingTime;
    protected ImageView uploadState;
    protected ProgressBar uploadProgressBar;

    public BaseHolder(int type) {
        this.type = type;
    }

    /** Finds the parts every row has; sent rows (receive false) also have the send state views. */
    public BaseHolder initBaseHolder(View baseView, boolean receive) {
        this.baseView = baseView;
        chattingTime = (TextView) baseView.findViewById(R.id.chatting_time_tv);
        if (!receive) {
            uploadState = (ImageView) baseView.findViewById(R.id.chatting_state_iv);
            uploadProgressBar = (ProgressBar) baseView.findViewById(R.id.uploading_pb);
        }
        return this;
    }

    public int getType() {
        return type;
    }

    public TextView getChattingTime() {
        return chattingTime;
    }

    public void setChattingTime(TextView chattingTime) {
        this.chattingTime = chattingTime;
    }

    public ImageView getUploadState() {
        return uploadState;
    }

    public ProgressBar getUploadProgressBar() {
        return uploadProgressBar;
    }
}
