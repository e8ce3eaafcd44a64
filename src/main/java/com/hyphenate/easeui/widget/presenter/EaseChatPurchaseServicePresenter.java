/*
 * The row factory hook is overridden to return an EaseChatRowPurchaseService view, built from the
 * incoming context, message, list position and adapter, with nothing else overridden.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowPurchaseService;

public class EaseChatPurchaseServicePresenter  extends EaseChatRowPresenter{

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowPurchaseService(cxt, message, position, adapter);
    }
}
