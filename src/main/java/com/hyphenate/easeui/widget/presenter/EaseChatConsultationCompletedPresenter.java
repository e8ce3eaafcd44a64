/*
 * Overrides the base presenter's factory hook so that each created row is an
 * EaseChatRowConsultationCompleted view, built from the given context, message, position and
 * adapter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowConsultationCompleted;

public class EaseChatConsultationCompletedPresenter extends EaseChatRowPresenter {
  @Override
  protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
    return new EaseChatRowConsultationCompleted(cxt, message, position, adapter);
  }
}
