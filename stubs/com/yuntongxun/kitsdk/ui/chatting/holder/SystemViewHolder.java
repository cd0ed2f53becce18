// Stand-in for the Yuntongxun IM kit system row holder (com.yuntongxun.kitsdk.ui.chatting.holder.SystemViewHolder).
package com.yuntongxun.kitsdk.ui.chatting.holder;

import android.widget.TextView;

public class SystemViewHolder extends BaseHolder {

    public TextView mSystemView;

    public SystemViewHolder(int type) {
        super(type);
    }
}
