/*
 * Pairs one DoctorBean in docinfo with a list of AppointmentPosNameBean entries in outlist, and
 * both stay null until set.
 */
package com.sysavan.patient.bean;

import java.util.List;

public class OutPaitentInfoResponse {

    private DoctorBean docinfo;
    private List<AppointmentPosNameBean> outlist;

    public DoctorBean getDocinfo() {
        return docinfo;
    }

    public void setDocinfo(DoctorBean docinfo) {
        this.docinfo = docinfo;
    }

    public List<AppointmentPosNameBean> getOutlist() {
        return outlist;
    }

    public void setOutlist(List<AppointmentPosNameBean> outlist) {
        this.outlist = outlist;
    }

}
