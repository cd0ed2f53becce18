// Stand-in for the Yuntongxun IM kit chat row kinds (com.yuntongxun.kitsdk.ui.chatting.model.ChattingRowType).
package com.yuntongxun.kitsdk.ui.chatting.model;

/**
 * The kinds of chat rows. getId() is the key a message maps to (ChattingsRowUtils); the ordinal
 * is the list view type.
 */
public enum ChattingRowType {
    IMAGE_ROW_RECEIVED(1), IMAGE_ROW_TRANSMIT(2), FILE_ROW_RECEIVED(3), FILE_ROW_TRANSMIT(4),
    VOICE_ROW_RECEIVED(5), VOICE_ROW_TRANSMIT(6), DESCRIPTION_ROW_RECEIVED(7), DESCRIPTION_ROW_TRANSMIT(8),
    CHATTING_SYSTEM(9);

    private final Integer id;

    ChattingRowType(int id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }
}
