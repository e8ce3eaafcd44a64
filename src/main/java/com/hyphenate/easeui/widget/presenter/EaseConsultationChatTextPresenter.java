/*
 * Chat-row presenter whose only override makes it build EaseConsultationChatRowText rows;
 * everything else is inherited from EaseChatRowPresenter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseConsultationChatRowText;

public class EaseConsultationChatTextPresenter extends EaseChatRowPresenter{

    
    /**
     * Passes the context, message, list position and adapter straight to a new row.
     */
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseConsultationChatRowText(cxt, message, position, adapter);
    }

  
}
