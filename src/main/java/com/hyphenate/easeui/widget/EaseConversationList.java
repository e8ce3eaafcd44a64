/*
 * Shows conversations in a ListView through an inner BaseAdapter that reads the list handed to
 * init. Each row is built from the conversation's order (via EaseUserUtils), its last message (via
 * EaseCommonUtils, EaseSmileUtils and EaseDateUtils) and its unread count. The owner changes its
 * list in place and calls refresh to redraw.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dralerix.common.bean.OrderBean;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;

/**
 * The list of conversations: each row names the conversation (the patient of its order, else
 * its id) and shows its last message, that message's time and, when asked, the unread count.
 * The list shown is the one given to init; refresh redraws it after the owner changed it.
 */
public class EaseConversationList extends ListView {
    /**
     * The owner's list object itself is kept, so items it adds or removes appear on refresh; the
     * list is not copied.
     */
    private List<EMConversation> conversations;
    private boolean showUnreadCount;
    /**
     * One adapter for the view's life; init only points it at a list.
     */
    private final ConversationAdapter adapter = new ConversationAdapter();

    public EaseConversationList(Context context) {
        super(context);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseConversationList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(List<EMConversation> conversationList, boolean showUnreadCount) {
        this.conversations = conversationList;
        this.showUnreadCount = showUnreadCount;
        setAdapter(adapter);
    }

    public void refresh() {
        // Redraws from the current list contents; the order provider is asked again for every
        // visible row.
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        // Takes the position a click gives and returns the conversation at that index in the
        // current list.
        return (EMConversation) adapter.getItem(position);
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Before init there is no list, so the view shows no rows.
            return conversations == null ? 0 : conversations.size();
        }

        @Override
        public Object getItem(int position) {
            // An index outside the list throws from List.get.
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled views are reused, so every field below is set on every call, including
                // the empty cases.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.ease_row_chat_history, parent, false);
            }
            EMConversation conversation = conversations.get(position);
            OrderBean orderBean = EaseUserUtils.getOrderBeanProvider(conversation.conversationId());
            String name = orderBean == null ? null : orderBean.getPatientName();
            ((TextView) convertView.findViewById(R.id.name)).setText(TextUtils.isEmpty(name) ? conversation.conversationId() : name);

            TextView message = convertView.findViewById(R.id.message);
            TextView time = convertView.findViewById(R.id.time);
            EMMessage lastMessage = conversation.getLastMessage();
            // A conversation with no messages clears both fields; otherwise a recycled row would
            // keep another conversation's text.
            if (lastMessage != null) {
                message.setText(EaseSmileUtils.getSmiledText(getContext(), EaseCommonUtils.getMessageDigest(lastMessage, getContext())),
                        TextView.BufferType.SPANNABLE);
                time.setText(EaseDateUtils.getMessageTime(lastMessage.getMsgTime()));
            } else {
                message.setText("");
                time.setText("");
            }

            TextView unread = convertView.findViewById(R.id.unread_msg_number);
            int unreadCount = conversation.getUnreadMsgCount();
            // Zero unread, or counts turned off, hides the badge (GONE, so it takes no space).
            if (showUnreadCount && unreadCount > 0) {
                unread.setText(String.valueOf(unreadCount));
                unread.setVisibility(VISIBLE);
            } else {
                unread.setVisibility(GONE);
            }
            return convertView;
        }
    }
}
