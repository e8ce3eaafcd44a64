package com.fh.baselib.entity;

import com.dralerix.common.bean.OrderBean;

import java.io.Serializable;
import java.util.List;

/**
 * 一位医生及其名下的咨询订单（列表可展开）
 */
public class DoctorListBean implements Serializable {

    private String docname;
    private boolean open;
    public List<OrderBean> pats;

    public String getDocname() {
        return docname;
    }

    public void setDocname(String docname) {
        this.docname = docname;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
