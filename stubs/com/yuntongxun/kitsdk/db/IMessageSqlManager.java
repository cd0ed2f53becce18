// Stand-in for the Yuntongxun IM kit message table (com.yuntongxun.kitsdk.db.IMessageSqlManager).
package com.yuntongxun.kitsdk.db;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.kitsdk.beans.ViewImageInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages kept in memory, grouped by session. Each session has a thread id (1, 2, ...) and an
 * unread count that grows with each received message until the thread is marked read.
 */
public class IMessageSqlManager {

    private static final Map<String, Long> threads = new LinkedHashMap<String, Long>();
    private static final Map<Long, List<ECMessage>> messages = new LinkedHashMap<Long, List<ECMessage>>();
    private static final Map<Long, Integer> unread = new LinkedHashMap<Long, Integer>();

    public static synchronized long insertIMessage(ECMessage msg) {
        long thread = querySessionIdForBySessionId(msg.getSessionId());
        if (thread == 0) {
            thread = threads.size() + 1;
            threads.put(msg.getSessionId(), thread);
            messages.put(thread, new ArrayList<ECMessage>());
            unread.put(thread, 0);
        }
        messages.get(thread).add(msg);
        if (msg.getDirection() == ECMessage.Direction.RECEIVE) {
            unread.put(thread, unread.get(thread) + 1);
        }
        if (msg.getType() == ECMessage.Type.IMAGE) {
            ImgInfoSqlManager.getInstance().insertImageInfo(
                    new ViewImageInfo(msg.getMsgId(), ((ECFileMessageBody) msg.getBody()).getLocalUrl()));
        }
        return thread;
    }

    /** The thread id of a session, 0 when it has no messages. */
    public static synchronized long querySessionIdForBySessionId(String sessionId) {
        Long thread = threads.get(sessionId);
        return thread != null ? thread : 0;
    }

    public static synchronized List<String> querySessions() {
        return new ArrayList<String>(threads.keySet());
    }

    public static synchronized List<ECMessage> queryIMessageList(long threadId) {
        List<ECMessage> list = messages.get(threadId);
        return list != null ? new ArrayList<ECMessage>(list) : new ArrayList<ECMessage>();
    }

    public static synchronized int qureySessionUnreadCount(long threadId) {
        Integer count = unread.get(threadId);
        return count != null ? count : 0;
    }

    public static synchronized void setIMessageNomalThreadRead(long threadId) {
        if (unread.containsKey(threadId)) {
            unread.put(threadId, 0);
        }
    }

    public static synchronized int qureyAllSessionUnreadCount() {
        int count = 0;
        for (int n : unread.values()) {
            count += n;
        }
        return count;
    }

    /** Ids of the image messages of a thread, in the order they were stored. */
    public static synchronized List<String> getImageMessageIdSession(long threadId) {
        List<String> ids = new ArrayList<String>();
        for (ECMessage msg : queryIMessageList(threadId)) {
            if (msg.getType() == ECMessage.Type.IMAGE) {
                ids.add(msg.getMsgId());
            }
        }
        return ids;
    }
}
