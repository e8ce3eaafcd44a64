/*
 * Supplies rows for this message kind: the overridden factory hook builds an EaseChatRowRefund
 * from the context, message, position and adapter passed in.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowRefund;

/**
  退款
 */
public class EaseChatRefundPresenter extends EaseChatRowPresenter{
	@Override
	protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
		return new EaseChatRowRefund(cxt, message, position, adapter);
	}
}
