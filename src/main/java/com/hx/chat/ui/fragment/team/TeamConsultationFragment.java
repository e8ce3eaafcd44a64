/*
 * Shows the team consultation list: it keeps only the chat conversations whose id matches an
 * order's group id, and opens a consultation chat when a row is tapped. Before the list is built,
 * each order's last-message JSON is compared with the local chat store, and the store is topped up
 * through SaveChatHistory. The matched conversations are then ordered newest first. Disconnect
 * callbacks switch the error banner text, and a login-conflict code clears the token and sends the
 * user to the login screen. The superclass supplies orderBeans, conversationList and the list
 * view, and must call initView before the disconnect handlers touch errorText.
 */
package com.hx.chat.ui.fragment.team;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fh.baselib.entity.LastmsgBean;
import com.fh.baselib.manager.User;
import com.fh.baselib.utils.ToastUtil;
import com.fh.baselib.utils.dy.JumpUtil;
import com.google.gson.Gson;
import com.hx.chat.ChatHelper;
import com.hx.chat.R;
import com.hx.chat.utils.SaveChatHistory;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.consultation.EaseTeamConsultationFragment;
import com.hyphenate.easeui.utils.CommonUtils;
import com.hyphenate.util.NetUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.dralerix.common.bean.OrderBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 会诊列表
 */
public abstract class TeamConsultationFragment extends EaseTeamConsultationFragment {
    /**
     * Banner row built in initView and added to the superclass's error container; errorText is its
     * message label, rewritten on each disconnect.
     */
    private View errorView;
    private TextView errorText;

    @Override
    protected void initView() {
        super.initView();
        errorView = View.inflate(mActivity, R.layout.chat_neterror_item, null);
        errorItemContainer.addView(errorView);
        errorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        if (conversationListView != null) {
            // Each tap looks up the order by the tapped conversation's id, and only navigates when
            // that order has a non-empty group id; otherwise a toast is shown.
            conversationListView.setOnItemClickListener((parent, view, position, id) -> {
                // The whole handler runs only when CommonUtils.isFastClick returns true.
                if (CommonUtils.INSTANCE.isFastClick()) {
                    OrderBean mBean = ChatHelper.getInstance().getTeamBean(conversationList.get(position).conversationId());
                    if (mBean != null && !TextUtils.isEmpty(mBean.getHxgroupid())) {
                        // Opens the free-conversation route as chatType 2, passing the patient id
                        // and the whole order, and marks it as a consultation order.
                        ARouter.getInstance()
                                .build("/conversation/free")
                                .withString("userId", conversationListView.getItem(position).conversationId())
                                .withInt("chatType", 2)
                                .withString("pid", mBean.getPatient_id())
                                .withSerializable("orderBean", mBean)
                                .withBoolean("isConsultationOrder", true)
                                .navigation();

                    } else {
                        ToastUtil.Companion.show("未创建医患环信消息，请联系管理员");
                    }

                }
            });
        }
    }


    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();

        // The message depends on whether the device has a network: with one, the chat server
        // itself is unreachable; without one, the local network is down.
        if (NetUtils.hasNetwork(mActivity)) {
            errorText.setText(R.string.can_not_connect_chat_server_connection);
        } else {
            errorText.setText(R.string.the_current_network);
        }
    }

    @Override
    protected void onConnectionDisconnectedSingleSingOn(int error) {
        super.onConnectionDisconnectedSingleSingOn(error);
        // The crash report carries the user's phone as a prefix when one is stored, so the event
        // can be matched to an account.
        if (TextUtils.isEmpty(User.INSTANCE.getPhone())) {
            CrashReport.postCatchedException(new Throwable(" 会诊列表环信状态登录状态异常" + error));
        } else {
            CrashReport.postCatchedException(new Throwable(User.INSTANCE.getPhone() + " 会诊列表环信状态登录状态异常" + error));
        }

        // Only error code 206 forces a logout: the stored token is blanked, the chat client logs
        // out and the verify-login route is opened. Other codes are only reported.
        if (error == 206) {
            User.INSTANCE.saveToken("");
            EMClient.getInstance().logout(true);
            JumpUtil.INSTANCE.jumpActivity("/login/verify");
        }
    }

    @Override
    protected List<EMConversation> loadConversationList() {
        // With no orders there is nothing to match, so an empty list is returned without touching
        // the chat store.
        if (orderBeans == null || orderBeans.isEmpty()) {
            return new ArrayList<>();
        }
        // Must run before the snapshot below, so conversations it saves locally already appear in
        // getAllConversations.
        setConversionStatus();
        List<String> strings = getHxgroupidList(orderBeans);
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<EMConversation> sortList;
        // The map is copied while holding its own lock, so the loops below walk a stable list.
        synchronized (conversations) {
            sortList = new ArrayList<>(conversations.values());
        }
        final List<EMConversation> emConversations = new ArrayList<>();
        if (!strings.isEmpty()) {
            // The outer loop runs over orders, so matches are added in order sequence. Two orders
            // that share a group id add the same conversation twice.
            for (OrderBean chatFriendsBean : orderBeans) {
                for (EMConversation emConversation : sortList) {
                    if (!TextUtils.isEmpty(chatFriendsBean.getHxgroupid())
                            && !TextUtils.isEmpty(emConversation.conversationId())
                            && TextUtils.equals(chatFriendsBean.getHxgroupid(), emConversation.conversationId())) {
                        emConversations.add(emConversation);
                    }
                }
            }
        }

        // A failing sort is only logged, and the matched list is then returned unsorted.
        try {
            sortConversationByLastChatTime(emConversations);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>(emConversations);
    }

    /**
     * Keeps one entry per order in list order, including null or empty group ids.
     */
    private List<String> getHxgroupidList(final List<OrderBean> chatFriendsBeans) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < chatFriendsBeans.size(); i++) {
            strings.add(chatFriendsBeans.get(i).getHxgroupid());
        }
        return strings;
    }

    /**
     * Brings the local chat store in line with the server's last message for each order that has a
     * group id. If a local conversation exists with messages, history is saved only when its last
     * message id differs from the msg_id in lastmsg. If it exists with no messages, nothing is
     * saved. If it is absent, history is saved when the parsed timestamp is above zero, otherwise
     * an empty placeholder is saved. An empty lastmsg always gets a placeholder.
     */
    private void setConversionStatus() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        if (conversations != null && !conversations.isEmpty()) {
            for (OrderBean bean : orderBeans) {
                if (!TextUtils.isEmpty(bean.getHxgroupid())) {
                    if (!TextUtils.isEmpty(bean.getLastmsg())) {
                        if (conversations.containsKey(bean.getHxgroupid())) {
                            EMConversation emConversation = conversations.get(bean.getHxgroupid());
                            if (emConversation != null && emConversation.getAllMessages() != null && !emConversation.getAllMessages().isEmpty()) {
                                LastmsgBean lastmsgBean = new Gson().fromJson(bean.getLastmsg(), LastmsgBean.class);
                                if (!TextUtils.equals(emConversation.getLastMessage().getMsgId(), lastmsgBean.getMsg_id())) {
                                    SaveChatHistory.INSTANCE.saveHistory(mActivity, bean.getHxgroupid(), bean);
                                }
                            }
                        } else {
                            LastmsgBean lastmsgBean = new Gson().fromJson(bean.getLastmsg(), LastmsgBean.class);
                            if (bean.getLastmsg() != null && lastmsgBean.getTimestamp() > 0) {
                                SaveChatHistory.INSTANCE.saveHistory(mActivity, bean.getHxgroupid(), bean);
                            } else {//保存一条空消息
                                SaveChatHistory.INSTANCE.saveOldEmptyMessage(bean.getHxgroupid());
                            }
                        }
                    } else {
                        SaveChatHistory.INSTANCE.saveOldEmptyMessage(bean.getHxgroupid());
                    }
                }
            }
        } else {
            // With no local conversations at all there is nothing to compare against, so any order
            // with a lastmsg gets its history saved.
            for (OrderBean bean : orderBeans) {
                if (!TextUtils.isEmpty(bean.getHxgroupid())) {
                    if (!TextUtils.isEmpty(bean.getLastmsg())) {
                        SaveChatHistory.INSTANCE.saveHistory(mActivity, bean.getHxgroupid(), bean);
                    } else {
                        SaveChatHistory.INSTANCE.saveOldEmptyMessage(bean.getHxgroupid());
                    }
                }
            }
        }
    }

    /**
     * sort conversations according time stamp of last message
     */
    private void sortConversationByLastChatTime(List<EMConversation> conversationList) {
        // Sorts newest first by last message time. For example, last messages at 200 and 100
        // compare as Long.compare(100, 200) = -1 when con1 is the 200 one, so it goes first. A
        // conversation with no messages returns -1 whether it is first or second.
        Collections.sort(conversationList, (con1, con2) -> {

            if (con1.getAllMessages() == null || con1.getAllMessages().size() < 1) {
                return -1;
            }

            if (con2.getAllMessages() == null || con2.getAllMessages().size() < 1) {
                return -1;
            }

            return Long.compare(con2.getLastMessage().getMsgTime(), con1.getLastMessage().getMsgTime());
        });
    }
}
