/*
 * Holds one page of live items. @ResponseTotalPage marks the page-count getter and @ResponseList
 * marks the list getter; total carries no mark.
 */
package com.sysavan.patient.bean;

import com.fh.baselib.mvp.anno.ResponseList;
import com.fh.baselib.mvp.anno.ResponseTotalPage;

import java.util.List;

public class LiveListResonse {

    private int total;
    private int total_page;

    /**
     * Null until set, because the field has no initialiser.
     */
    private List<LiveBean> live_list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @ResponseTotalPage
    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    @ResponseList
    public List<LiveBean> getLive_list() {
        return live_list;
    }

    public void setLive_list(List<LiveBean> live_list) {
        this.live_list = live_list;
    }
}
