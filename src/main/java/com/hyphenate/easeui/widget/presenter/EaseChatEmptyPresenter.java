/*
 * The row factory hook is overridden to return an EaseChatEmptyRow, built from the incoming
 * context, message, position and adapter, with nothing else overridden.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatEmptyRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatEmptyPresenter extends EaseChatRowPresenter {

  @Override
  protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
    return new EaseChatEmptyRow(cxt, message, position, adapter);
  }
}
