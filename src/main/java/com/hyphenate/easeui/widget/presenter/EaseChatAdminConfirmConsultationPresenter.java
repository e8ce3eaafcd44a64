/*
 * Gives the chat list its row for this message kind: the base presenter's row factory hook is
 * overridden to build an EaseChatRowAdminConfirmConsultation from the context, message, position
 * and adapter it receives.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowAdminConfirmConsultation;

public class EaseChatAdminConfirmConsultationPresenter extends EaseChatRowPresenter {
  @Override
  protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
    return new EaseChatRowAdminConfirmConsultation(cxt, message, position, adapter);
  }
}
