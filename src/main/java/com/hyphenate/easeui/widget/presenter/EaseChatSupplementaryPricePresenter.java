/*
 * Supplies rows for this message kind by overriding the factory hook to build an
 * EaseChatSupplementaryPriceRow from the given context, message, position and adapter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatSupplementaryPriceRow;

public class EaseChatSupplementaryPricePresenter extends EaseChatRowPresenter{
	@Override
	protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
		return new EaseChatSupplementaryPriceRow(cxt, message, position, adapter);
	}
}
