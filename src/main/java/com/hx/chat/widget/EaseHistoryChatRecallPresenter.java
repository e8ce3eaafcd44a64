/*
 * Chat row presenter that makes each row it is asked for an EaseHistoryChatRowRecall, built from
 * the same context, message, position and adapter.
 */
package com.hx.chat.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class EaseHistoryChatRecallPresenter extends EaseChatRowPresenter {

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseHistoryChatRowRecall(cxt, message, position, adapter);
    }
}
