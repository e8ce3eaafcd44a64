/*
 * Exposes a list of orders awaiting confirmation and a total. The ResponseList and
 * ResponseTotalPage annotations mark which getter supplies each; the class has no setters.
 */
package com.sysavan.patient.bean;

import com.fh.baselib.mvp.anno.ResponseList;
import com.fh.baselib.mvp.anno.ResponseTotalPage;
import com.dralerix.mdt.bean.ToConfirmOrderBean;

import java.util.List;

public class ToConfirmOrderResponse {
    private List<ToConfirmOrderBean> list;
    private int total;

    @ResponseTotalPage
    public int getTotal() {
        return total;
    }

    @ResponseList
    public List<ToConfirmOrderBean> getData() {
        return list;
    }
}
