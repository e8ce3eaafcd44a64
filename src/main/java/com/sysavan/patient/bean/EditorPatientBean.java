/*
 * Plain holder of three strings with getters and setters; nothing is parsed or checked here.
 */
package com.sysavan.patient.bean;

/**
 * Patient data the prescription editor fetches for a patient: the dosage form (typeid) and the
 * dose limit of the last prescription ("total_perDay_perDose", e.g. "7_1_2").
 */
public class EditorPatientBean {
    private String pid;
    private String typeid;
    private String use_limit;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    /**
     * Returns the raw packed string. For example, "7_1_2" split on "_" gives a total of 7, 1 per
     * day and 2 per dose.
     */
    public String getUse_limit() {
        return use_limit;
    }

    public void setUse_limit(String use_limit) {
        this.use_limit = use_limit;
    }
}
