// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat needs a native library and the vendor's cloud).
package com.hyphenate.chat;

import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The local IM's message store: the logged-in user's conversations, kept in memory and, once
 * EMClient.init has given it the app's files dir, in a file there (one per user). There is no
 * server: a sent message is stored as sent and handed to the message listeners on this device.
 */
public class EMChatManager {
    /** Error codes given to EMCallBack.onError. */
    static final int ERROR_NOT_LOGGED_IN = 201;
    static final int ERROR_MESSAGE_INVALID = 500;
    static final int ERROR_FILE_DOWNLOAD = 602;

    private static final String TAG = "EMChatManager";

    private final EMClient client;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** The conversation with that id; with createIfNotExists a new empty one when there is none, else null. */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(this, id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /** Gives every conversation its newest message in its loaded list. */
    public synchronized void loadAllConversations() {
        // Easemob reads the conversations from its local database here; this stub only fills empty
        // loaded lists, because load has already read the file.
        for (EMConversation conversation : conversations.values()) {
            conversation.loadLast();
        }
    }

    /** Unread received messages over all conversations. */
    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /**
     * Sends as the logged-in user: the message is stored with status SUCCESS in its conversation
     * (loaded), its status callback hears onSuccess and the message listeners onMessageReceived.
     * Not logged in, it is marked FAIL and the callback hears onError.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (client.getCurrentUser() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        if (message.conversationId() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(ERROR_MESSAGE_INVALID, "message has no receiver");
            }
            return;
        }
        if (message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        store(message, true);
        persist();
        if (callback != null) {
            callback.onSuccess();
        }
        List<EMMessage> delivered = Collections.singletonList(message);
        // The listeners on this device hear the user's own sent message as received, which Easemob
        // does not do: there, a sent message goes to its server and reaches the receiver's device.
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(delivered);
        }
    }

    /** Stores the message as it is, in its conversation's loaded list too. */
    public void saveMessage(EMMessage message) {
        if (message == null || message.conversationId() == null) {
            return;
        }
        store(message, true);
        persist();
    }

    /** Stores the messages (history pulled from the server) without loading them or telling listeners. */
    public void importMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (message != null && message.conversationId() != null) {
                store(message, false);
            }
        }
        persist();
    }

    /** Writes the changed message back in place of the stored one with its id; false when none is stored. */
    public boolean updateMessage(EMMessage message) {
        boolean updated = false;
        synchronized (this) {
            EMConversation conversation = conversations.get(message.conversationId());
            if (conversation != null) {
                updated = conversation.replace(message);
            }
        }
        if (updated) {
            persist();
        }
        return updated;
    }

    /** Takes a message back: it leaves its conversation; onError when it is not stored. */
    public void asyncRecallMessage(EMMessage message, EMCallBack callback) {
        boolean removed = false;
        synchronized (this) {
            EMConversation conversation = conversations.get(message.conversationId());
            if (conversation != null && conversation.getMessage(message.getMsgId()) != null) {
                // A recall here only drops the message from the local store; Easemob also asks its
                // server to recall it, and the other party's listeners hear onMessageRecalled.
                conversation.remove(message.getMsgId());
                removed = true;
            }
        }
        if (!removed) {
            callback.onError(ERROR_MESSAGE_INVALID, "message not found");
            return;
        }
        persist();
        callback.onSuccess();
    }

    /**
     * Downloads the attachment of a file message from its remote url to its local path (under the
     * image folder when it has none), on a background thread; the message's status callback hears
     * the result.
     */
    public void downloadAttachment(final EMMessage message) {
        final EMCallBack callback = message.getMessageStatusCallback();
        new Thread(() -> {
            if (!(message.getBody() instanceof EMFileMessageBody)) {
                if (callback != null) {
                    callback.onError(ERROR_MESSAGE_INVALID, "message has no attachment");
                }
                return;
            }
            EMFileMessageBody body = (EMFileMessageBody) message.getBody();
            if (body.getLocalUrl() == null || !new File(body.getLocalUrl()).isAbsolute()) {
                body.setLocalUrl(new File(PathUtil.getInstance().getImagePath(), String.valueOf(body.getFileName())).getPath());
            }
            body.setDownloadStatus(EMFileMessageBody.EMDownloadStatus.DOWNLOADING);
            if (callback != null) {
                callback.onProgress(0, "downloading");
            }
            File target = new File(body.getLocalUrl());
            try {
                target.getParentFile().mkdirs();
                try (InputStream in = new URL(body.getRemoteUrl()).openStream();
                     OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                body.setDownloadStatus(EMFileMessageBody.EMDownloadStatus.SUCCESSED);
                updateMessage(message);
                if (callback != null) {
                    callback.onSuccess();
                }
            } catch (Exception e) {
                target.delete();
                body.setDownloadStatus(EMFileMessageBody.EMDownloadStatus.FAILED);
                if (callback != null) {
                    callback.onError(ERROR_FILE_DOWNLOAD, String.valueOf(e));
                }
            }
        }, "EMChatManager-download").start();
    }

    private synchronized void store(EMMessage message, boolean load) {
        getConversation(message.conversationId(), null, true).put(message, load);
    }

    // ---- the file under the app's files dir: all stored messages of the logged-in user ----

    private File storeFile() {
        File dir = client.getDataDir();
        String user = client.getCurrentUser();
        return dir == null || user == null ? null : new File(dir, user.replaceAll("[^A-Za-z0-9_.-]", "_") + ".messages");
    }

    /** Writes the logged-in user's stored messages to the file (when there is a files dir). */
    synchronized void persist() {
        File file = storeFile();
        if (file == null) {
            return;
        }
        ArrayList<EMMessage> all = new ArrayList<>();
        for (EMConversation conversation : conversations.values()) {
            all.addAll(conversation.stored());
        }
        file.getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        // One file of serialized messages, rewritten whole on each change, takes the place of
        // Easemob's local database.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(all);
        } catch (Exception e) {
            Log.e(TAG, "could not save messages to " + file, e);
            return;
        }
        tmp.renameTo(file);
    }

    /** Replaces what is in memory by the logged-in user's file (nothing when there is none). */
    @SuppressWarnings("unchecked")
    synchronized void load() {
        conversations.clear();
        File file = storeFile();
        if (file == null || !file.exists()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            for (EMMessage message : (List<EMMessage>) in.readObject()) {
                store(message, false);
            }
        } catch (Exception e) {
            Log.e(TAG, "could not read messages from " + file, e);
        }
    }

    /** Forgets what is in memory (after log-out). */
    synchronized void unload() {
        conversations.clear();
    }
}
