/*
 * Narrows the chat SDK's conversation list to the groups tied to the doctor's orders, newest
 * first, and opens the chat screen when a row is tapped. Loading first brings local chat history
 * in line with each order's server-side last message, then keeps only the conversations whose id
 * equals an order's group id. Paging is tracked in pageIndex, and page requests go out as RxBus
 * events instead of loading data here. Connection loss updates an error banner. A single-sign-on
 * disconnect with error 206 clears the token and sends the user to the verify login page.
 */
package com.hx.chat.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fh.baselib.entity.LastmsgBean;
import com.fh.baselib.event.GetPatientsEvent;
import com.fh.baselib.manager.User;
import com.fh.baselib.net.BaseObserver;
import com.fh.baselib.utils.ToastUtil;
import com.fh.baselib.utils.dy.JumpUtil;
import com.fh.baselib.utils.dy.UMengBuriedPoint;
import com.fh.baselib.utils.rx.MyRxScheduler;
import com.google.gson.Gson;
import com.hx.chat.ChatHelper;
import com.hx.chat.R;
import com.hx.chat.net.ChatServiceFactory;
import com.hx.chat.utils.SaveChatHistory;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.CommonUtils;
import com.hyphenate.util.NetUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.dralerix.common.bean.OrderBean;

import gorden.rxbus2.RxBus;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class ConversationListFragment extends EaseConversationListFragment {

    private TextView errorText;

    @Override
    protected void initView() {
        super.initView();
        // The banner view is inflated without a parent and then added to the container. errorText
        // is kept for the disconnect handlers, which depend on initView having run first.
        View errorView = View.inflate(mActivity, R.layout.chat_neterror_item, null);
        errorItemContainer.addView(errorView);
        errorText = errorView.findViewById(R.id.tv_connect_errormsg);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        if (conversationListView != null) {
            // Acts only when isFastClick returns true. It looks up the cached order by the tapped
            // conversation's id.
            conversationListView.setOnItemClickListener((parent, view, position, id) -> {
                if (CommonUtils.INSTANCE.isFastClick()) {
                    OrderBean orderBean = ChatHelper.getInstance().getOrderBean(conversationList.get(position).conversationId());

                    if (orderBean != null && !TextUtils.isEmpty(orderBean.getHxgroupid())) {
                        // An empty is_qtype goes through gotoChatActivity, which fetches fresh
                        // patient data first. Any other value navigates at once with the cached
                        // order and passes doclead along.
                        if (TextUtils.isEmpty(orderBean.getIs_qtype())) {
                            gotoChatActivity(orderBean);
                        } else {
                            //开始聊天跳转
                            ARouter.getInstance().build("/conversation/free")
                                    .withString("userId", conversationListView.getItem(position).conversationId())
                                    .withInt("chatType", 2)
                                    .withString("pid", orderBean.getPatient_id())
                                    .withSerializable("orderBean", orderBean)
                                    .withInt("doclead", doclead)
                                    .navigation();
                        }

                    } else {
                        // Shown both when no order is cached for the conversation and when the
                        // order has no group id.
                        ToastUtil.Companion.show("未创建医患环信消息，请联系管理员");
                    }
                }
            });
        }
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // With a network, the chat server is the problem; without one, the device itself is
        // offline, so the banner shows a different message for each.
        if (NetUtils.hasNetwork(mActivity)) {
            errorText.setText(R.string.can_not_connect_chat_server_connection);
        } else {
            errorText.setText(R.string.the_current_network);
        }
    }

    @Override
    protected void onConnectionDisconnectedSingleSingOn(int error) {
        super.onConnectionDisconnectedSingleSingOn(error);
        // Adds the phone number to the crash report when one is stored.
        if (TextUtils.isEmpty(User.INSTANCE.getPhone())) {
            CrashReport.postCatchedException(new Throwable("咨询列表环信状态登录状态异常" + error));
        } else {
            CrashReport.postCatchedException(new Throwable(User.INSTANCE.getPhone() + "咨询列表环信状态登录状态异常" + error));
        }
        // 错误码206时清除登录信息并跳转到验证登录页
        if (error == 206) {
            // The token is cleared before logout and navigation. logout(true) also asks the SDK to
            // unbind the push token.
            User.INSTANCE.saveToken("");
            EMClient.getInstance().logout(true);
            JumpUtil.INSTANCE.jumpActivity("/login/verify");
        }
    }

    @Override
    protected List<EMConversation> loadConversationList() {
        // Returns an empty list until orders are available, so no SDK conversations are shown
        // without them.
        if (null != orderBeans && !orderBeans.isEmpty()) {
            // Runs before the SDK conversations are read, so any history it saves happens before
            // the snapshot is taken.
            setConversionStatus(orderBeans);
            List<String> strings = getHxgroupidList(orderBeans);

            Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
            List<EMConversation> sortList;
            // The map's values are copied while its monitor is held, so the copy is not taken
            // while other code that locks the same map is changing it.
            synchronized (conversations) {
                // 得到的是所有会话
                sortList = new ArrayList<>(conversations.values());
            }

            List<EMConversation> emConversations = new ArrayList<>();

            // 只保留与订单环信群组id匹配的会话
            if (strings != null && !strings.isEmpty()) {
                // The result follows the order list. For orders [A, B] and conversations {B, A,
                // C}, the result is [A, B] and C is dropped. If two orders share a group id, that
                // conversation is added twice.
                for (OrderBean chatFriendsBean : orderBeans) {

                    for (EMConversation emConversation : sortList) {
                        if (TextUtils.isEmpty(chatFriendsBean.getHxgroupid()))
                            continue;
                        if (!TextUtils.isEmpty(emConversation.conversationId()) && (TextUtils.equals(chatFriendsBean.getHxgroupid(), emConversation.conversationId()))) {
                            emConversations.add(emConversation);
                        }
                    }

                }
            }

            // Any exception from sorting is only logged, and the list is returned in whatever
            // order it has at that point.
            try {
                //排序 时间排序
                sortConversationByLastChatTime(emConversations);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return new ArrayList<>(emConversations);
        }
        return new ArrayList<>();
    }

    /**
     * Returns one entry per order in the same order, including null or empty group ids.
     */
    private List<String> getHxgroupidList(List<OrderBean> chatFriendsBeens) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < chatFriendsBeens.size(); i++) {
            strings.add(chatFriendsBeens.get(i).getHxgroupid());
        }
        return strings;
    }

    /**
     * Orders without a group id are skipped. An empty lastmsg calls saveOldEmptyMessage. If the
     * group has no local conversation, history is saved. If it has one with messages, the lastmsg
     * JSON is parsed and history is saved only when its msg_id differs from the local last
     * message's id. A local conversation with no messages causes no save. When the SDK map is null
     * or empty, every order that has a lastmsg is saved.
     */
    private void setConversionStatus(List<OrderBean> chatFriendsList) {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        if (conversations != null && !conversations.isEmpty()) {
            for (OrderBean bean : chatFriendsList) {
                if (TextUtils.isEmpty(bean.getHxgroupid())) {
                    continue;
                }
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
                        SaveChatHistory.INSTANCE.saveHistory(mActivity, bean.getHxgroupid(), bean);
                    }
                } else {
                    SaveChatHistory.INSTANCE.saveOldEmptyMessage(bean.getHxgroupid());
                }
            }
        } else {
            for (OrderBean bean : chatFriendsList) {
                if (TextUtils.isEmpty(bean.getHxgroupid())) {
                    continue;
                }
                if (TextUtils.isEmpty(bean.getLastmsg())) {
                    SaveChatHistory.INSTANCE.saveOldEmptyMessage(bean.getHxgroupid());
                } else {
                    SaveChatHistory.INSTANCE.saveHistory(mActivity, bean.getHxgroupid(), bean);
                }
            }
        }

    }

    /**
     * 根据最后一条消息的时间排序
     */
    private void sortConversationByLastChatTime(List<EMConversation> conversationList) {
        // Sorts newest first: last-message times 100 and 200 put the 200 conversation first. A
        // conversation with no messages makes the comparator return -1 whichever side it is on.
        Collections.sort(conversationList, (con1, con2) -> {
            if ((null == con1.getAllMessages()) || con1.getAllMessages().size() < 1) {
                return -1;
            }
            if ((null == con2.getAllMessages()) || con2.getAllMessages().size() < 1) {
                return -1;
            }
            return Long.compare(con2.getLastMessage().getMsgTime(), con1.getLastMessage().getMsgTime());
        });
    }


    @Override
    protected void getConversationList(boolean refresh) {
        //下拉刷新，表示从第一页刷新，上拉刷新，表示加载更多
        if (refresh) {
            // Pulling to refresh restarts at page 1 and re-enables load-more, which may have been
            // switched off after an earlier last page.
            pageIndex = 1;
            // 界面刷新，重置刷新和加载更多
            swipeContacts.setEnableLoadMore(true);
            // 重置没有更多数据的状态
            swipeContacts.resetNoMoreData();
        } else {
            // The page number is advanced before the request is sent.
            pageIndex = pageIndex + 1;
        }
        // Sends the doctor id, page, doclead and refresh flag, which tells the receiver whether to
        // replace the list or append to it.
        RxBus.get().send(new GetPatientsEvent(docid, pageIndex, doclead, refresh));
        RxBus.get().send(9024);
    }


    @Override
    protected void jumpSearchPatients() {
        //开始跳转搜索
        ARouter.getInstance().build("/mail/searchpatients")
                .withString("doctorId", docid)
                .navigation();
    }

    /**
     * 跳转聊天详情
     */
    private void gotoChatActivity(OrderBean orderBean) {
        // The request is made on the io scheduler and composed with ioMain for this activity.
        // Results are handled on the UI thread after checking that mActivity still exists.
        ChatServiceFactory.INSTANCE.getService().getRevisitPatient(orderBean.getPatient_id(), orderBean.getDoctor_id(),
                orderBean.getUser_info_id(),orderBean.getHxgroupid()).subscribeOn(Schedulers.io()).
                compose(MyRxScheduler.ioMain(mActivity, true)).subscribe(new BaseObserver<OrderBean>() {
            @Override
            public void onSuccess(OrderBean t) {
                if (null == mActivity) {
                    return;
                }
                mActivity.runOnUiThread(() -> {
                    if (t != null) {
                        // The fresh order is stored in ChatHelper before navigating, and userId
                        // comes from the returned group id, not from the tapped row.
                        ChatHelper.getInstance().saveOrderBean(t, "2");
                        //开始聊天跳转
                        ARouter.getInstance().build("/conversation/free")
                                .withString("userId", t.getHxgroupid())
                                .withInt("chatType", 2)
                                .withString("pid", t.getPatient_id())
                                .withSerializable("orderBean", t)
                                .navigation();
                    } else {
                        // A null result shows a toast and logs an analytics event that includes
                        // the patient and doctor ids from the tapped order.
                        ToastUtil.Companion.show("获取患者信息失败");
                        UMengBuriedPoint.INSTANCE.umengPointInfo(getActivity(), UMengBuriedPoint.INSTANCE.getEvent_Patient_Info(), "error", "获取患者信息失败： 调用接口：revisit/patients 返回值为null"
                                + "---->pid:" + orderBean.getPatient_id() + "doctorId:" + orderBean.getDoctor_id());
                    }
                });

            }

            @Override
            public void onFail(String msg) {
                // On failure, only the server message is shown and no navigation takes place.
                ToastUtil.Companion.show(msg);
            }

        });


    }


}
