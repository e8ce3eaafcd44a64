/*
 * The row factory hook is overridden to return a new EaseChatRowConsultationReport, built from the
 * incoming context, message, list position and adapter, with no other behaviour added.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowConsultationReport;

public class EaseChatConsultationReportPresenter extends EaseChatRowPresenter {
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowConsultationReport(cxt, message, position, adapter);
    }
}
