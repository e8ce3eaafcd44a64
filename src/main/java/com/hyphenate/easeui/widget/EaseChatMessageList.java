/*
 * Wraps the message ListView and its SmartRefreshLayout and hands all data work to a
 * ConsultationEaseMessageAdapter. The data-taking init creates that adapter, so the order is:
 * construct, init, then setItemClickListener and the refresh calls. Each refresh method forwards
 * to the adapter of the same name. The owner reaches the list and the refresh layout through the
 * getters to scroll it and to handle pulls.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.ConsultationEaseMessageAdapter;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The messages of one conversation: a ListView under a pull-to-refresh layout. Text messages show
 * as text rows, the owner's custom kinds through its EaseCustomChatRowProvider. The refresh methods
 * do nothing before init.
 */
public class EaseChatMessageList extends RelativeLayout {
    protected ListView listView;
    protected SmartRefreshLayout swipeRefreshLayout;
    /**
     * Created by init; null until then, which is what the refresh guards check.
     */
    protected ConsultationEaseMessageAdapter messageAdapter;
    /**
     * Stored only; nothing here reads it.
     */
    protected boolean showUserNick;

    public EaseChatMessageList(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is not passed on; this builds exactly as the two-argument form does.
        this(context, attrs);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EaseChatMessageList(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // The layout must hold chat_swipe_layout and list; both fields stay null otherwise.
        LayoutInflater.from(context).inflate(R.layout.ease_chat_message_list, this);
        swipeRefreshLayout = findViewById(R.id.chat_swipe_layout);
        listView = findViewById(R.id.list);
    }

    /**
     * Shows the conversation with toChatUsername; scrollToLast shows its newest message at once,
     * otherwise the list is filled and left where it is (the owner scrolls once it has loaded more).
     */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider, boolean scrollToLast) {
        // Each call makes a new adapter, so a listener set before a second init is lost and must
        // be set again.
        messageAdapter = new ConsultationEaseMessageAdapter(getContext(), toChatUsername, chatType, listView);
        messageAdapter.setCustomChatRowProvider(customChatRowProvider);
        listView.setAdapter(messageAdapter);
        if (scrollToLast) {
            // Picks the adapter refresh that selects the last row, so the list opens on the newest
            // message.
            refreshSelectLast();
        } else {
            refresh();
        }
    }

    public void refresh() {
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
    }

    public void refreshList() {
        if (messageAdapter != null) {
            messageAdapter.refreshList();
        }
    }

    public void refreshSelectLast() {
        if (messageAdapter != null) {
            messageAdapter.refreshSelectLast();
        }
    }

    public void refreshSeekTo(int position) {
        if (messageAdapter != null) {
            messageAdapter.refreshSeekTo(position);
        }
    }

    /** Must be called after init, which makes the adapter. */
    public void setItemClickListener(MessageListItemClickListener listener) {
        if (messageAdapter != null) {
            // Before init the listener is dropped, not stored for later.
            messageAdapter.setItemClickListener(listener);
        }
    }

    /** The screens ask for the sender's nick; the kit's rows have no nick line, so it is only kept. */
    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    public ListView getListView() {
        return listView;
    }

    public SmartRefreshLayout getSwipeRefreshLayout() {
        // The owner attaches its own load-more handling to this layout.
        return swipeRefreshLayout;
    }

    /** What is done on a message's bubble. */
    public interface MessageListItemClickListener {
        /** True when the click is handled here; otherwise the row's presenter handles it. */
        boolean onBubbleClick(View v, EMMessage message);

        /**
         * The row always consumes the long click, so no ordinary click follows it.
         */
        void onBubbleLongClick(View v, EMMessage message);
    }
}
