/*
 * Static helpers that map an ECMessage's type, and for row selection also its direction, to the
 * integers the chat list uses.
 */
package com.yuntongxun.kitsdk.ui.chatting.model;

import com.yuntongxun.ecsdk.ECMessage;

/**
 *
 *         聊天行工具类
 */
public class ChattingsRowUtils {

    /**
     * 获取消息类型
     */
    public static int getChattingMessageType(ECMessage.Type type) {
        // Each type gives a fixed number: TXT 2000, VOICE 60, FILE 1024, IMAGE 200; any other type
        // keeps 0.
        int messageType = 0;
        if (type == ECMessage.Type.TXT) {
            messageType = 2000;
        } else if (type == ECMessage.Type.VOICE) {
            messageType = 60;
        } else if (type == ECMessage.Type.FILE) {
            messageType = 1024;
        } else if (type == ECMessage.Type.IMAGE) {
            messageType = 200;
        }

        return messageType;
    }

    /**
     * 判断消息体所属
     */
    public static Integer getMessageRowType(ECMessage detail) {
        final ECMessage.Type type = detail.getType();
        final ECMessage.Direction direction = detail.getDirection();
        // Stays -1 for any type other than TXT, VOICE, FILE or IMAGE, so callers get -1 when no
        // row matches.
        Integer rowType = -1;
        if (type == ECMessage.Type.TXT) {

            // Only the text branch picks a different row id per direction; the voice, file and
            // image branches below return their RECEIVED id for both directions.
            if (direction == ECMessage.Direction.RECEIVE) {
                rowType = ChattingRowType.DESCRIPTION_ROW_RECEIVED.getId();

            } else {
                rowType = ChattingRowType.DESCRIPTION_ROW_TRANSMIT.getId();

            }
        } else if (type == ECMessage.Type.VOICE) {

            if (direction == ECMessage.Direction.RECEIVE) {
                rowType = ChattingRowType.VOICE_ROW_RECEIVED.getId();

            } else {
                rowType = ChattingRowType.VOICE_ROW_RECEIVED.getId();

            }
        } else if (type == ECMessage.Type.FILE) {
            if (direction == ECMessage.Direction.RECEIVE) {
                rowType = ChattingRowType.FILE_ROW_RECEIVED.getId();
            } else {
                rowType = ChattingRowType.FILE_ROW_RECEIVED.getId();
            }
        } else if (type == ECMessage.Type.IMAGE) {
            if (direction == ECMessage.Direction.RECEIVE) {
                rowType = ChattingRowType.IMAGE_ROW_RECEIVED.getId();
            } else {
                rowType = ChattingRowType.IMAGE_ROW_RECEIVED.getId();
            }
        }

        return rowType;
    }

}
