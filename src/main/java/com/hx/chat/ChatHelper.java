/*
 * One lazily created instance that must get init before the order or team methods are used, since
 * their stores are created there. Order and group calls are forwarded to OrderDao and TeamDao;
 * getOrderBean also serves the chat kit as its order lookup, and getChatFriendsBean copies a
 * stored order into a ChatFriendsBean.
 */
package com.hx.chat;

import android.content.Context;

import com.dralerix.common.bean.OrderBean;
import com.fh.baselib.entity.ChatFriendsBean;
import com.fh.baselib.utils.BadgerUtil;
import com.hx.chat.db.OrderDao;
import com.hx.chat.db.TeamDao;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;

import java.util.List;

/**
 * The app's IM hub: starts the IM client, keeps the chat user's name, and holds the local order
 * and group data that conversations are shown with.
 */
public class ChatHelper {
    private static ChatHelper instance;

    /**
     * The application context, kept instead of the caller's so no activity is held; ChatDBManager
     * opens its database with it.
     */
    private Context appContext;
    private String currentUserName;
    private OrderDao orderDao;
    private TeamDao teamDao;

    /**
     * synchronized so two threads calling first cannot create two instances.
     */
    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    /** Starts the IM client and lets the chat kit find a conversation's order. */
    public void init(Context context) {
        // Must be set before the DAOs are created, as they are given this context.
        appContext = context.getApplicationContext();
        EMClient.getInstance().init(appContext);
        orderDao = new OrderDao(appContext);
        teamDao = new TeamDao(appContext);
        // The method reference lets the chat kit look up an order by group id in the local order
        // table.
        EaseUI.getInstance().setOrderBeanProvider(this::getOrderBean);
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public void insertOrderList(List<OrderBean> orderBeans, String from) {
        orderDao.insertOrderList(orderBeans, from);
    }

    public List<OrderBean> getOrderList(String from) {
        return orderDao.getOrderList(from);
    }

    public void saveOrderBean(OrderBean orderBean, String from) {
        orderDao.saveOrderBean(orderBean, from);
    }

    public OrderBean getOrderBean(String hxgroupid) {
        return orderDao.getOrderBean(hxgroupid);
    }

    public void delectOrderList() {
        orderDao.delectOrderList();
    }

    public void saveTeamList(List<OrderBean> orderBeans) {
        teamDao.saveTeamList(orderBeans);
    }

    public OrderBean getTeamBean(String hxgroupid) {
        return teamDao.getTeamBean(hxgroupid);
    }

    public void delectTeamsList() {
        teamDao.delectTeamsList();
    }

    /** The chat group stored for a patient's order, null when none is stored for that group id. */
    public ChatFriendsBean getChatFriendsBean(String hxgroupid) {
        OrderBean orderBean = getOrderBean(hxgroupid);
        if (orderBean == null) {
            return null;
        }
        ChatFriendsBean bean = new ChatFriendsBean();
        // Field-by-field copy; the patient, doctor and user-info ids become pid, docid and uid.
        bean.setId(orderBean.getId());
        bean.setHxgroupid(orderBean.getHxgroupid());
        bean.setHxaccount(orderBean.getHxaccount());
        bean.setPid(orderBean.getPatient_id());
        bean.setDocid(orderBean.getDoctor_id());
        bean.setUid(orderBean.getUser_info_id());
        bean.setNickname(orderBean.getNickname());
        bean.setAvatar(orderBean.getAvatar());
        bean.setType(orderBean.getType());
        return bean;
    }

    /** Sets the launcher badge to the number of unread chat messages. */
    public void updateBadger() {
        // The total unread count across the conversations the IM client holds.
        BadgerUtil.addBadger(appContext, EMClient.getInstance().chatManager().getUnreadMessageCount());
    }
}
