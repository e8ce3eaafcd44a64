/*
 * Overrides the base presenter's factory hook so that each row it creates is an
 * EaseChatRowOldUpdateTreatment, built from the given context, message, position and adapter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowOldUpdateTreatment;

public class EaseChatOldUpdateTreatmentPresenter extends EaseChatRowPresenter{
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowOldUpdateTreatment(cxt, message, position, adapter);
    }
}
