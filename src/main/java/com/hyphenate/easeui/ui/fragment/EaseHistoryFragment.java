/*
 * Shows a history view of one conversation tied to an order, with a paged message list, pull-down
 * refresh, an action menu and order-related buttons. The lifecycle runs in order: onAttach keeps
 * the activity, onActivityCreated reads the fragment arguments and builds the menu arrays, and
 * setUpView opens the conversation, sets up the list and sends a PullMessageEvent over RxBus to
 * ask for server messages. The two ...Finish methods then page rows from the local database into
 * the list on the UI thread. Subclasses supply the order-specific data loading, dialogs and
 * navigation through the abstract methods.
 */
package com.hyphenate.easeui.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fh.baselib.entity.CauseBean;
import com.fh.baselib.event.PullMessageEvent;
import com.fh.baselib.utils.NetWorkUtils;
import com.fh.baselib.utils.ToastUtil;
import com.fh.baselib.utils.dy.UMengBuriedPoint;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.dialog.ComplaintDialog;
import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseHistoryInputMenu;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralerix.common.bean.OrderBean;

import gorden.rxbus2.RxBus;

import java.util.ArrayList;
import java.util.List;

public abstract class EaseHistoryFragment extends EaseBaseFragment {
    /**
     * Read by the refresh listener and by firstLoadMsgFromServerFinish; when false, a pull-down
     * only shows a toast and ends the refresh.
     */
    protected boolean haveMoreData = true;
    /**
     * Page size used for database searches, local loads and the message-id lists sent with each
     * pull request.
     */
    protected int pagesize = 20;

    /**
     * Set only after messageList.init, so onResume never refreshes a list that has not been
     * initialised.
     */
    protected boolean isMessageListInited;
    protected MyItemClickListener extendMenuItemClickListener;
    protected ListView listView;

    /**
     * itemStrings, itemdrawables and itemIds are parallel arrays read by index in
     * registerExtendMenuItem, so they must have equal lengths; all three stay null unless an
     * orderBean argument was supplied.
     */
    protected int[] itemStrings;

    protected int[] itemdrawables;

    protected int[] itemIds;

    protected String toChatUsername;
    protected EaseHistoryInputMenu inputMenu;

    protected EMConversation conversation;

    protected SmartRefreshLayout swipeRefreshLayout;
    protected EaseChatMessageList messageList;
    protected LinearLayout lineAppointment;
    protected TextView tvName;
    protected TextView tvPatientInfo;
    protected TextView tvInterrogation;
    protected TextView tvBuyMedicine;
    protected TextView tvReason;
    protected TextView tvAppointment;
    protected TextView tvOver;
    protected TextView tvClaim;
    protected TextView tvRemark;//备注
    protected TextView tvSubsequent;//追踪
    protected TextView tvComplaint;
    protected ImageView imageBack;
    protected EaseHistoryFragmentHelper chatFragmentHelper;
    protected List<CauseBean> causeBeans = new ArrayList<>();
    protected int chatType;
    protected Bundle fragmentArgs;
    protected OrderBean orderBean;
    /**
     * Taken from the "drug" argument; it decides whether the back-edit button is shown.
     */
    private boolean isBackEdit;
    /**
     * Set in onAttach and cleared in onDetach, so toasts and the runOnUiThread posts below need
     * the fragment to be attached.
     */
    public Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_history, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The fragment needs arguments here; chatType falls back to 2 when the key is absent.
        fragmentArgs = getArguments();
        // check if single chat or group chat
        chatType = fragmentArgs.getInt("chatType", 2);
        // userId you are chat with or group id
        toChatUsername = fragmentArgs.getString("userId");
        orderBean = (OrderBean) fragmentArgs.getSerializable("orderBean");
        isBackEdit = fragmentArgs.getBoolean("drug", false);
        // The action menu is only built for an order; each id chooses a case in
        // MyItemClickListener, e.g. position 2 (patient records) carries id 5 and so calls
        // gotoMedicalRecord.
        if (orderBean != null) {
            itemStrings = new int[]{R.string.attach_prescription,R.string.dialogue_with_patients,
                    R.string.patient_records,R.string.refresh_message,R.string.join_video};
            itemdrawables = new int[]{R.drawable.ease_online_square_selector,R.drawable.ease_dialogue_communication_selector,
                    R.drawable.ease_chat_image_selector, R.drawable.ease_refresh_communication_selector,
                    R.drawable.ease_video_communication_selector};
            itemIds = new int[]{1, 2,
                    5, 3,
                    4};
        }
        // The fields are set before super runs, so any setup the base class starts from here can
        // already read the arguments.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        imageBack = (ImageView) getView().findViewById(R.id.imageBack);
        lineAppointment = (LinearLayout) getView().findViewById(R.id.lineAppointment);
        // The appointment bar is always made visible, whatever the arguments.
        lineAppointment.setVisibility(View.VISIBLE);
        tvName = (TextView) getView().findViewById(R.id.tvName);
        tvPatientInfo = (TextView) getView().findViewById(R.id.tvPatientInfo);
        tvInterrogation = (TextView) getView().findViewById(R.id.tvInterrogation);
        tvBuyMedicine = (TextView) getView().findViewById(R.id.tvBuyMedicine);
        tvReason = (TextView) getView().findViewById(R.id.tvReason);
        tvAppointment = (TextView) getView().findViewById(R.id.tvAppointment);
        messageList = (EaseChatMessageList) getView().findViewById(R.id.message_list);
        tvOver = (TextView) getView().findViewById(R.id.tvOver);
        tvClaim = (TextView) getView().findViewById(R.id.tvClaim);
        tvRemark = (TextView) getView().findViewById(R.id.tvRemark);
        tvSubsequent = (TextView) getView().findViewById(R.id.tvSubsequent);
        messageList.setShowUserNick(true);
        listView = messageList.getListView();

        Button btn_back_edit = getView().findViewById(R.id.btn_back_edit);
        btn_back_edit.setVisibility(isBackEdit ? View.VISIBLE : View.GONE);
        btn_back_edit.setOnClickListener(v -> onBackPressed());

        extendMenuItemClickListener = new MyItemClickListener();
        inputMenu = (EaseHistoryInputMenu) getView().findViewById(R.id.input_menu);
        // The menu size is set before the items are registered and before inputMenu.init(); with
        // no order, no size is set and no items are added.
        if(itemStrings!=null) {
            inputMenu.setChatExtendMenuNum(itemStrings.length);
        }
        registerExtendMenuItem();
        inputMenu.init();
        // The refresh layout belongs to the message list; only pull-down is enabled, and it is
        // used to page in older messages.
        swipeRefreshLayout = messageList.getSwipeRefreshLayout();
        swipeRefreshLayout.setEnableRefresh(true);
        swipeRefreshLayout.setEnableLoadMore(false);

        imageBack.setOnClickListener(v -> onBackPressed());
        tvComplaint = (TextView) getView().findViewById(R.id.tvComplaint);
        setOnClickListener();
    }


    @Override
    protected void initData() {
        // Subclass hooks fill the reason and follow-up data; the user name is set only when an
        // order is present.
        getReasonlist();
        getSubsequentFlag();
        if (null!=orderBean){
            setUserName(orderBean);
        }
    }

    private void setOnClickListener() {
        tvComplaint.setOnClickListener(view -> {
            ComplaintDialog complaintDialog = new ComplaintDialog();
            complaintDialog.show(getChildFragmentManager(), "Complaint");
        });
        tvReason.setOnClickListener(view -> showCauseSelectDialog());
        // Passes "1" to getChatFriendInfo, whereas the prescription menu item passes "0"; with no
        // order it shows a toast and logs an analytics error instead.
        tvOver.setOnClickListener(view -> {
            if(orderBean!=null) {
                getChatFriendInfo("1");
            }else {
                ToastUtil.Companion.show(mActivity,"获取患者信息失败");
                UMengBuriedPoint.INSTANCE.umengPointInfo(getActivity(),
                        UMengBuriedPoint.INSTANCE.getEvent_Patient_Info(),
                        "error","获取患者信息失败：" +
                                " 服务结束失败，原因chatFriendsBean为null");
            }
        });
        // showDialog gets "1" for the consultation button and "2" for the medicine-purchase
        // button.
        tvInterrogation.setOnClickListener(view -> showDialog("1"));
        tvBuyMedicine.setOnClickListener(view -> showDialog("2"));
        tvClaim.setOnClickListener(view -> {
            // The action depends on the button's current label: the claim label opens dialog type
            // 1, the unbind label opens type 2, and any other text does nothing.
            if( tvClaim.getText().equals("立即认领")){
                showClaimDialog(1);
            }
           if (tvClaim.getText().equals("解绑")){
                showClaimDialog(2);
            }
        });
        // The follow-up dialog gets the button's hint text, not its visible text.
        tvSubsequent.setOnClickListener(view -> showSubsequentVisitDialog(tvSubsequent.getHint().toString()));
    }

    @Override
    protected void setUpView() {
        // The order matters: the conversation must exist before the list and loadMessageList use
        // it, and the list must be initialised before the refresh listener and the first pull.
        onConversationInit();
        onMessageListInit();
        setRefreshLayoutListener();
        loadMessageList();
    }

    /**
     * Collects the ids of up to pagesize messages at or before the last cached message's time,
     * then posts a pull request stamped with the current time; when nothing is cached, the id list
     * is sent empty.
     */
    private void loadMessageList() {
        List<EMMessage> emMessages = null;
        List<String> messagesId = new ArrayList<>();
        if (conversation.getAllMessages() !=null && conversation.getAllMessages().size()> 0 ){
            emMessages = conversation.searchMsgFromDB(conversation.getLastMessage().getMsgTime(), pagesize, EMConversation.EMSearchDirection.UP);
            for (EMMessage emMessage : emMessages) {
                messagesId.add(emMessage.getMsgId());
            }
        }
        RxBus.get().send(new PullMessageEvent(System.currentTimeMillis(),orderBean.getDoctor_id(),orderBean.getHxaccount(),toChatUsername,true,false,false,orderBean.getPatient_id(),messagesId));
    }


    protected void registerExtendMenuItem() {
        if (itemStrings == null) {
            return;
        }
        for(int i = 0; i < itemStrings.length; i++){
            inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], extendMenuItemClickListener);
        }
    }

    /**
     * Gets or creates the conversation, empties its in-memory cache, then tops it up from the
     * database: e.g. with 0 cached and 50 stored, msgId stays null and 20 messages are loaded;
     * with 0 stored, nothing is loaded.
     */
    protected void onConversationInit(){
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        conversation.clear();
        List<EMMessage> msgs = conversation.getAllMessages();
        int msgCount = msgs != null ? msgs.size() : 0;
        if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
            String msgId = null;
            if (msgs != null && msgs.size() > 0) {
                msgId = msgs.get(0).getMsgId();
            }
            conversation.loadMoreMsgFromDB(msgId, pagesize - msgCount);

        }
    }

    protected void onMessageListInit(){
        // A custom row provider is only used if setChatFragmentHelper was called before setUpView.
        messageList.init(toChatUsername, chatType, chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null,false);
        isMessageListInited = true;
    }

    protected void setRefreshLayoutListener(){
        // Each pull-down asks for older messages while haveMoreData holds; otherwise the spinner
        // is stopped at once.
        swipeRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (haveMoreData) {
                loadMoreLocalMessage();
            } else {
                ToastUtil.Companion.show(mActivity,"没有更多的消息了");
                swipeRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * requests the messages older than the earliest loaded one
     */
    protected void loadMoreLocalMessage() {
        // The oldest cached message anchors the request: its time becomes the event timestamp, or
        // the current time when the cache is empty.
        EMMessage msg = conversation.getAllMessages().size() == 0 ? null : conversation.getAllMessages().get(0);
        List<EMMessage> emMessages = null;
        List<String> messagesId = new ArrayList<>();
        if (conversation.getAllMessages() != null && conversation.getAllMessages().size() > 0) {
            // Ids of up to pagesize messages at or before that time are sent along with the
            // request.
            emMessages = conversation.searchMsgFromDB(conversation.getAllMessages().get(0).getMsgTime(), pagesize, EMConversation.EMSearchDirection.UP);
            for (EMMessage emMessage : emMessages) {
                messagesId.add(emMessage.getMsgId());
            }
        }
        PullMessageEvent event = new PullMessageEvent(msg == null ? System.currentTimeMillis() : msg.getMsgTime(),orderBean.getDoctor_id(),orderBean.getHxaccount(),toChatUsername,false,false,false,orderBean.getPatient_id(),messagesId);
        RxBus.get().send(event);
    }


    /**
     * Posts to the UI thread, loads one page from the database, scrolls to the last row if
     * anything arrived, and always ends the refresh.
     */
    protected void firstLoadMsgFromServerFinish(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (haveMoreData) {
                    List<EMMessage> emMessages = conversation.loadMoreMsgFromDB("", pagesize);
                    if (emMessages != null && emMessages.size() > 0) {
                        messageList.refreshSelectLast();
                    }
                }
                swipeRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Loads a page older than the current oldest cached message, or a first page if the cache is
     * empty; any exception just stops the spinner.
     */
    protected void loadMsgFromServerFinish(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<EMMessage> emMessages;
                try {
                    if (conversation.getAllMessages() !=null && conversation.getAllMessages().size()> 0){
                        emMessages = conversation.loadMoreMsgFromDB(conversation.getAllMessages().get(0).getMsgId(), pagesize);
                    }else {
                        emMessages = conversation.loadMoreMsgFromDB("", pagesize);
                    }
                }catch (Exception e){
                    swipeRefreshLayout.finishRefresh();
                    return;
                }
                if (emMessages != null && emMessages.size() > 0) {
                    // Seeks to the newest of the rows just added, e.g. 20 loaded gives index 19,
                    // so the view stays where the earlier top was.
                    messageList.refreshSeekTo(emMessages.size() - 1);
                }
                swipeRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the list on return to the screen, but only once onMessageListInit has run.
        if (isMessageListInited){
            messageList.refreshList();
        }
    }

    /**
     * Checks device network state, then the IM client connection, before dispatching; ids with no
     * case are ignored.
     */
    class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {

        @Override
        public void onClick(int itemId, View view) {
            if (!NetWorkUtils.Companion.isConnectedByState(mActivity)){
                ToastUtil.Companion.show("网络异常,请检查网络!");
                return;
            }
            if (!EMClient.getInstance().isConnected()){
                ToastUtil.Companion.show(mActivity,"尚未连接至服务器，请稍后重试");
                return;
            }
            switch (itemId) {
                case 1://在线开方
                    if(orderBean!=null) {
                        getChatFriendInfo("0");
                    }else {
                        ToastUtil.Companion.show(mActivity,"获取患者信息失败");
                        UMengBuriedPoint.INSTANCE.umengPointInfo(getActivity(),
                                UMengBuriedPoint.INSTANCE.getEvent_Patient_Info(),
                                "error","获取患者信息失败：" +
                                        " 在线开方失败，原因chatFriendsBean为null");
                    }
                    break;
                case 2://对话沟通
                    gotoChatActivity();
                    break;
                case 3://刷新
                    refreshLocalMessage();
                    break;
                case 4: //视频沟通
                    joinVideo();
                    break;
                case 5://病历
                    gotoMedicalRecord();
                    break;
            }
        }
    }

    public void onBackPressed() {
        // Sends the integer 9003 on the bus before finishing the host activity, so subscribers
        // hear about it before the screen closes.
        RxBus.get().send(9003);
        if(getActivity()!=null) {
            getActivity().finish();
        }
    }

    /**
     * Must be called before setUpView for the provider to reach the message list.
     */
    public void setChatFragmentHelper(EaseHistoryFragmentHelper helper){
        chatFragmentHelper = helper;
    }

    /**
     * Empties the in-memory cache, then posts a pull request stamped with the current time; its
     * flags differ from the initial load and the paging request.
     */
    private void refreshLocalMessage(){
        if(conversation!=null) {
            conversation.clear();
        }
            List<EMMessage> emMessages = null;
            List<String> messagesId = new ArrayList<>();
            // The search only runs if messages are still in memory after clear(); otherwise the id
            // list stays empty.
            if (conversation.getAllMessages() != null && conversation.getAllMessages().size() > 0) {
                emMessages = conversation.searchMsgFromDB(conversation.getAllMessages().get(0).getMsgTime(), pagesize, EMConversation.EMSearchDirection.UP);
                for (EMMessage emMessage : emMessages) {
                    messagesId.add(emMessage.getMsgId());
                }
            }
            RxBus.get().send(new PullMessageEvent(System.currentTimeMillis(),orderBean.getDoctor_id(),orderBean.getHxaccount(),toChatUsername,false,true,true,orderBean.getPatient_id(),messagesId));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so it is not held after detaching.
        mActivity = null;
    }

    /**
     * Lets the host supply a custom chat row provider to the message list.
     */
    public interface EaseHistoryFragmentHelper {
        /**
         * set custom chat row provider
         */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    /**
     * Receives "1" from the finish button and "0" from the prescription menu item.
     */
    protected abstract void getChatFriendInfo(String isFinish);

    protected abstract void getReasonlist();

    protected abstract void getSubsequentFlag();

    protected abstract void gotoChatActivity();

    protected abstract void setUserName(OrderBean orderBean);

    protected abstract void gotoMedicalRecord();

    protected abstract void gotoTakeMedicineActivity();

    protected abstract void joinVideo();

    protected abstract void showCauseSelectDialog();

    /**
     * Receives "1" from the consultation button and "2" from the medicine-purchase button.
     */
    protected abstract void showDialog(String method);

    /**
     * Receives 1 for claiming and 2 for unbinding, chosen by the claim button's label.
     */
    protected abstract void showClaimDialog(int type);

    protected abstract void showSubsequentVisitDialog(String text);
}
