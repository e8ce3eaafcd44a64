/*
 * Runs one order's chat screen from creation to teardown. onAttach keeps the host activity and
 * onActivityCreated reads the arguments. initView binds the header, message list and input menu,
 * and initData hands the reason lists and the patient name to the subclass. setUpView opens the
 * conversation, initialises the list and asks the server for the first page. The loaders, the send
 * path and the IM listener callbacks all share conversation and messageList; isMessageListInited
 * keeps any refresh from running before the list exists.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.fh.baselib.entity.CauseBean;
import com.fh.baselib.event.PullAssistantMessageEvent;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.SharePreferencesUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralerix.common.bean.OrderBean;

import gorden.rxbus2.RxBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat with the patient of an order (arguments: "userId" the conversation, "chatType", "orderBean").
 * What is typed goes out through the IM's chat manager and shows in the message list with the
 * messages of the conversation; pages are pulled from the server (PullAssistantMessageEvent on RxBus,
 * answered with RefreshAssistantMessageEvent) as in EaseHistoryFragment, whose finish callbacks load
 * them from the store. The subclass supplies the patient and order actions through the abstract
 * methods at the end.
 */
public abstract class EaseChatFragment extends EaseBaseFragment implements EMMessageListener {
    /** Result codes of the picture pickers; 3 is the album the subclass opens (selectPic). */
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    /**
     * Preference key under which draft text is read, with one entry per conversation id.
     */
    private static final String DRAFTS = "ConversationDraft";

    /**
     * Controls pull-down: while true it asks for older messages, otherwise the refresh just stops.
     */
    protected boolean haveMoreData = true;
    /**
     * Page size, 20 messages, for both local loads and server pulls.
     */
    protected int pagesize = 20;
    protected boolean isMessageListInited;
    /** True while the screen is in front. */
    protected boolean isFlag;

    /**
     * itemStrings, itemdrawables and itemIds are matched by index and must have equal lengths,
     * because registration walks all three using itemStrings' indices.
     */
    protected int[] itemStrings = {R.string.attach_prescription, R.string.attach_picture,
            R.string.attach_follow_up, R.string.attach_welcome};
    protected int[] itemdrawables = {R.drawable.ease_online_square_selector, R.drawable.ease_chat_image_selector,
            R.drawable.ease_follow_up_selector, R.drawable.ease_welcome_selector};
    /** Each id selects a case in MyItemClickListener.onClick. */
    protected int[] itemIds = {1, 2, 3, 4};

    protected String toChatUsername;
    protected int chatType;
    protected OrderBean orderBean;
    /** The order as the revisit query last returned it (follow-up time, reason not to revisit). */
    protected OrderBean pReasonBean = new OrderBean();
    protected String emrId;
    protected List<CauseBean> nonFuzBeans = new ArrayList<>();
    /** The message whose bubble was long-pressed last. */
    protected EMMessage contextMenuMessage;

    protected EMConversation conversation;
    protected EaseChatInputMenu inputMenu;
    protected EaseChatMessageList messageList;
    protected SmartRefreshLayout swipeRefreshLayout;
    protected EaseChatFragmentHelper chatFragmentHelper;

    protected ImageView imageBack;
    protected TextView tvName;
    protected TextView tvPatientInfo;
    protected TextView tvRemark;
    protected TextView tvInterrogation;
    protected TextView tvBuyMedicine;
    protected LinearLayout lineAppointment;
    protected TextView tvAppointment;
    protected TextView tvReason;
    public Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for runOnUiThread in the load and receive callbacks; cleared again in onDetach.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Bundle fragmentArgs = getArguments();
        // Arguments must be set; a missing chat type defaults to group chat.
        chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_GROUP);
        toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
        orderBean = (OrderBean) fragmentArgs.getSerializable("orderBean");
        // The arguments are read before this call, so anything it runs already sees
        // toChatUsername, chatType and orderBean.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        View view = getView();
        imageBack = view.findViewById(R.id.imageBack);
        tvName = view.findViewById(R.id.tvName);
        tvPatientInfo = view.findViewById(R.id.tvPatientInfo);
        tvRemark = view.findViewById(R.id.tvRemark);
        tvInterrogation = view.findViewById(R.id.tvInterrogation);
        tvBuyMedicine = view.findViewById(R.id.tvBuyMedicine);
        lineAppointment = view.findViewById(R.id.lineAppointment);
        tvAppointment = view.findViewById(R.id.tvAppointment);
        tvReason = view.findViewById(R.id.tvReason);
        messageList = view.findViewById(R.id.message_list);
        // Pull-down is the only gesture and loads older messages; pull-up is turned off.
        swipeRefreshLayout = messageList.getSwipeRefreshLayout();
        swipeRefreshLayout.setEnableRefresh(true);
        swipeRefreshLayout.setEnableLoadMore(false);

        inputMenu = view.findViewById(R.id.input_menu);
        // The menu is told the item count before the items are registered and before init builds
        // it.
        inputMenu.setChatExtendMenuNum(itemStrings.length);
        registerExtendMenuItem();
        inputMenu.init();
        inputMenu.setChatInputMenuListener(this::sendTextMessage);
        // Restores this conversation's saved draft into the input box.
        inputMenu.getPrimaryMenu().getEditText().setText(SharePreferencesUtils.getString(mActivity, DRAFTS, toChatUsername));

        imageBack.setOnClickListener(v -> onBackPressed());
        tvInterrogation.setOnClickListener(v -> showDialog("1"));
        tvBuyMedicine.setOnClickListener(v -> showDialog("2"));
        tvReason.setOnClickListener(v -> showCauseSelectDialog());
    }

    @Override
    protected void initData() {
        getReasonList();
        getPatientsReason();
        setUserName(orderBean);
    }

    @Override
    protected void setUpView() {
        // Order matters: the conversation must exist before the list binds to it and before
        // loadMessageList reads its messages.
        onConversationInit();
        onMessageListInit();
        swipeRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // With haveMoreData false, no request is made and the spinner is simply closed.
            if (haveMoreData) {
                loadMoreLocalMessage();
            } else {
                swipeRefreshLayout.finishRefresh();
            }
        });
        loadMessageList();
    }

    protected void registerExtendMenuItem() {
        MyItemClickListener listener = new MyItemClickListener();
        for (int i = 0; i < itemStrings.length; i++) {
            // All items share one listener that branches on the item id.
            inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], listener);
        }
    }

    /** Loads the newest page of the conversation from the IM's store (up to pagesize messages). */
    protected void onConversationInit() {
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
        List<EMMessage> msgs = conversation.getAllMessages();
        int msgCount = msgs != null ? msgs.size() : 0;
        // Tops memory up to one page. For example, with 5 messages in memory, 100 stored and
        // pagesize 20, it loads 15 more before the oldest one. With none in memory the start id is
        // null.
        if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
            String msgId = msgCount > 0 ? msgs.get(0).getMsgId() : null;
            conversation.loadMoreMsgFromDB(msgId, pagesize - msgCount);
        }
    }

    protected void onMessageListInit() {
        messageList.init(toChatUsername, chatType,
                chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null, true);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(View v, EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(v, message);
            }

            @Override
            public void onBubbleLongClick(View v, EMMessage message) {
                // Stored before the helper is called, so a menu the helper opens can act on this
                // message.
                contextMenuMessage = message;
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(v, message);
                }
            }
        });
        // refreshList and refreshSelectLast may run only from this point on.
        isMessageListInited = true;
    }

    /**
     * As in EaseHistoryFragment: asks for a first server pull stamped with the current time (with
     * the ids of up to pagesize stored messages before the newest); its finish handler loads the
     * page.
     */
    private void loadMessageList() {
        List<String> messagesId = new ArrayList<>();
        // getLastMessage is read only when the conversation has messages in memory; otherwise an
        // empty id list is sent.
        if (conversation.getAllMessages().size() > 0) {
            for (EMMessage emMessage : conversation.searchMsgFromDB(conversation.getLastMessage().getMsgTime(), pagesize, EMConversation.EMSearchDirection.UP)) {
                messagesId.add(emMessage.getMsgId());
            }
        }
        // orderBean must be non-null here, because the doctor and patient ids of the pull come
        // from it.
        RxBus.get().send(new PullAssistantMessageEvent(System.currentTimeMillis(), toChatUsername, true, false,
                orderBean.getDoctor_id(), orderBean.getPatient_id(), messagesId));
    }

    /** As in EaseHistoryFragment: asks the server for the messages older than the earliest one loaded. */
    protected void loadMoreLocalMessage() {
        List<EMMessage> shown = conversation.getAllMessages();
        // With nothing loaded, the pull is stamped with the current time and carries no ids.
        EMMessage msg = shown.isEmpty() ? null : shown.get(0);
        List<String> messagesId = new ArrayList<>();
        if (msg != null) {
            for (EMMessage emMessage : conversation.searchMsgFromDB(msg.getMsgTime(), pagesize, EMConversation.EMSearchDirection.UP)) {
                messagesId.add(emMessage.getMsgId());
            }
        }
        RxBus.get().send(new PullAssistantMessageEvent(msg == null ? System.currentTimeMillis() : msg.getMsgTime(), toChatUsername,
                false, false, orderBean.getDoctor_id(), orderBean.getPatient_id(), messagesId));
    }

    /** As in EaseHistoryFragment: after the server's first pull, the newest page is loaded and shown. */
    protected void firstLoadMsgFromServerFinish() {
        // Posted to the UI thread because it touches the list and refresh views.
        mActivity.runOnUiThread(() -> {
            if (haveMoreData) {
                List<EMMessage> emMessages = conversation.loadMoreMsgFromDB("", pagesize);
                if (emMessages != null && emMessages.size() > 0) {
                    // Jumps to the newest message only when the load returned something.
                    messageList.refreshSelectLast();
                }
            }
            swipeRefreshLayout.finishRefresh();
        });
    }

    /** As in EaseHistoryFragment: after a pull of older messages, the page before the oldest shown is added. */
    protected void loadMsgFromServerFinish() {
        mActivity.runOnUiThread(() -> {
            List<EMMessage> shown = conversation.getAllMessages();
            List<EMMessage> emMessages = conversation.loadMoreMsgFromDB(shown.isEmpty() ? "" : shown.get(0).getMsgId(), pagesize);
            if (emMessages != null && emMessages.size() > 0) {
                // Seeks to the last of the added older messages. For example, 20 loaded seeks to
                // position 19, just above the message that was previously the oldest.
                messageList.refreshSeekTo(emMessages.size() - 1);
            }
            swipeRefreshLayout.finishRefresh();
        });
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        // Built by hand, so the recipient and body come from this screen's conversation and the
        // given file path.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        message.setTo(toChatUsername);
        message.addBody(new EMImageMessageBody(new File(imagePath)));
        sendMessage(message);
    }

    /** Sends through the IM; the list shows the message at once and again when its status changes. */
    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        // Group chats need the type set before sending; single chats keep the message's default
        // type.
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        if (chatFragmentHelper != null) {
            // Attributes are added after the chat type is set and before the status callback and
            // the send.
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        // Success and failure both refresh the list, so the row's sending state is redrawn;
        // progress is ignored.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                refreshList();
            }

            @Override
            public void onError(int code, String error) {
                refreshList();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // Shows the new message at once, before the IM reports its status.
        if (isMessageListInited) {
            messageList.refreshSelectLast();
        }
    }

    private void refreshList() {
        // This guard is shared by the send callbacks and the IM listener methods.
        if (isMessageListInited) {
            messageList.refreshList();
        }
    }

    /** Opens the camera; the photo comes back to onActivityResult and goes out as a picture. */
    protected void selectPicFromCamera() {
        // Photo only, with no album; the request code routes the result to sendImageMessage.
        ImageSelector.builder().onlyTakePhoto(true).start(this, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are dropped.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_LOCAL) {
            // Camera and album both return paths under ImageSelector.SELECT_RESULT, and each path
            // becomes its own image message, in order.
            ArrayList<String> paths = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            if (paths != null) {
                for (String path : paths) {
                    sendImageMessage(path);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isFlag = true;
        // The listener is registered from onResume until onStop, and the list refresh picks up
        // changes made while the screen was away.
        EMClient.getInstance().chatManager().addMessageListener(this);
        if (isMessageListInited) {
            messageList.refreshList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFlag = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            // Only messages of this conversation trigger a refresh, and at most one per batch,
            // since the loop returns on the first match.
            if (toChatUsername != null && toChatUsername.equals(message.conversationId())) {
                mActivity.runOnUiThread(() -> messageList.refreshSelectLast());
                return;
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        // Read, delivered, recalled and changed events all just redraw the list.
        refreshList();
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        refreshList();
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        refreshList();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        refreshList();
    }

    /** Puts the action grid away while the soft keyboard is up. */
    public void hideInputKeyboard() {
        // Null before initView has run, hence the check.
        if (inputMenu != null) {
            inputMenu.hideExtendMenuContainer();
        }
    }

    public void showInputKeyboard() {
        if (inputMenu != null) {
            inputMenu.showExtendMenuContainer();
        }
    }

    public void onBackPressed() {
        // Posts 9003 on RxBus to other subscribers before closing the host activity.
        RxBus.get().send(9003);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper helper) {
        // The row provider is read once in onMessageListInit, so a helper set later affects only
        // clicks and sends.
        chatFragmentHelper = helper;
    }

    class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
        @Override
        public void onClick(int itemId, View view) {
            // Ids come from itemIds; an unknown id does nothing.
            switch (itemId) {
                case 1://在线开方
                    judgeGotoTakeMedicineActivity();
                    break;
                case 2://图片
                    selectPic();
                    break;
                case 3://随访设置
                    followUpSettings();
                    break;
                case 4://欢迎语
                    sendWelcome();
                    break;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /** What the screen that hosts the chat adds to it. */
    public interface EaseChatFragmentHelper {
        /** Sets the app's attributes on a message about to be sent. */
        void onSetMessageAttributes(EMMessage message);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();

        /** True when the click is handled. */
        boolean onMessageBubbleClick(View v, EMMessage message);

        void onMessageBubbleLongClick(View v, EMMessage message);
    }

    /**
     * Results that come back with REQUEST_CODE_LOCAL are sent as images by onActivityResult.
     */
    protected abstract void selectPic();

    protected abstract void getPatientsReason();

    protected abstract void getReasonList();

    protected abstract void setUserName(OrderBean orderBean);

    protected abstract void followUpSettings();

    protected abstract void judgeGotoTakeMedicineActivity();

    protected abstract void gotoTakeMedicineActivity();

    protected abstract void sendWelcome();

    protected abstract void showCauseSelectDialog();

    /** method is "1" for the interrogation view and "2" for the buy-medicine view. */
    protected abstract void showDialog(String method);
}
