/*
 * The list first asks for the number of custom types. It then asks each message for its type and,
 * for a non-zero type, for the presenter that builds the row.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * Lets the screen that owns a message list draw its own kinds of message. A type of 0 (and a null
 * presenter) leaves the message to the list's default row; custom types are 1 up to
 * getCustomChatRowTypeCount() - 1.
 */
public interface EaseCustomChatRowProvider {
    int getCustomChatRowTypeCount();

    int getCustomChatRowType(EMMessage message);

    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
