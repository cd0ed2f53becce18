// Stand-in for the Yuntongxun IM kit text row holder (com.yuntongxun.kitsdk.ui.chatting.holder.DescriptionViewHolder).
package com.yuntongxun.kitsdk.ui.chatting.holder;

import android.view.View;

import com.yuntongxun.eckitsdk.R;
import com.yuntongxun.kitsdk.view.CCPTextView;

public class DescriptionViewHolder extends BaseHolder {

    private CCPTextView descTextView;

    public DescriptionViewHolder(int type) {
        super(type);
    }

    public BaseHolder initBaseHolder(View baseView, boolean receive) {
        super.initBaseHolder(baseView, receive);
        descTextView = (CCPTextView) baseView.findViewById(R.id.chatting_content_itv);
        return this;
    }

    public CCPTextView getDescTextView() {
        return descTextView;
    }
}
