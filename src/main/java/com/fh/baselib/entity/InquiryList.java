/*
 * Wraps a list of InquiryBean and an int show value; the list reference is stored and returned as
 * given, so it stays null and show stays 0 until set.
 */
package com.fh.baselib.entity;

import java.util.List;
import java.io.Serializable;

/**
 * 问诊单列表
 */
public class InquiryList implements Serializable {
    private List<InquiryBean> list;
    private int show;

    public List<InquiryBean> getList() {
        return list;
    }

    public void setList(List<InquiryBean> list) {
        this.list = list;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
