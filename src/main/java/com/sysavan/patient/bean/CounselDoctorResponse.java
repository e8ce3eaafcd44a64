/*
 * Holds a list of CounselDoctorBean plus counts. total is a string that getTotal reports as "0"
 * when null. all_total, wait_total and inquiry_total are ints that default to 0, and list stays
 * null until set.
 */
package com.sysavan.patient.bean;

import java.util.ArrayList;

public class CounselDoctorResponse {

    private String total;
    private int all_total;
    private int wait_total;
    private int inquiry_total;
    private ArrayList<CounselDoctorBean> list;

    public String getTotal() {
        // Only null is replaced, so callers can show the total without their own null check. An
        // empty string is returned unchanged.
        if (total == null) {
            return "0";
        }
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<CounselDoctorBean> getList() {
        return list;
    }

    public void setList(ArrayList<CounselDoctorBean> list) {
        this.list = list;
    }

    public int getAll_total() {
        return all_total;
    }

    public void setAll_total(int all_total) {
        this.all_total = all_total;
    }

    public int getWait_total() {
        return wait_total;
    }

    public void setWait_total(int wait_total) {
        this.wait_total = wait_total;
    }

    public int getInquiry_total() {
        return inquiry_total;
    }

    public void setInquiry_total(int inquiry_total) {
        this.inquiry_total = inquiry_total;
    }
}
