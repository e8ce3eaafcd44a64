// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat needs a native library and the vendor's cloud).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages with one party or group. All of them are stored (the "DB", oldest first); the
 * loaded ones (getAllMessages) are those sent or saved in this session and the pages loaded from
 * the store. clear() empties only the loaded list.
 */
public class EMConversation {
    public enum EMConversationType {
        /**
         * Easemob's enum also has ChatRoom, which this stub lacks.
         */
        Chat, GroupChat
    }

    public enum EMSearchDirection {
        UP
    }

    private final String conversationId;
    private final List<EMMessage> stored = new ArrayList<>();
    private final List<EMMessage> loaded = new ArrayList<>();
    private final EMChatManager manager;

    EMConversation(EMChatManager manager, String conversationId) {
        this.manager = manager;
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    /** The loaded messages, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(loaded);
    }

    /** The newest stored message, null when there is none. */
    public synchronized EMMessage getLastMessage() {
        return stored.isEmpty() ? null : stored.get(stored.size() - 1);
    }

    public synchronized int getAllMsgCount() {
        return stored.size();
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : stored) {
            if (message.isUnread() && message.direct() == EMMessage.Direct.RECEIVE) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        synchronized (this) {
            for (EMMessage message : stored) {
                message.setUnread(false);
            }
        }
        manager.persist();
    }

    /** Empties the loaded list; the stored messages stay. */
    public synchronized void clear() {
        loaded.clear();
    }

    /**
     * Loads up to pageSize stored messages older than startMsgId (the newest ones when it is null
     * or empty) into the loaded list and returns them, oldest first.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = stored.size();
        if (startMsgId != null && !startMsgId.isEmpty()) {
            end = indexOf(stored, startMsgId);
            if (end < 0) {
                return new ArrayList<>();
            }
        }
        List<EMMessage> page = new ArrayList<>(stored.subList(Math.max(0, end - pageSize), end));
        for (EMMessage message : page) {
            if (indexOf(loaded, message.getMsgId()) < 0) {
                insertSorted(loaded, message);
            }
        }
        return page;
    }

    /**
     * Up to maxCount stored messages older (UP) than timeStamp, the ones nearest to it, oldest
     * first. The loaded list is left as it is.
     */
    public synchronized List<EMMessage> searchMsgFromDB(long timeStamp, int maxCount, EMSearchDirection direction) {
        // The direction is never read, so only older messages are found; Easemob's search also
        // takes DOWN, for newer ones.
        List<EMMessage> found = new ArrayList<>();
        for (EMMessage message : stored) {
            if (message.getMsgTime() < timeStamp) {
                found.add(message);
            }
        }
        return new ArrayList<>(found.subList(Math.max(0, found.size() - maxCount), found.size()));
    }

    public void removeMessage(String msgId) {
        synchronized (this) {
            remove(msgId);
        }
        manager.persist();
    }

    synchronized EMMessage getMessage(String msgId) {
        int i = indexOf(stored, msgId);
        return i < 0 ? null : stored.get(i);
    }

    /** Stores the message (in place of one with its id) and, when asked, adds it to the loaded list. */
    synchronized void put(EMMessage message, boolean load) {
        boolean wasLoaded = remove(message.getMsgId());
        insertSorted(stored, message);
        if (load || wasLoaded) {
            insertSorted(loaded, message);
        }
    }

    /** Replaces the stored (and loaded) message with the same id; false when there is none. */
    synchronized boolean replace(EMMessage message) {
        int i = indexOf(stored, message.getMsgId());
        if (i < 0) {
            return false;
        }
        stored.set(i, message);
        int j = indexOf(loaded, message.getMsgId());
        if (j >= 0) {
            loaded.set(j, message);
        }
        return true;
    }

    /** Removes the message from the store and the loaded list; true when it was loaded. */
    synchronized boolean remove(String msgId) {
        int i = indexOf(stored, msgId);
        if (i >= 0) {
            stored.remove(i);
        }
        int j = indexOf(loaded, msgId);
        if (j >= 0) {
            loaded.remove(j);
        }
        return j >= 0;
    }

    /** With nothing loaded, loads the newest stored message (as the list of conversations shows it). */
    synchronized void loadLast() {
        if (loaded.isEmpty() && !stored.isEmpty()) {
            loaded.add(stored.get(stored.size() - 1));
        }
    }

    synchronized List<EMMessage> stored() {
        return new ArrayList<>(stored);
    }

    private static int indexOf(List<EMMessage> list, String msgId) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getMsgId() != null && list.get(i).getMsgId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }

    /** Keeps the list in msgTime order; equal times keep the order they came in. */
    private static void insertSorted(List<EMMessage> list, EMMessage message) {
        int i = list.size();
        while (i > 0 && list.get(i - 1).getMsgTime() > message.getMsgTime()) {
            i--;
        }
        list.add(i, message);
    }
}
