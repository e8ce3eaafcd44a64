package com.fh.baselib.entity;

import java.util.List;
import java.io.Serializable;

/**
 * 按医生分组的咨询列表与各栏目计数
 */
public class CounselReplyBean implements Serializable {
    private List<DoctorListBean> list;
    private int total;
    private int dtotal;
    private int wtotal;
    private int atotal;

    public List<DoctorListBean> getList() {
        return list;
    }

    public void setList(List<DoctorListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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

    public int getAtotal() {
        return atotal;
    }

    public void setAtotal(int atotal) {
        this.atotal = atotal;
    }
}
