/*
 * The row factory hook is overridden to return a new EaseChatReminderPaymentRow that is built from
 * the incoming context, message, list position and adapter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatReminderPaymentRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
  待支付
 */
public class EaseChatReminderPaymentPresenter extends EaseChatRowPresenter{

	@Override
	protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
		return new EaseChatReminderPaymentRow(cxt, message, position, adapter);
	}

}
