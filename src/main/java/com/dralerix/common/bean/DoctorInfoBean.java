/*
 * Holds one string, ca_mobile, which is null until set.
 */
package com.dralerix.common.bean;

/**
 * The doctor's own details as needed for the CA certificate download.
 */
public class DoctorInfoBean {
    private String ca_mobile;

    public String getCa_mobile() {
        return ca_mobile;
    }

    public void setCa_mobile(String ca_mobile) {
        this.ca_mobile = ca_mobile;
    }
}
