/*
 * Holds one page of a reply listing: the current page number, several integer counts, a time
 * string, and the OrderBean list for that page. Every accessor only reads or writes its field,
 * with no checks, so each value is exactly what was last set. The int fields are 0 and the string
 * and list are null until they are assigned.
 */
package com.fh.baselib.entity.order;

import com.dralerix.common.bean.OrderBean;

import java.util.List;

public class CounselReplyBeans {
    private int current_page;
    private int all_data;
    private int total;
    private String new_time;
    /**
     * dtotal, wtotal and ftotal are separate counts. Nothing in this class ties them to total or
     * all_data, so no sum between them can be assumed.
     */
    private int dtotal;
    private int wtotal;
    private int ftotal;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getAll_data() {
        return all_data;
    }

    public void setAll_data(int all_data) {
        this.all_data = all_data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getNew_time() {
        return new_time;
    }

    public void setNew_time(String new_time) {
        this.new_time = new_time;
    }

    public int getDtotal() {
        return dtotal;
    }

    public void setDtotal(int dtotal) {
        this.dtotal = dtotal;
    }

    public int getWtotal() {
        return wtotal;
    }

    public void setWtotal(int wtotal) {
        this.wtotal = wtotal;
    }

    public int getFtotal() {
        return ftotal;
    }

    public void setFtotal(int ftotal) {
        this.ftotal = ftotal;
    }

    /**
     * This field is declared after the accessors, but it is still a normal instance field. It
     * stays null until setData runs, so readers must handle a null list.
     */
    private List<OrderBean> data;

    public List<OrderBean> getData() {
        return data;
    }

    public void setData(List<OrderBean> data) {
        this.data = data;
    }
}
