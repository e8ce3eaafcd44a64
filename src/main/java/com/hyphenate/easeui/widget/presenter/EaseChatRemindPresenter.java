/*
 * Overrides the base presenter's factory hook so that every row it creates is an
 * EaseChatRemindRow, built from the given context, message, position and adapter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRemindRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRemindPresenter extends EaseChatRowPresenter{


	@Override
	protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
		return new EaseChatRemindRow(cxt, message, position, adapter);
	}
}
