/*
 * Holds two independent lists, hosplist of OutvisitHospitalBean and visitlist of VisitlistBean,
 * each null until set.
 */
package com.sysavan.patient.bean;

import java.util.List;

public class OutvisitResponse {

    private List<OutvisitHospitalBean> hosplist;
    private List<VisitlistBean> visitlist;

    public List<OutvisitHospitalBean> getHosplist() {
        return hosplist;
    }

    public void setHosplist(List<OutvisitHospitalBean> hosplist) {
        this.hosplist = hosplist;
    }

    public List<VisitlistBean> getVisitlist() {
        return visitlist;
    }

    public void setVisitlist(List<VisitlistBean> visitlist) {
        this.visitlist = visitlist;
    }

    /**
     * Prints both lists, each through its elements' own toString.
     */
    @Override
    public String toString() {
        return "OutvisitResponse{" +
                "hosplist=" + hosplist +
                ", visitlist=" + visitlist +
                '}';
    }
}
