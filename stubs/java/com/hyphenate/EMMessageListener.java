// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat needs a native library and the vendor's cloud).
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/** Registered with EMChatManager.addMessageListener; told of messages arriving in the local IM. */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
