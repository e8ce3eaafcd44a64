/*
 * Groups slot entries by month: month holds the label, and vhostInfo holds the VhostInfoBean slots
 * that belong to it.
 */
package com.sysavan.patient.bean;

import java.util.List;

public class VisitlistBean {
    /**
     * month : 01
     * vhostInfo : []
     */

    private String month;
    private List<VhostInfoBean> vhostInfo;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Returned as stored, so it can be null as well as empty.
     */
    public List<VhostInfoBean> getVhostInfo() {
        return vhostInfo;
    }

    public void setVhostInfo(List<VhostInfoBean> vhostInfo) {
        this.vhostInfo = vhostInfo;
    }

    @Override
    public String toString() {
        // The nested list is printed through the list's toString, which calls each VhostInfoBean's
        // own toString.
        return "VisitlistBean{" +
                "month='" + month + '\'' +
                ", vhostInfo=" + vhostInfo +
                '}';
    }
}
