/*
 * Supplies rows for this message kind: the overridden factory hook constructs an
 * EaseChatRowConsultationTreatment from the context, message, list position and adapter passed in.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowConsultationTreatment;

public class EaseChatConsultationTreatmentPresenter extends EaseChatRowPresenter {
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowConsultationTreatment(cxt, message, position, adapter);
    }
}
