/*
 * A row subclass that fills none of the four hooks, so the row inflates no views and takes no
 * visible space.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * A row that shows nothing: for hidden and placeholder messages, which stay in the conversation
 * but are not for the reader.
 */
public class EaseChatEmptyRow extends EaseChatRow {

    public EaseChatEmptyRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    /**
     * With no inflated views, the base class finds no timestamp, avatar or bubble, so its time
     * stamp and click steps return at once.
     */
    @Override
    protected void onInflateView() {
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }
}
