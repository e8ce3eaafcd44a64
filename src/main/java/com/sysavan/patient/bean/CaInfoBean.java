/*
 * Stores two strings, ca_open_id and ca_sign_image, with plain accessors and no defaults or
 * checks.
 */
package com.sysavan.patient.bean;

public class CaInfoBean {

    private String ca_open_id;
    private String ca_sign_image;

    public String getCa_open_id() {
        return ca_open_id;
    }

    public void setCa_open_id(String ca_open_id) {
        this.ca_open_id = ca_open_id;
    }

    public String getCa_sign_image() {
        return ca_sign_image;
    }

    public void setCa_sign_image(String ca_sign_image) {
        this.ca_sign_image = ca_sign_image;
    }
}
