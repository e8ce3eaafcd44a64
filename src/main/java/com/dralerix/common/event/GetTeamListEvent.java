/*
 * Carries the result of a team list request back to subscribers. The list is final, while the
 * three totals are set only by the four-argument constructor; an event built from the list alone
 * returns null from getDtotal, getWtotal and getYtotal, so readers must handle null counts.
 */
package com.dralerix.common.event;

import com.dralerix.common.bean.OrderBean;

import java.util.List;

/**
 * Answer to GetConsultationTeamEvent: the consultation orders and the counts per tab (dtotal
 * waiting, wtotal in progress, ytotal all). A failed request carries only the (possibly null) list.
 */
public class GetTeamListEvent {
    private final List<OrderBean> chatFriendsBeans;
    private String dtotal;
    private String wtotal;
    private String ytotal;

    public GetTeamListEvent(List<OrderBean> chatFriendsBeans) {
        this.chatFriendsBeans = chatFriendsBeans;
    }

    public GetTeamListEvent(List<OrderBean> chatFriendsBeans, String dtotal, String wtotal, String ytotal) {
        this.chatFriendsBeans = chatFriendsBeans;
        this.dtotal = dtotal;
        this.wtotal = wtotal;
        this.ytotal = ytotal;
    }

    public List<OrderBean> getChatFriendsBeans() {
        return chatFriendsBeans;
    }

    public String getDtotal() {
        return dtotal;
    }

    public String getWtotal() {
        return wtotal;
    }

    public String getYtotal() {
        return ytotal;
    }
}
