/*
 * Carries a total count, a list of OrderBean and a refresh flag. All three are set once in the
 * constructor.
 */
package com.fh.baselib.event;

import com.dralerix.common.bean.OrderBean;

import java.util.List;

public class GetPatientListEvent {

    private int total;
    private List<OrderBean> orderBeans;
    private boolean isRefresh;

    public GetPatientListEvent(int total,List<OrderBean> orderBeans,boolean isRefresh){
        this.total = total;
        // The list reference is stored as given, so the caller and every reader share the same
        // list object.
        this.orderBeans = orderBeans;
        this.isRefresh = isRefresh;
    }

    public int getTotal() {
        return total;
    }

    public List<OrderBean> getOrderBeans() {
        return orderBeans;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
