// Stand-in for the Yuntongxun IM kit chat row container (com.yuntongxun.kitsdk.ui.chatting.view.ChattingItemContainer).
package com.yuntongxun.kitsdk.ui.chatting.view;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * A chat row: the given row layout inflated into a vertical LinearLayout.
 */
public class ChattingItemContainer extends LinearLayout {

    public ChattingItemContainer(LayoutInflater inflater, int layoutId) {
        super(inflater.getContext());
        setOrientation(VERTICAL);
        inflater.inflate(layoutId, this, true);
    }
}
