/*
 * Carries one hot-line string, stored in hot_line and accessed as getHotline/setHotline.
 */
package com.sysavan.patient.bean;

public class HotLineResponse {
    private String hot_line;

    public String getHotline() {
        return hot_line;
    }

    public void setHotline(String hotline) {
        this.hot_line = hotline;
    }
}
