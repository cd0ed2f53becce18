// Stand-in for the Yuntongxun IM kit click tag (com.yuntongxun.kitsdk.ui.chatting.model.ViewHolderTag).
package com.yuntongxun.kitsdk.ui.chatting.model;

import com.yuntongxun.ecsdk.ECMessage;

/**
 * Set as the tag of a clickable part of a chat row: the message, the click type and the row position.
 */
public class ViewHolderTag {
    public ECMessage detail;
    public int type;
    public int position;

    public static ViewHolderTag createTag(ECMessage detail, int type, int position) {
        ViewHolderTag tag = new ViewHolderTag();
        tag.detail = detail;
        tag.type = type;
        tag.position = position;
        return tag;
    }
}
