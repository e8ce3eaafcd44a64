/*
 * Holds one page of orders: data is the page's rows and total is an int kept apart from it, so
 * nothing here makes data.size() and total agree.
 */
package com.fh.baselib.entity.order;

import com.dralerix.common.bean.OrderBean;

import java.util.List;
import java.io.Serializable;

/**
 * 患者订单分页
 */
public class PassportList implements Serializable {
    private int total;
    private List<OrderBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<OrderBean> getData() {
        return data;
    }

    public void setData(List<OrderBean> data) {
        this.data = data;
    }
}
