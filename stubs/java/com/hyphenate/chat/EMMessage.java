// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat needs a native library and the vendor's cloud).
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One message of the local IM: who sent it to whom, its body, its state and the app's extension
 * attributes (set/get by key). Sent, saved or imported through EMChatManager it is kept in its
 * conversation.
 */
public class EMMessage implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        /**
         * Easemob's INPROGRESS is not here, so sendMessage goes straight from CREATE to SUCCESS or
         * FAIL.
         */
        CREATE, SUCCESS, FAIL
    }

    public enum ChatType {
        /**
         * Easemob's enum also has ChatRoom, which this stub lacks.
         */
        Chat, GroupChat
    }

    private static final AtomicLong LAST_ID = new AtomicLong();

    private final Type type;
    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private String msgId;
    private String from;
    private String to;
    private long msgTime;
    private long localTime;
    private boolean unread;
    private EMMessageBody body;
    private final HashMap<String, Object> attributes = new HashMap<>();
    private transient EMCallBack messageStatusCallback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        msgId = newMsgId();
        msgTime = System.currentTimeMillis();
        localTime = msgTime;
        unread = direct == Direct.RECEIVE;
        if (direct == Direct.SEND) {
            from = EMClient.getInstance().getCurrentUser();
        } else {
            to = EMClient.getInstance().getCurrentUser();
        }
    }

    /** Ids grow with time and never repeat within the process. */
    private static String newMsgId() {
        long now = System.currentTimeMillis() * 1000;
        return String.valueOf(LAST_ID.updateAndGet(last -> Math.max(last + 1, now)));
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND);
    }

    public static EMMessage createReceiveMessage(Type type) {
        return new EMMessage(type, Direct.RECEIVE);
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = createSendMessage(Type.TXT);
        message.to = username;
        message.addBody(new EMTextMessageBody(content));
        return message;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public EMMessageBody getBody() {
        return body;
    }

    /** A message holds one body; adding another replaces it. */
    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    /** The conversation the message belongs to: the group, or the other party of a one-to-one chat. */
    public String conversationId() {
        return chatType == ChatType.Chat && direct == Direct.RECEIVE ? from : to;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    public synchronized void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public synchronized void setAttribute(String key, long value) {
        attributes.put(key, value);
    }

    /** The attribute as text (a number or flag set under the key is given as its text). */
    public synchronized String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value == null ? defaultValue : value.toString();
    }

    /** The flag set under the key; a text attribute counts when it is "true" or "false". */
    public synchronized boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String && ("true".equalsIgnoreCase((String) value) || "false".equalsIgnoreCase((String) value))) {
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    /** Parcelled by id: the receiving side gets the stored message back from the chat manager. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel source) {
            return EMClient.getInstance().chatManager().getMessage(source.readString());
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };

    @Override
    public String toString() {
        return "EMMessage{" + msgId + ", " + type + ", " + direct + ", " + from + " -> " + to + ", " + status + "}";
    }
}
