/*
 * Feeds a ListView with one conversation's messages and draws each row through a presenter: the
 * custom row provider when it recognises the message, otherwise a consultation text presenter. The
 * public refresh methods only post handler messages, which lets bursts of calls coalesce. The
 * message array is rebuilt only inside the handler, from a fresh getAllMessages snapshot that also
 * marks the conversation read. getCount, getItem and getView read that array, which stays null,
 * with no rows shown, until the first refresh is handled.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseConsultationChatTextPresenter;

import java.util.List;

/**
 * 会诊消息列表适配器，除自定义行外均以文本行展示
 */

public class ConsultationEaseMessageAdapter extends BaseAdapter {
    /**
     * REFRESH_LIST rebuilds and calls notifyDataSetInvalidated, and REFRESH rebuilds and calls
     * notifyDataSetChanged; SELECT_LAST and SEEK_TO only move the selection and rely on a rebuild
     * queued ahead of them.
     */
    private static final int HANDLER_MESSAGE_REFRESH_LIST = 0;
    private static final int HANDLER_MESSAGE_SELECT_LAST = 1;
    private static final int HANDLER_MESSAGE_SEEK_TO = 2;
    private static final int HANDLER_MESSAGE_REFRESH = 3;


    private Context context;

    /**
     * Only built-in row types 0 and 1 are produced here, although getViewTypeCount reserves 14
     * slots before the custom types.
     */
    private static final int MESSAGE_TYPE_RECV_TXT = 0;
    private static final int MESSAGE_TYPE_SENT_TXT = 1;

    private EMConversation conversation;
    EMMessage[] messages = null;

    private EaseChatMessageList.MessageListItemClickListener itemClickListener;
    private EaseCustomChatRowProvider customRowProvider;

    private ListView listView;


    /**
     * Only opens the conversation, and the trailing true asks the chat manager to create it when
     * it is absent. No messages are loaded until a refresh is handled.
     */
    public ConsultationEaseMessageAdapter(Context context, String username, int chatType, ListView listView) {
        this.context = context;
        this.listView = listView;
        conversation = EMClient.getInstance().chatManager().getConversation(username, EaseCommonUtils.getConversationType(chatType), true);
    }

    public void refresh() {
        // Returns early while a REFRESH_LIST is still queued, so ten calls before the handler runs
        // cause one rebuild.
        if (handler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
            return;
        }
        Message msg = handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST);
        handler.sendMessage(msg);
    }

    public void refreshList() {
        // Posts REFRESH, which runs the handler's refreshMessageList and not the handler's private
        // refreshList of the same name.
        if (handler.hasMessages(HANDLER_MESSAGE_REFRESH)) {
            return;
        }
        Message msg = handler.obtainMessage(HANDLER_MESSAGE_REFRESH);
        handler.sendMessage(msg);
    }

    public void refreshSelectLast() {
        // Pending requests are dropped and both are re-posted with the same 100 ms delay, REFRESH
        // first, so the array is rebuilt before the selection reads its length; with 20 messages
        // the selection lands on row 19.
        handler.removeMessages(HANDLER_MESSAGE_REFRESH);
        handler.removeMessages(HANDLER_MESSAGE_SELECT_LAST);
        handler.sendEmptyMessageDelayed(HANDLER_MESSAGE_REFRESH, 100);
        handler.sendEmptyMessageDelayed(HANDLER_MESSAGE_SELECT_LAST, 100);
    }

    public void refreshSeekTo(int position) {
        handler.removeMessages(HANDLER_MESSAGE_REFRESH_LIST);
        handler.removeMessages(HANDLER_MESSAGE_SEEK_TO);
        handler.sendMessageDelayed(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST), 100);
        // The target row travels in arg1 and reaches setSelection as given.
        handler.sendMessageDelayed(handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO, position, 0), 100);
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.length;
    }

    @Override
    public Object getItem(int position) {
        if (messages == null || position >= messages.length) {
            return null;
        }
        return messages[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // With a provider reporting 3 custom types this returns 17: slots 0 to 13 for built-in
        // rows and 14 to 16 for custom types 1 to 3.
        if (customRowProvider != null && customRowProvider.getCustomChatRowTypeCount() > 0) {
            return 14 + customRowProvider.getCustomChatRowTypeCount();
        }
        return 14;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = (EMMessage) getItem(position);

        if (message == null) {
            return -1;
        }
        // A custom type t above 0 becomes 13 + t, so t = 1 lands in slot 14, the first past the
        // built-ins; a non-text message with no custom type gets -1.
        if (customRowProvider != null && customRowProvider.getCustomChatRowType(message) > 0) {
            return 13 + customRowProvider.getCustomChatRowType(message);
        }
        if (message.getType() == EMMessage.Type.TXT) {
            return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;

        }
        return -1;// invalid
    }

    protected EaseChatRowPresenter createChatRowPresenter(EMMessage message, int position) {
        if (customRowProvider != null && customRowProvider.getCustomChatRow(message, position, this) != null) {
            return customRowProvider.getCustomChatRow(message, position, this);
        }
        return new EaseConsultationChatTextPresenter();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EMMessage message = (EMMessage) getItem(position);

        EaseChatRowPresenter presenter;
        // A recycled view keeps the presenter stored in its tag when it was created; ListView
        // hands back only views of the same item view type, which stops a custom row from being
        // bound by a text presenter.
        if (convertView == null) {
            presenter = createChatRowPresenter(message, position);
            convertView = presenter.createChatRow(context, message, position, this);
            convertView.setTag(presenter);
        } else {
            presenter = (EaseChatRowPresenter) convertView.getTag();
        }

        // Runs for new and recycled views alike, binding the current message and click listener to
        // the row.
        presenter.setup(message, position, itemClickListener);

        return convertView;
    }

    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setCustomChatRowProvider(EaseCustomChatRowProvider provider) {
        customRowProvider = provider;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, so
     * rebuilds and list notifications run on that thread.
     */
    Handler handler = new Handler() {
        private void refreshList() {
            List<EMMessage> var = conversation.getAllMessages();
            // A new array gives getCount and getView a stable snapshot until the next rebuild, and
            // because markAllMessagesAsRead follows, every rebuild clears the unread state.
            messages = var.toArray(new EMMessage[var.size()]);
            conversation.markAllMessagesAsRead();
            notifyDataSetInvalidated();
        }

        private void refreshMessageList() {
            List<EMMessage> var = conversation.getAllMessages();
            messages = var.toArray(new EMMessage[var.size()]);
            conversation.markAllMessagesAsRead();
            notifyDataSetChanged();
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case HANDLER_MESSAGE_REFRESH_LIST:
                    refreshList();
                    break;
                case HANDLER_MESSAGE_REFRESH:
                    refreshMessageList();
                    break;
                case HANDLER_MESSAGE_SELECT_LAST:
                    // Skipped on an empty or unloaded list, where messages.length - 1 would be -1.
                    if (messages != null && messages.length > 0) {
                        // The row index is taken from messages.length.
                        listView.setSelection(messages.length - 1);
                    }
                    break;
                case HANDLER_MESSAGE_SEEK_TO:
                    int position = message.arg1;
                    listView.setSelection(position);
                    break;
                default:
                    break;
            }
        }
    };
}
