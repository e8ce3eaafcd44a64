/*
 * Holds the row it created and the message it last showed. createChatRow must run before setup,
 * because setup calls the stored row, which is null until then. Subclasses supply the row through
 * onCreateChatRow and override the action callbacks they need.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Makes the row of one kind of message and handles what is done on it. The adapter creates the
 * row once (createChatRow) and, each time the row shows a message, calls setup.
 */
public abstract class EaseChatRowPresenter implements EaseChatRow.EaseChatRowActionCallback {
    private EaseChatRow chatRow;
    private EMMessage message;

    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        this.message = message;
        chatRow = onCreateChatRow(cxt, message, position, adapter);
        return chatRow;
    }

    public void setup(EMMessage msg, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        // Replaced on every setup, so getMessage follows the row as it is reused for other
        // messages.
        this.message = msg;
        // Passes itself as the action callback, so clicks on the row come back to this presenter.
        chatRow.setUpView(msg, position, itemClickListener, this);
    }

    /** Nothing happens on a click unless the presenter of that kind of message says so. */
    @Override
    public void onBubbleClick(View view, EMMessage message) {
    }

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);

    public EaseChatRow getChatRow() {
        return chatRow;
    }

    public EMMessage getMessage() {
        return message;
    }
}
