/*
 * Supplies rows for this message kind: the overridden factory hook builds an
 * EaseChatRowConsultationBuyTreatment from the context, message, list position and adapter passed
 * in.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowConsultationBuyTreatment;

public class EaseChatConsultationBuyTreatmentPresenter extends EaseChatRowPresenter {
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowConsultationBuyTreatment(cxt, message, position, adapter);
    }
}
