/*
 * Pairs a hospname string with a list of OutPaitentInfoBean in vilist; both are stored and
 * returned as given, so each is null until set.
 */
package com.sysavan.patient.bean;

import java.util.List;

public class AppointmentPosNameBean {

    private String hospname;
    private List<OutPaitentInfoBean> vilist;

    public String getHospname() {
        return hospname;
    }

    public void setHospname(String hospname) {
        this.hospname = hospname;
    }

    public List<OutPaitentInfoBean> getVilist() {
        return vilist;
    }

    public void setVilist(List<OutPaitentInfoBean> vilist) {
        this.vilist = vilist;
    }
}
