/*
 * Overrides the base presenter's factory hook so that every row it creates is an
 * EaseChatRowAssConsultationCompleted view, bound to the given message, list position and adapter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowAssConsultationCompleted;

public class EaseChatAssConsultationCompletedPresenter extends EaseChatRowPresenter {
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowAssConsultationCompleted(cxt, message, position, adapter);
    }
}
