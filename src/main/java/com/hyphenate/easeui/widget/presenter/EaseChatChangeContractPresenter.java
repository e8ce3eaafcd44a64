/*
 * The base presenter's row factory hook is overridden here to return a new
 * EaseChatRowChangeContract that is built from the incoming context, message, position and
 * adapter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowChangeContract;

public class EaseChatChangeContractPresenter extends EaseChatRowPresenter {
    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowChangeContract(cxt, message, position, adapter);
    }
}
