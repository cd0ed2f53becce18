// Stand-in for the Yuntongxun IM kit file row holder (com.yuntongxun.kitsdk.ui.chatting.holder.FileRowViewHolder).
package com.yuntongxun.kitsdk.ui.chatting.holder;

import android.view.View;
import android.widget.TextView;

import com.yuntongxun.eckitsdk.R;

public class FileRowViewHolder extends BaseHolder {

    public TextView contentTv;

    public FileRowViewHolder(int type) {
        super(type);
    }

    public BaseHolder initBaseHolder(View baseView, boolean receive) {
        super.initBaseHolder(baseView, receive);
        contentTv = (TextView) baseView.findViewById(R.id.chatting_content_itv);
        return this;
    }
}
