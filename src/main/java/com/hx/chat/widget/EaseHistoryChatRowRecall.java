/*
 * Renders a recalled message as a one-line notice in the history list: the row inflates the recall
 * layout, hides its re-edit hint and picks the notice text from the message direction. Later
 * status updates leave the text unchanged.
 */
package com.hx.chat.widget;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hx.chat.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * A recalled message in the chat history: the notice only, history offers no re-edit.
 */
public class EaseHistoryChatRowRecall extends EaseChatRow {
    private TextView contentView;

    public EaseHistoryChatRowRecall(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.em_row_recall_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.text_content);
        // Hidden so the row shows only the notice, without the re-edit hint that the shared layout
        // carries.
        findViewById(R.id.tv_edtor_info).setVisibility(GONE);
    }

    @Override
    protected void onSetUpView() {
        // Messages this side sent get the first notice; every other direction, meaning received
        // messages, gets the second.
        contentView.setText(message.direct() == EMMessage.Direct.SEND ? "您撤回了一条消息" : "对方撤回一条消息");
    }

    /**
     * Left empty, so a status update keeps the text set in onSetUpView.
     */
    @Override
    protected void onViewUpdate(EMMessage msg) {

    }
}
