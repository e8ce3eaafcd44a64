/*
 * Keeps one shared map from message id to the set of user names that acknowledged the message,
 * with every access guarded by the instance lock.
 */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The read acks ("ding") of group messages: who has read each message, by message id. A message
 * taken back forgets its acks.
 */
public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    /**
     * Keyed by message id; every access goes through synchronized methods of the single instance.
     */
    private final Map<String, Set<String>> acks = new HashMap<>();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    /**
     * A null message is ignored, and an id with no recorded acks changes nothing.
     */
    public synchronized void delete(EMMessage message) {
        if (message != null) {
            acks.remove(message.getMsgId());
        }
    }
}
