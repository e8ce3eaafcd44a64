/*
 * Overrides the base presenter's factory hook so that each row it creates is an
 * EaseChatRowTelCancel, built from the given context, message, position and adapter.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowTelCancel;

public class EaseChatTelCancelPresenter extends EaseChatRowPresenter {

	@Override
	protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
		return new EaseChatRowTelCancel(cxt, message, position, adapter);
	}

}
