/*
 * Wraps an Easemob chat conversation in a pull-to-refresh list. The constructors inflate the
 * layout and find the SmartRefreshLayout and the ListView. init(String, int) later opens the
 * conversation and attaches a ConsultationEaseMessageAdapter to the list. The refresh and listener
 * methods forward to that adapter, so they do nothing until init(String, int) has run.
 */
package com.tencent.liteav.trtccalling.ui.videocall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.ConsultationEaseMessageAdapter;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.liteav.trtccalling.R;

public class HxChatMessageList extends RelativeLayout {
    protected Context context;
    protected EMConversation conversation;
    protected int chatType;

    protected ConsultationEaseMessageAdapter messageAdapter;
    private SmartRefreshLayout swipeRefreshLayout;
    protected ListView listView;

    /**
     * defStyle is not passed on; this constructor delegates to the two-argument one.
     */
    public HxChatMessageList(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public HxChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HxChatMessageList(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs from every constructor, so the refresh layout and the list view exist before
     * init(String, int) uses listView.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.hx_chat_message_list, this);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setPrimaryColor(R.color.translucent);
        classicsHeader.setAccentColor(R.color.white);
        swipeRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        listView = findViewById(R.id.hxList);
    }

    public void init(String toChatUsername, int chatType) {
        this.chatType = chatType;
        // The true flag asks the chat SDK to create the conversation if none exists yet; the chat
        // type is first mapped to the SDK's conversation type.
        this.conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        // Replaces any adapter from an earlier call, so calling init again rebinds the list to the
        // new conversation.
        messageAdapter = new ConsultationEaseMessageAdapter(context,
                toChatUsername, chatType, listView);
        listView.setAdapter(messageAdapter);
    }

    public void refreshSelectLast() {
        // The null check turns this into a no-op when init(String, int) has not been called yet.
        if (messageAdapter != null) {
            messageAdapter.refreshSelectLast();
        }
    }

    public void refreshSeekTo(int position) {
        if (messageAdapter != null) {
            messageAdapter.refreshSeekTo(position);
        }
    }

    public void refresh() {
        if (messageAdapter != null) {
            messageAdapter.refresh();
        }
    }

    public SmartRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public ListView getListView() {
        return listView;
    }

    public void refreshList() {
        if (messageAdapter != null){
            messageAdapter.refreshList();
        }
    }

    /**
     * The listener goes only to the current adapter. If it is set before init(String, int) it is
     * dropped, and a later init creates an adapter without it.
     */
    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        if (messageAdapter != null){
            messageAdapter.setItemClickListener(itemClickListener);
        }
    }

}
