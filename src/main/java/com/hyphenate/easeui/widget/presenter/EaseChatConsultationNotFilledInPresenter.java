/*
 * Supplies rows for this message kind by overriding the factory hook to build an
 * EaseChatRowConsultationNotFilledIn from the context, message, position and adapter given.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowConsultationNotFilledIn;

public class EaseChatConsultationNotFilledInPresenter extends EaseChatRowPresenter {
  @Override
  protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
    return new EaseChatRowConsultationNotFilledIn(cxt, message, position, adapter);
  }
}
