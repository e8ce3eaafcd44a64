/*
 * Supplies rows for this message kind: the overridden factory hook builds an
 * EaseChatInquiryTonguePic from the context, message, list position and adapter passed in.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatInquiryTonguePic;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatInquiryTonguePicPresenter  extends  EaseChatRowPresenter{

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatInquiryTonguePic(cxt, message, position, adapter);
    }

}
